/*
 * Declares a KFunction for a Kotlin property accessor. It re-declares the standard
 * reflected-function members without bodies. It adds a link back to the owning property.
 */
package unnamed

import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility

// A function tied to the property returned by [property].
interface PropertyAccessor : KFunction<Any?> {
    override fun call(vararg args: Any?): Any?

    override fun callBy(args: Map<KParameter, Any?>): Any?

    override val annotations: List<Annotation>

    override val name: String

    override val parameters: List<KParameter>

    /**
     * The property this accessor belongs to, and the only member not inherited from KFunction.
     */
    val property: KProperty<*>

    override val returnType: KType

    override val typeParameters: List<KTypeParameter>

    override val visibility: KVisibility?

    override val isAbstract: Boolean

    override val isExternal: Boolean

    override val isFinal: Boolean

    override val isInfix: Boolean

    override val isInline: Boolean

    override val isOpen: Boolean

    override val isOperator: Boolean

    override val isSuspend: Boolean
}

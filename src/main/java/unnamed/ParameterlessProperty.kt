/*
 * Declares a property that is read without any receiver or argument: it is both a KProperty and a
 * zero-argument function, and its getter is a zero-argument function too, so get(), invoke() and
 * getter() can all be called with no arguments.
 */
package unnamed

import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KVisibility

interface ParameterlessProperty<V : Any?> : KProperty<V>, Function0<V> {
    /** 属性的 getter。 */
    public interface PropertyGetter<V : Any?> : KProperty.Getter<V>, Function0<V> {

        /**
         * 调用 getter，返回属性值。
         */
        public override operator fun invoke(): V
    }

    /** 返回属性的当前值。 */
    fun get(): V
    /**
     * These restate inherited KProperty and KCallable members with no bodies, so an implementing
     * class must supply each one.
     */
    override val name: String
    override val parameters: List<KParameter>
    override val returnType: KType
    override val typeParameters: List<KTypeParameter>
    override val visibility: KVisibility?
    override fun invoke(): V
    override val isAbstract: Boolean
    override val isConst: Boolean
    override val isFinal: Boolean
    override val isLateinit: Boolean
    override val isOpen: Boolean
    override val isSuspend: Boolean
    override fun call(vararg args: Any?): V
    override fun callBy(args: Map<KParameter, Any?>): V
    override val annotations: List<Annotation>
    override val getter: PropertyGetter<V>
    fun getDelegate(): Any?
}

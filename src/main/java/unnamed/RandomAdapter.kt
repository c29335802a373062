/*
 * Exposes a java.util.Random instance as RandomBase's impl property.
 */
package unnamed

internal class RandomAdapter(override val impl: java.util.Random) : RandomBase()

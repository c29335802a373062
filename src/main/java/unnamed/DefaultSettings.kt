/*
 * Each get() call builds a new SliderConfig from fixed values.
 */
package unnamed

internal object DefaultSettings {

    @JvmStatic
    fun get(): SliderConfig {
        return SliderConfig(1, 4, 20)
    }
}

/*
 * Converts dp to pixels with the system display density, and computes the centre point of the
 * indicator at a position in a row.
 */
package unnamed

import android.content.res.Resources

object IndicatorUtils {
    @JvmStatic
    fun dp2px(dpValue:Float):Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun getCoordinateX(
        indicatorOptions: IndicatorOptions,
        childSize: Float,
        position: Int
    ): Float {
        // Example: width 10, gap 5, childSize 8, position 2 gives (10 + 5) * 2 + 4 = 34.
        return (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * position +
                childSize / 2
    }

    fun getCoordinateY(childSize: Float): Float {
        return childSize / 2
    }
}

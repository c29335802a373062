/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry here): scales the
 * display metrics so that the design width spans the screen width in the chosen units.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (units.getDesignWidth() <= 0) {
            return;
        }
        float perUnit = metrics.widthPixels / units.getDesignWidth();
        if (units.isSupportDP()) {
            metrics.density = perUnit;
            metrics.densityDpi = (int) (perUnit * 160);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = perUnit;
        }
        // TypedValue: px = value * xdpi * factor, with 1/25.4 for mm, 1/72 for pt and 1 for in.
        if (units.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = perUnit * 25.4f;
        } else if (units.getSupportSubunits() == Subunits.PT) {
            metrics.xdpi = perUnit * 72f;
        } else if (units.getSupportSubunits() == Subunits.IN) {
            metrics.xdpi = perUnit;
        }
    }
}

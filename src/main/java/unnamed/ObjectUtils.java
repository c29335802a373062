/*
 * Gives null-tolerant equality and hashing, using java.util.Objects on KitKat and later and the
 * same logic by hand on older releases.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;

public class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object o1, Object o2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return java.util.Objects.equals(o1, o2);
        } else {
            return o1 == o2 || (o1 != null && o1.equals(o2));
        }
    }

    public static int hash(Object... objects) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return java.util.Objects.hash(objects);
        } else {
            // Arrays.hashCode gives the same value as Objects.hash; with no arguments both return
            // 1.
            return Arrays.hashCode(objects);
        }
    }

    public static int hashCode(Object o) {
        return o != null ? o.hashCode() : 0;
    }
}

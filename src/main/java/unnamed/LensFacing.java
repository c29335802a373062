/*
 * Converts between the int codes 0 and 1 and the names FRONT and BACK, and throws
 * IllegalArgumentException for any other code or name.
 */
package unnamed;

import java.util.Objects;

public class LensFacing {
    private LensFacing() {
    }

    public static Integer[] values() {
        return new Integer[]{Integer.valueOf(0), Integer.valueOf(1)};
    }

    public static String nameOf(int lensFacing) {
        switch (lensFacing) {
            case 0:
                return "FRONT";
            case 1:
                return "BACK";
            default:
                throw new IllegalArgumentException("Unknown lens facing " + lensFacing);
        }
    }

    public static int valueOf(String name) {
        Objects.requireNonNull(name, "name cannot be null");
        // 65535 matches neither case below, so any name that fails both checks ends at the throw.
        char c = 65535;
        // The hash picks a candidate and equals confirms it, so another string with a colliding
        // hash is still rejected.
        switch (name.hashCode()) {
            case 2030823:
                if (name.equals("BACK")) {
                    c = 1;
                    break;
                }
                break;
            case 67167753:
                if (name.equals("FRONT")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                throw new IllegalArgumentException("Unknown len facing name " + name);
        }
    }
}

/*
 * Pairs an application's info with selection, check and numeric state flags.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public class AppEntry {
    public ApplicationInfo appInfo;
    public boolean selected = false;
    public int state = 0;
    public boolean checked = false;
}

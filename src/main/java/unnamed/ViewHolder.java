/*
 * Abstract holder whose subclasses return the view they wrap.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolder {
    abstract public View view();
}

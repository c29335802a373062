/*
 * Abstract data binding holding a row's LinearLayout and its TextView, which a subclass maps from
 * the inflated layout and passes in; it declares no variable setter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_city_contacts (one generated same-city number); the adapter sets the views itself.
 */
public abstract class ItemKeywordBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;
    public final TextView keywordText;

    /**
     * localFieldCount is passed straight through to ViewDataBinding; the shown subclass uses 0.
     */
    public ItemKeywordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              LinearLayout itemLayout, TextView keywordText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.keywordText = keywordText;
    }
}

/*
 * Concrete binding for the two-view row of ItemKeywordBinding: it maps the root layout and its
 * text view, clears their binding tags and then never binds anything, since it has no variables or
 * dirty flags.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds nothing: the keyword adapter sets the row's background and text itself.
 */
public class ItemCityContactsBinding extends ItemKeywordBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * mapBindings walks root for 2 tagged views; index 0 becomes itemLayout and index 1 becomes
     * keywordText.
     */
    public ItemCityContactsBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 2, includes, null));
    }

    private ItemCityContactsBinding(DataBindingComponent c, View root, Object[] bindings) {
        super(c, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.itemLayout.setTag(null);
        this.keywordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // With no dirty state to reset, this only schedules a pass whose executeBindings does
        // nothing.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}

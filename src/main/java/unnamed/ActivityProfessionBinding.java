/*
 * Data-binding class for the profession screen that only gives typed access to its root layout and
 * two RecyclerViews. It declares no variables and no observed fields, so setVariable rejects every
 * id and executeBindings does nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;

/**
 * Binds nothing: ProfessionActivity fills the two lists (industries, sub-industries) itself.
 */
public class ActivityProfessionBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for slots 1 and 2 of the bindings array. Slot 0 is the root, hence 3 slots in
     * mapBindings.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_profession, 1);
        viewsWithIds.put(R.id.rv_profession_sub, 2);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView parentList;
    public final RecyclerView childList;

    public ActivityProfessionBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 3, includes, viewsWithIds));
    }

    private ActivityProfessionBinding(DataBindingComponent c, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(c, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parentList = (RecyclerView) bindings[1];
        this.childList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because there is nothing to bind. invalidateAll still calls requestRebind,
        // which ends in the empty executeBindings.
        return false;
    }

    @Override
    public void invalidateAll() {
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

/*
 * Links the views of activity_cash_record to fields of the CashRecordBinding base and holds a
 * CashRecordViewModel, but binds nothing from it: executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.money.CashRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of activity_cash_record. The layout binds no expression; the views are found by id.
 */
public class ActivityCashRecordBinding extends CashRecordBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    static {
        // The empty view, list and refresh layout have no binding tags, so mapBindings places them
        // by id into slots 1 to 3, the order the super call reads them in.
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }

    public ActivityCashRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCashRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no expression watches the view model.
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a pending full pass, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 3, the view model, is accepted; any other id returns false.
        if (3 != variableId) {
            return false;
        }
        setViewModel((CashRecordViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CashRecordViewModel viewModel) {
        // Stores the reference only; no dirty bit or rebind is needed because no view depends on
        // it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

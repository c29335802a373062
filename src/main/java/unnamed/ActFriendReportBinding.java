/*
 * Data binding for the friend report layout: it ties tvSubmit to FriendReportViewModel's
 * reportCommand, while the list view is only mapped into a field. setViewModel and invalidateAll
 * set a bit in dirtyFlags and request a rebind. executeBindings takes and clears the flags under
 * the lock and reapplies the command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.friend.FriendReportViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * act_friend_report: the submit button runs reportCommand. Bits of dirtyFlags: 1 is the view model, 2 a full rebind.
 */
public class ActFriendReportBinding extends FriendReportBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rvReport, which has no expression, goes to slot 2; slot 0 is the root and slot 1 the submit
     * view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvReport, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView tvSubmit;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x2.
     */
    public long dirtyFlags = -1;

    public ActFriendReportBinding(DataBindingComponent component, View root) {
        // 3 slots, 0 through 2, are filled from the view tree.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ActFriendReportBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 means no observable fields are tracked.
        super(component, root, 0
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubmit = (TextView) bindings[1];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone passes mask 0x3 in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 3; any other id returns false.
        if (3 == variableId) {
            setViewModel((FriendReportViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Cleared under the lock so a change made during the pass schedules a new pass.
            dirtyFlags = 0;
        }
        BindingCommand reportCommand = null;
        FriendReportViewModel viewModel = this.viewModel;
        // Either bit rereads the command: flags 0x2 after invalidateAll gives 0x2 & 0x3 = 2; with
        // no view model, null is applied.
        if ((flags & 0x3L) != 0 && viewModel != null) {
            reportCommand = viewModel.getReportCommand();
        }
        if ((flags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.tvSubmit, reportCommand, false);
        }
    }
}

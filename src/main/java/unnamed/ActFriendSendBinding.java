/*
 * Data binding for the friend-post send layout: it ties the pop-up time view to
 * FriendSendViewModel's clickPopupTime and maps the other views into fields. setViewModel and
 * invalidateAll set a bit in dirtyFlags and request a rebind. executeBindings takes and clears the
 * flags under the lock and reapplies the command, passing null when no view model is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.friend.FriendSendViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * act_friend_send: the pop-up time row opens the time dialog. Bits of dirtyFlags: 1 is the view model, 2 a full rebind.
 */
public class ActFriendSendBinding extends FriendSendBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 2 to 7; slot 0 is the root and slot 1 the
     * pop-up time view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootTitleBar, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.tvEditCount, 4);
        sViewsWithIds.put(R.id.rvPic, 5);
        sViewsWithIds.put(R.id.switcher, 6);
        sViewsWithIds.put(R.id.tvRemain, 7);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x2.
     */
    public long dirtyFlags = -1;

    public ActFriendSendBinding(DataBindingComponent component, View root) {
        // 8 slots, 0 through 7, are filled from the view tree.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ActFriendSendBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable fields; the seven views are passed in the order the parent constructor
        // declares them, with tvPopupTime from slot 1.
        super(component, root, 0
                , (EditText) bindings[3]
                , (View) bindings[2]
                , (RecyclerView) bindings[5]
                , (SwitchCompat) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvPopupTime is the one view with an expression, so its binding tag is cleared here.
        this.tvPopupTime.setTag(null);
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
            setViewModel((FriendSendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendSendViewModel viewModel) {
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
            // Read and cleared under the lock so a change made during the pass is kept for the
            // next one.
            dirtyFlags = 0;
        }
        BindingCommand clickPopupTime = null;
        FriendSendViewModel viewModel = this.viewModel;
        // Either bit rereads the command: flags 0x1 after setViewModel gives 0x1 & 0x3 = 1.
        if ((flags & 0x3L) != 0 && viewModel != null) {
            clickPopupTime = viewModel.getClickPopupTime();
        }
        if ((flags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.tvPopupTime, clickPopupTime, false);
        }
    }
}

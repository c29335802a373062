/*
 * Data binding for the friend-card edit layout: it maps the inflated views into fields, then ties
 * four clickable views to the commands of FriendCardEditViewModel. setViewModel or invalidateAll
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears the flags
 * under the lock and reapplies the click commands. If no view model is set, null commands are
 * passed to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.friend.FriendCardEditViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * act_friend_card_edit: industry and area pickers, the QR picture and the save button. Bits of dirtyFlags: 1 is the view model, 2 a full rebind.
 */
public class ActFriendCardEditBinding extends ActivityFriendCardEditBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expression to slots 5 to 8 of the bindings array;
     * slot 0 is the root and slots 1 to 4 are the views the layout marks for binding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.etWeChat, 7);
        sViewsWithIds.put(R.id.tvQrTip, 8);
    }

    public final LinearLayout rootLayout;
    public final TextView tvSave;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any pass runs.
     */
    public long dirtyFlags = -1;

    public ActFriendCardEditBinding(DataBindingComponent component, View root) {
        // 9 is the number of slots, 0 through 8, that mapBindings fills from the view tree.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ActFriendCardEditBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 means this binding tracks no observable fields; the views must be passed in the order
        // the parent constructor declares them.
        super(component, root, 0
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags the layout used to mark views for binding, so they are plain views once
        // mapped.
        this.rootLayout.setTag(null);
        this.tvIndustry.setTag(null);
        this.tvArea.setTag(null);
        this.imgQr.setTag(null);
        this.tvSave = (TextView) bindings[4];
        this.tvSave.setTag(null);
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
            // Replaces all pending bits with the full-rebind bit; executeBindings tests mask 0x3,
            // so this alone reapplies every command.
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
        // 3 is the only variable id this binding accepts; any other id returns false so the caller
        // knows it was not used.
        if (3 == variableId) {
            setViewModel((FriendCardEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendCardEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 3 first, then schedules executeBindings to apply the new
        // commands.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are read and cleared inside the lock, so a change arriving during the pass
            // sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = 0;
        }
        BindingCommand clickIndustry = null;
        BindingCommand clickArea = null;
        BindingCommand clickAddPic = null;
        BindingCommand clickUpdate = null;
        FriendCardEditViewModel viewModel = this.viewModel;
        // Either bit triggers a reread: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1.
        if ((flags & 0x3L) != 0 && viewModel != null) {
            clickIndustry = viewModel.getClickIndustry();
            clickArea = viewModel.getClickArea();
            clickAddPic = viewModel.getClickAddPic();
            clickUpdate = viewModel.getClickUpdate();
        }
        if ((flags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.tvIndustry, clickIndustry, false);
            ViewAdapter.onClickCommand(this.tvArea, clickArea, false);
            ViewAdapter.onClickCommand(this.imgQr, clickAddPic, false);
            ViewAdapter.onClickCommand(this.tvSave, clickUpdate, false);
        }
    }
}

/*
 * Data binding for the friend card page: it ties the edit, copy-mobile, copy-WeChat and QR views
 * to FriendMyViewModel commands, and shows tvEdit only while the model's observableIsMy is true.
 * It tracks that one observable field in slot 0. updateRegistration registers it, onFieldChange
 * sets bit 1 when it changes, and executeBindings then reruns only the visibility step. A new view
 * model (bit 2) or a full rebind (bit 4) reruns both steps.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.friend.FriendMyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * act_friend_my: edit (own card only), copy and QR buttons. Bits of dirtyFlags: 1 is observableIsMy, 2 the view model, 4 a full rebind.
 */
public class ActFriendMyBinding extends ActivityFriendMyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 5 to 12; slots 1 to 4 are the views the layout
     * marks for binding, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgAvatar, 5);
        sViewsWithIds.put(R.id.tvUserName, 6);
        sViewsWithIds.put(R.id.tvIndustry, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.tvWechat, 9);
        sViewsWithIds.put(R.id.tvPhone, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public final LinearLayout rootLayout;
    public final TextView tvEdit;
    public final TextView tvQr;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x4.
     */
    public long dirtyFlags = -1;

    public ActFriendMyBinding(DataBindingComponent component, View root) {
        // 13 slots, 0 through 12, are filled from the view tree.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }

    private ActFriendMyBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 1 reserves one observable slot, the one used for observableIsMy.
        super(component, root, 1
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[12]
                , (SmartRefreshLayout) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEdit = (TextView) bindings[1];
        this.tvEdit.setTag(null);
        // tvCopyMobile and tvCopyWeChat are parent fields taken from slots 2 and 3.
        this.tvCopyMobile.setTag(null);
        this.tvCopyWeChat.setTag(null);
        this.tvQr = (TextView) bindings[4];
        this.tvQr.setTag(null);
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
            // Bit 4 is inside both masks used by executeBindings (0x6 and 0x7), so a full rebind
            // redoes commands and visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model's observableIsMy; only field id 0 marks it dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((FriendMyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendMyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        BindingCommand editCommand = null;
        BindingCommand copyMobileCommand = null;
        BindingCommand copyWeChatCommand = null;
        BindingCommand showQrCommand = null;
        ObservableField<Boolean> isVisible = null;
        // Stays false when there is no view model or the field holds null, which leaves tvEdit
        // GONE.
        boolean visible = false;
        FriendMyViewModel viewModel = this.viewModel;
        // Commands are reread only for a new view model or a full rebind; a field change alone
        // (flags 0x1) gives 0x1 & 0x6 = 0 and keeps them.
        if ((flags & 0x6L) != 0 && viewModel != null) {
            editCommand = viewModel.getEditCommand();
            copyMobileCommand = viewModel.getCopyMobileCommand();
            copyWeChatCommand = viewModel.getCopyWeChatCommand();
            showQrCommand = viewModel.getShowQrCommand();
        }
        // Any bit reruns the visibility step: with flags 0x1 after a field change, 0x1 & 0x7 = 1.
        if ((flags & 0x7L) != 0) {
            if (viewModel != null) {
                isVisible = viewModel.getObservableIsMy();
            }
            // Moves the slot-0 listener to the current model's field, or drops it when there is
            // none, so later changes reach onFieldChange.
            updateRegistration(0, isVisible);
            if (isVisible != null) {
                // safeUnbox turns a null Boolean into false.
                visible = ViewDataBinding.safeUnbox(isVisible.get());
            }
            this.tvEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.tvEdit, editCommand, false);
            ViewAdapter.onClickCommand(this.tvCopyMobile, copyMobileCommand, false);
            ViewAdapter.onClickCommand(this.tvCopyWeChat, copyWeChatCommand, false);
            ViewAdapter.onClickCommand(this.tvQr, showQrCommand, false);
        }
    }
}

/*
 * Binds the invite fragment's controls to an InviteFmViewModel. The page-index text follows an
 * observable field of the model, and the two arrows and the save and share texts take their click
 * handlers from it. Setters and field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the same lock and rewrites only the views
 * whose bits are set. The poster pager is handed to the base class and gets no bindings here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.ShareEntity;
import com.fendato.superengine.ui.invite.InviteFmViewModel;
import com.zhpan.bannerview.BannerViewPager;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of fragment_invite: page arrows, the "i/N" text, save and share. Bits of mDirtyFlags: 1
 * pageIndexText, 2 view model, 4 full rebind.
 */
public class FragmentInviteBinding extends ActivityInvitePicBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Only the pager is found by id, at slot 6; slots 0 to 5 come from the binding tags on the
     * views that carry expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView prevText;
    public final TextView pageIndexText;
    public final TextView nextText;
    public final TextView saveText;
    public final TextView shareText;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public FragmentInviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragmentInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the observed pageIndexText.
        super(bindingComponent, root, 1, (BannerViewPager<ShareEntity.SharesBean>) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prevText = (TextView) bindings[1];
        this.prevText.setTag(null);
        this.pageIndexText = (TextView) bindings[2];
        this.pageIndexText.setTag(null);
        this.nextText = (TextView) bindings[3];
        this.nextText.setTag(null);
        this.saveText = (TextView) bindings[4];
        this.saveText.setTag(null);
        this.shareText = (TextView) bindings[5];
        this.shareText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes every block in executeBindings run, because both masks 7 and 6
            // contain it.
            mDirtyFlags = 4L;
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
        // Variable id 3, the view model, is the only one accepted; returning false for any other
        // id tells the caller the variable does not belong to this binding.
        if (3 != variableId) {
            return false;
        }
        setViewModel((InviteFmViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(InviteFmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pageIndexText registration, and field id 0 is the whole-value change an
        // ObservableField reports. Returning true lets the base class schedule the rebind.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteFmViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> indexText = viewModel != null ? viewModel.pageIndexText : null;
            // Moves the slot-0 listener to the current model's field and drops the old one, so a
            // replaced model no longer marks bit 1.
            updateRegistration(0, indexText);
            TextViewBindingAdapter.setText(pageIndexText, indexText != null ? indexText.get() : null);
        }
        // A pageIndexText change alone gives flags 1, and 1 & 6 is 0, so the listeners are not
        // reassigned; a null model sets every listener and command to null.
        if ((dirtyFlags & 6) != 0) {
            View.OnClickListener prevClickListener = viewModel != null ? viewModel.prevClickListener : null;
            View.OnClickListener nextClickListener = viewModel != null ? viewModel.nextClickListener : null;
            BindingCommand savePictureCommand = viewModel != null ? viewModel.savePictureCommand : null;
            BindingCommand showShareCommand = viewModel != null ? viewModel.showShareCommand : null;
            prevText.setOnClickListener(prevClickListener);
            nextText.setOnClickListener(nextClickListener);
            ViewAdapter.onClickCommand(saveText, savePictureCommand, false);
            ViewAdapter.onClickCommand(shareText, showShareCommand, false);
        }
    }
}

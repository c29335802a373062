/*
 * Binds an invite screen to an InviteViewModel. setViewModel and the inviteInfo field record
 * changes as bits in mDirtyFlags, and executeBindings later reads and clears them and writes the
 * affected views. Bit 1 marks an inviteInfo change, bit 2 a new view model and bit 4 a full
 * refresh. The invite entity supplies the invited count and the image URLs, and the view model
 * supplies the two click commands.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.entity.InviteEntity;
import com.fendato.superengine.ui.my.InviteViewModel;

import java.util.List;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class InviteBinding extends BaseInviteBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public final ImageView bgImage;
    public final ImageView ctImage;
    public final ImageView recordImage;
    public final TextView inviteCountText;
    public final TextView inviteButton;
    public final ImageView ruleImage;
    public final ImageView btnImage;
    public long mDirtyFlags;

    public InviteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots from tagged views; sViewsWithIds is null, so no view is
        // found by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for inviteInfo.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgImage = (ImageView) bindings[1];
        this.bgImage.setTag(null);
        this.ctImage = (ImageView) bindings[2];
        this.ctImage.setTag(null);
        this.recordImage = (ImageView) bindings[3];
        this.recordImage.setTag(null);
        this.inviteCountText = (TextView) bindings[4];
        this.inviteCountText.setTag(null);
        this.inviteButton = (TextView) bindings[5];
        this.inviteButton.setTag(null);
        this.ruleImage = (ImageView) bindings[6];
        this.ruleImage.setTag(null);
        btnImage = (ImageView) bindings[7];
        btnImage.setTag(null);

        setRootTag(root);
        // Replaces the -1 above with bit 4, which alone passes masks 7 and 6, so the first pass
        // sets every view and command.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock lets a change that lands mid-pass set a fresh
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String bgUrl = null, ctUrl = null, recordUrl = null, countText = null;
        String btnUrl=null;
        int inviteNum = 0;
        List<InviteEntity.ImgsBean> imgsBeans = null;
        String ruleUrl = null;
        BindingCommand openInvitePicCommand=null;
        BindingCommand openRecordsCommand = null;

        InviteViewModel viewModel = this.mViewModel;

        // Mask 7 means any bit, so an inviteInfo change (1), a new view model (2) or a refresh (4)
        // all reread the entity.
        if ((dirtyFlags & 7L) != 0) {
            ObservableField<InviteEntity> inviteInfo = null;
            if (viewModel != null) {
                inviteInfo = viewModel.inviteInfo;
            }
            // Registering slot 0 routes later changes of this field to onFieldChange with id 0.
            updateRegistration(0, inviteInfo);

            InviteEntity inviteEntity = null;
            if (inviteInfo != null) {
                inviteEntity = inviteInfo.get();
            }

            if (inviteEntity != null) {
                inviteNum = inviteEntity.getInvite_num();
                imgsBeans = inviteEntity.getImgs();
            }

            // The count text is built even with no entity: inviteNum stays 0, so the text reads
            // 已邀请人数：0人, and 5 invites give 已邀请人数：5人.
            String inviteCountStr="已邀请人数："+inviteNum;
            InviteEntity.ImgsBean ct = null;
            InviteEntity.ImgsBean bg  = null;
            InviteEntity.ImgsBean record = null;
            InviteEntity.ImgsBean rules = null;
            InviteEntity.ImgsBean btn = null;

            // Images are picked by list position: 2 background, 3 ct, 4 record, 5 rule and 6
            // button; entries 0 and 1 are not read.
            if(imgsBeans!=null) {
                btn = imgsBeans.get(6);
                bg = imgsBeans.get(2);
                rules = imgsBeans.get(5);
                record = imgsBeans.get(4);
                ct = imgsBeans.get(3);
            }
            countText =inviteCountStr+"人";
            // A missing entry or list leaves its URL null, and that null is still passed to
            // setImageUri.
            btnUrl = btn!=null?btn.getBtn_url():null;
            bgUrl = bg!=null?bg.getBg_url():null;
            ruleUrl = rules!=null?rules.getRule_url():null;
            recordUrl = record!=null?record.getRecord_url():null;
            ctUrl = ct!=null?ct.getCt_url():null;

            // This sits inside the mask-7 block, so commands are read only for bits 2 or 4; an
            // inviteInfo change alone leaves them null and skips their binding below.
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    openRecordsCommand = viewModel.openRecordsCommand;
                    openInvitePicCommand = viewModel.openInvitePicCommand;
                }
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.bgImage, bgUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ctImage, ctUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.recordImage, recordUrl, 0);
            TextViewBindingAdapter.setText(this.inviteCountText, countText);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ruleImage, ruleUrl, 0);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.btnImage, btnUrl, 0);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // The text button runs openRecordsCommand and the button image runs
            // openInvitePicCommand.
            ViewAdapter.onClickCommand(this.inviteButton, openRecordsCommand, false);
            ViewAdapter.onClickCommand(this.btnImage, openInvitePicCommand, false);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelMObservableField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMObservableField(ObservableField<InviteEntity> viewModelMObservableField, int fieldId) {
        // Only fieldId 0 marks bit 1; other ids return false, so no rebind is requested.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 3 is the view model, the same id announced by setViewModel.
            case 3:
                this.setViewModel((InviteViewModel)value);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(InviteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 2 passes both masks 7 and 6, so the entity, URLs and commands are all reread.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


}

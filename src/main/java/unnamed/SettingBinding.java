/*
 * Binds a settings screen to a SettingViewModel: six rows get the model's click commands, and two
 * texts show its cache size and version, which are ObservableFields. setViewModel sets dirty bit
 * 4, and a change reported by either observed field sets bit 1 or 2 through onFieldChange.
 * executeBindings then reads and clears the flags under the lock and refreshes only the parts
 * whose mask matches. Because executeBindings re-registers each field it reads, replacing the view
 * model moves the listeners to the new model's fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.ui.my.SettingViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SettingBinding extends ViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every bound view, root included, is found through its layout tag, which is why
     * each view's tag is cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout clearCacheItem;

    public final TextView cacheTotalSizeText;

    public final LinearLayout itemFive;

    public final LinearLayout itemFour;

    public final LinearLayout itemSeven;

    public final LinearLayout itemSix;

    public final LinearLayout itemThree;

    /**
     * Starts with all bits set, so the binding is pending until the constructor's invalidateAll
     * narrows it to 8.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final TextView versionText;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingViewModel viewModel = this.viewModel;
        BindingCommand clearCacheCommand =  null;
        BindingCommand itemFourCommand =  null;
        ObservableField<String> cacheSize = null;
        BindingCommand itemFiveCommand =  null;
        ObservableField<String> version = null;
        BindingCommand itemThreeCommand =  null;
        BindingCommand itemSixCommand =  null;
        String versionGet = null;
        BindingCommand logoutCommand = null;
        String cacheSizeGet = null;
        // bit 0: cache size, bit 1: version, bit 2: view model, bit 3: invalidate all
        if ((dirtyFlags & 15) != 0) {
            // Commands are bound only for bit 4 or 8 (mask 12), so a change in one of the observed
            // fields alone leaves the click handlers as they are.
            if ((dirtyFlags & 12) != 0 && viewModel!= null){
                clearCacheCommand = viewModel.clearCacheCommand;
                itemThreeCommand = viewModel.changeLoginPwdCommand;
                itemSixCommand = viewModel.userAgreementCommand;
                itemFiveCommand = viewModel.privacyCommand;
                logoutCommand = viewModel.logoutCommand;
                itemFourCommand = viewModel.changePayPwdCommand;
            }

            // Mask 13 covers bits 1, 4 and 8. With only the cache field changed the flags are 1,
            // so 1 & 12 and 1 & 14 are both 0 and this text alone is refreshed.
            if( (dirtyFlags & 13) != 0 ){
                if( viewModel!= null ){
                    cacheSize = viewModel.cacheSize;
                }
                // Slot 0 makes the base watch this field and report its changes to onFieldChange
                // with local id 0. Passing null drops the watch on the previous field.
                updateRegistration(0, cacheSize);
                if (cacheSize != null) {
                    cacheSizeGet = cacheSize.get();
                }
            }
            if( (dirtyFlags & 14) != 0 ){
                if( viewModel!= null ){
                    version = viewModel.version;
                }
                // Slot 1 does the same for the version field, which is reported as local id 1.
                updateRegistration(1, version);
                if (version != null) {
                    versionGet = version.get();
                }
            }
        }
        // A null view model leaves every command null, so the rows are bound with null commands.
        if ((dirtyFlags & 12) != 0) {
            ViewAdapter.onClickCommand(clearCacheItem, clearCacheCommand,false);
            ViewAdapter.onClickCommand(itemThree, itemThreeCommand, false);
            ViewAdapter.onClickCommand(itemFour, itemFourCommand, false);
            ViewAdapter.onClickCommand(itemFive, itemFiveCommand, false);
            ViewAdapter.onClickCommand(itemSix, itemSixCommand, false);
            ViewAdapter.onClickCommand(itemSeven, logoutCommand, false);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.cacheTotalSizeText, cacheSizeGet);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionGet);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the slots passed to updateRegistration, and returning true asks the
        // base to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableCacheTotalSize((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelObservableVersion((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch(variableId){
            // Only variable id 3 is known, and its value must be a SettingViewModel or the cast
            // throws.
            case 3:
                setViewModel((SettingViewModel) object);
                return true;
            default:
                return false;
        }
    }

    /**
     * ObservableField changes arrive with fieldId 0, and only that id marks bit 1. Other ids are
     * ignored and return false.
     */
    private boolean onChangeViewModelObservableCacheTotalSize(ObservableField<String> viewModelObservableCacheTotalSize, int fieldId) {
        switch(fieldId){
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableVersion(ObservableField<String> viewModelObservableVersion, int fieldId) {
        switch(fieldId){
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The 2 is the count of observed local fields, matching slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearCacheItem = (LinearLayout) bindings[1];
        this.clearCacheItem.setTag(null);
        this.cacheTotalSizeText = (TextView) bindings[2];
        this.cacheTotalSizeText.setTag(null);
        this.itemThree = (LinearLayout) bindings[3];
        this.itemThree.setTag(null);
        this.itemFour = (LinearLayout) bindings[4];
        this.itemFour.setTag(null);
        this.itemFive = (LinearLayout) bindings[5];
        this.itemFive.setTag(null);
        this.itemSix = (LinearLayout) bindings[6];
        this.itemSix.setTag(null);
        this.itemSeven = (LinearLayout) bindings[7];
        this.itemSeven.setTag(null);
        this.versionText = (TextView) bindings[8];
        this.versionText.setTag(null);
        setRootTag(root);
        // Sets bit 8 and requests the first bind, which registers both fields and binds every row.
        invalidateAll();
    }
}

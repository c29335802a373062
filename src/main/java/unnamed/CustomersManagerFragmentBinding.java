/*
 * Binds a customers screen layout to a CustomersManagerViewModel. It finds sixteen views, wires
 * ten TextViews to the view model's click commands, and styles four filter toggles from four
 * Boolean observables. Changes arrive through setViewModel, invalidateAll or onFieldChange, and
 * each of these only ORs a bit into dirtyFlags. executeBindings later takes those bits and redraws
 * just the views they cover. Bits 1, 2, 4 and 8 belong to the export, contact, call and phone
 * flags, 16 marks a new view model and 32 a full invalidation, so the last two reach every block.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.home.CustomersManagerViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class CustomersManagerFragmentBinding extends CustomersBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to the slot mapBindings fills with that view, so slots 12 to 15 hold
        // the views the constructor hands to the base class along with slots 2 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_customers_count, 12);
        viewsWithIds.put(R.id.refreshLayout, 13);
        viewsWithIds.put(R.id.rv_customers, 14);
        viewsWithIds.put(R.id.layout_customers_bottom, 15);
    }

    public final FrameLayout rootFrame;
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView phoneText;
    public final TextView callText;
    public final TextView contactText;
    public final TextView exportText;
    public final TextView lastText;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the single full-refresh bit 32.
     */
    public long dirtyFlags = -1;

    public CustomersManagerFragmentBinding(DataBindingComponent c, View root) {
        // 16 is the size of the bindings array, one more than the highest slot, 15, read by the
        // constructor.
        this(c, root, ViewDataBinding.mapBindings(c, root, 16, includes, viewsWithIds));
    }

    private CustomersManagerFragmentBinding(DataBindingComponent c, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can register, matching the local ids 0
        // to 3 that onFieldChange handles.
        super(c, root, 4, (LinearLayout) bindings[15], (RecyclerView) bindings[14],
                (SmartRefreshLayout) bindings[13], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[12],
                (TextView) bindings[4]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Each captured view has its tag cleared, so the marker used to find it during mapping is
        // not left on the view.
        this.rootFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[10];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[11];
        this.secondText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.callText = (TextView) bindings[6];
        this.callText.setTag(null);
        this.contactText = (TextView) bindings[7];
        this.contactText.setTag(null);
        this.exportText = (TextView) bindings[8];
        this.exportText.setTag(null);
        this.lastText = (TextView) bindings[9];
        this.lastText.setTag(null);
        this.primaryActionText.setTag(null);
        this.secondaryActionText.setTag(null);
        this.tertiaryActionText.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first pass that
        // fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles slot 2, which holds filterFlag1. Only fieldId 0, the whole-value change an
     * ObservableField reports on set, marks bit 4. Returning true tells the base class to schedule
     * a rebind; false ignores the event.
     */
    private boolean onChangeViewModelObservableCall(ObservableField<Boolean> observable, int indexInCallbacks) {
        if (indexInCallbacks != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule for slot 1 (filterFlag2), marking bit 2.
     */
    private boolean onChangeViewModelObservableContact(ObservableField<Boolean> observable, int indexInCallbacks) {
        if (indexInCallbacks != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule for slot 0 (filterFlag3), marking bit 1.
     */
    private boolean onChangeViewModelObservableExport(ObservableField<Boolean> observable, int indexInCallbacks) {
        if (indexInCallbacks != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for slot 3 (filterFlag0), marking bit 8.
     */
    private boolean onChangeViewModelObservablePhone(ObservableField<Boolean> observable, int indexInCallbacks) {
        if (indexInCallbacks != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings, including the initial -1
            // and any bit set since the last pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone is enough: every mask in
            // executeBindings (0x30, 0x31, 0x32, 0x34, 0x38) includes it, so every view is
            // rebound.
            dirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration: 0 is filterFlag3, 1 is
        // filterFlag2, 2 is filterFlag1 and 3 is filterFlag0. The casts hold because only
        // ObservableField<Boolean> values are registered in those slots. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableExport((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelObservableContact((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelObservableCall((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelObservablePhone((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags1;
        synchronized (this) {
            // Takes and clears the bits under the same lock the change handlers use. A flag that
            // flips during this pass therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomersManagerViewModel viewModel = this.viewModel;
        BindingCommand firstClickCommand = null;
        BindingCommand secondClickCommand = null;
        BindingCommand phoneClickCommand = null;
        BindingCommand callClickCommand = null;
        BindingCommand contactClickCommand = null;
        BindingCommand exportClickCommand = null;
        BindingCommand lastClickCommand = null;
        BindingCommand primaryActionCommand = null;
        BindingCommand secondaryActionCommand = null;
        BindingCommand tertiaryActionCommand = null;
        ObservableField<Boolean> filterFlag0 = null;
        ObservableField<Boolean> filterFlag1 = null;
        ObservableField<Boolean> filterFlag2 = null;
        ObservableField<Boolean> filterFlag3 = null;
        boolean phoneSelected = false;
        boolean callSelected = false;
        boolean contactSelected = false;
        boolean exportSelected = false;
        Drawable phoneDrawable = null;
        Drawable callDrawable = null;
        Drawable contactDrawable = null;
        Drawable exportDrawable = null;
        int phoneTextColor = 0;
        int callTextColor = 0;
        int contactTextColor = 0;
        int exportTextColor = 0;
        if ((0x3fL & dirtyFlags1) != 0) {
            // Commands are read only for a new view model or a full invalidation. A flag change
            // alone leaves them null, but it also skips the click block below, which uses the same
            // 0x30 mask.
            if ((dirtyFlags1 & 0x30L) != 0) {
                if (viewModel != null) {
                    firstClickCommand = viewModel.firstClickCommand;
                    callClickCommand = viewModel.callClickCommand;
                    secondaryActionCommand = viewModel.secondaryActionCommand;
                    primaryActionCommand = viewModel.primaryActionCommand;
                    phoneClickCommand = viewModel.phoneClickCommand;
                    contactClickCommand = viewModel.contactClickCommand;
                    lastClickCommand = viewModel.lastClickCommand;
                    exportClickCommand = viewModel.exportClickCommand;
                    tertiaryActionCommand = viewModel.tertiaryActionCommand;
                    secondClickCommand = viewModel.secondClickCommand;
                }

            }

            // Example: setting filterFlag3 to true gives dirtyFlags1 = 1. Then 1 & 0x31 is nonzero
            // while 0x32, 0x34 and 0x38 give zero, so only the export toggle is restyled.
            if ((dirtyFlags1 & 0x31L) != 0) {
                if (viewModel != null) {
                    filterFlag3 = viewModel.filterFlag3;
                }

                // Re-registers slot 0 on every pass, so a new view model's field replaces the old
                // listener. With a null field the slot is left with no observable.
                updateRegistration(0, filterFlag3);
                // A null view model, null field or null value unboxes to false, which shows the
                // unchecked style.
                exportSelected = ViewDataBinding.safeUnbox(filterFlag3 != null ? filterFlag3.get() : null);

                if ((dirtyFlags1 & 0x31L) != 0) {
                    if (exportSelected) {
                        dirtyFlags1 |= 8192;
                        dirtyFlags1 |= 131072;
                    } else {
                        dirtyFlags1 |= 4096;
                        dirtyFlags1 |= 65536;
                    }
                }

                // Checked draws bg_toggle_checked with common_blue_60 text; unchecked uses
                // bg_toggle_normal with filter_text_normal. The call and phone blocks below follow
                // the same choice.
                if (exportSelected) {
                    exportDrawable = AppCompatResources.getDrawable(this.exportText.getContext(), R.drawable.bg_toggle_checked);
                } else {
                    exportDrawable = AppCompatResources.getDrawable(this.exportText.getContext(), R.drawable.bg_toggle_normal);
                }

                exportTextColor = ViewDataBinding.getColorFromResource(this.exportText, exportSelected ? R.color.common_blue_60 : R.color.filter_text_normal);
            }

            if ((dirtyFlags1 & 0x32L) != 0) {
                if (viewModel != null) {
                    filterFlag2 = viewModel.filterFlag2;
                }

                // Slot 1 goes through the same steps as slot 0, for the contact toggle.
                updateRegistration(1, filterFlag2);
                contactSelected = ViewDataBinding.safeUnbox(filterFlag2 != null ? filterFlag2.get() : null);

                if ((dirtyFlags1 & 0x32L) != 0) {
                    if (contactSelected) {
                        dirtyFlags1 |= 512;
                        dirtyFlags1 |= 32768;
                    } else {
                        dirtyFlags1 |= 256;
                        dirtyFlags1 |= 16384;
                    }
                }

                if (contactSelected) {
                    contactDrawable = AppCompatResources.getDrawable(this.contactText.getContext(), R.drawable.bg_toggle_checked);
                } else {
                    contactDrawable = AppCompatResources.getDrawable(this.contactText.getContext(), R.drawable.bg_toggle_normal);
                }

                contactTextColor = ViewDataBinding.getColorFromResource(this.contactText, contactSelected ? R.color.common_blue_60 : R.color.filter_text_normal);
            }

            if ((dirtyFlags1 & 0x34L) != 0) {
                if (viewModel != null) {
                    filterFlag1 = viewModel.filterFlag1;
                }

                // Slot 2 goes through the same steps for the call toggle.
                updateRegistration(2, filterFlag1);
                callSelected = ViewDataBinding.safeUnbox(filterFlag1 != null ? filterFlag1.get() : null);

                if ((dirtyFlags1 & 0x34L) != 0) {
                    if (callSelected) {
                        dirtyFlags1 |= 524288;
                        dirtyFlags1 |= 2097152;
                    } else {
                        dirtyFlags1 |= 262144;
                        dirtyFlags1 |= 1048576;
                    }
                }

                if (callSelected) {
                    callTextColor = ViewDataBinding.getColorFromResource(this.callText, R.color.common_blue_60);
                } else {
                    callTextColor = ViewDataBinding.getColorFromResource(this.callText, R.color.filter_text_normal);
                }

                callDrawable = AppCompatResources.getDrawable(this.callText.getContext(), callSelected ? R.drawable.bg_toggle_checked : R.drawable.bg_toggle_normal);
            }

            if ((dirtyFlags1 & 0x38L) != 0) {
                if (viewModel != null) {
                    filterFlag0 = viewModel.filterFlag0;
                }

                // Slot 3 goes through the same steps for the phone toggle.
                updateRegistration(3, filterFlag0);
                phoneSelected = ViewDataBinding.safeUnbox(filterFlag0 != null ? filterFlag0.get() : null);

                if ((dirtyFlags1 & 0x38L) != 0) {
                    if (phoneSelected) {
                        dirtyFlags1 |= 128;
                        dirtyFlags1 |= 2048;
                    } else {
                        dirtyFlags1 |= 64;
                        dirtyFlags1 |= 1024;
                    }
                }

                if (phoneSelected) {
                    phoneTextColor = ViewDataBinding.getColorFromResource(this.phoneText, R.color.common_blue_60);
                } else {
                    phoneTextColor = ViewDataBinding.getColorFromResource(this.phoneText, R.color.filter_text_normal);
                }

                if (phoneSelected) {
                    phoneDrawable = AppCompatResources.getDrawable(this.phoneText.getContext(), R.drawable.bg_toggle_checked);
                } else {
                    phoneDrawable = AppCompatResources.getDrawable(this.phoneText.getContext(), R.drawable.bg_toggle_normal);
                }
            }

        }

        // Sets all ten click handlers on each new view model or invalidation. With a null view
        // model every command here is null.
        if ((dirtyFlags1 & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.firstText, firstClickCommand, false);
            ViewAdapter.onClickCommand(this.secondText, secondClickCommand, false);
            ViewAdapter.onClickCommand(this.phoneText, phoneClickCommand, false);
            ViewAdapter.onClickCommand(this.callText, callClickCommand, false);
            ViewAdapter.onClickCommand(this.contactText, contactClickCommand, false);
            ViewAdapter.onClickCommand(this.exportText, exportClickCommand, false);
            ViewAdapter.onClickCommand(this.lastText, lastClickCommand, false);
            ViewAdapter.onClickCommand(this.primaryActionText, primaryActionCommand, false);
            ViewAdapter.onClickCommand(this.secondaryActionText, secondaryActionCommand, false);
            ViewAdapter.onClickCommand(this.tertiaryActionText, tertiaryActionCommand, false);
        }

        // Each toggle is restyled only when its own bit, 16 or 32 is set, so untouched toggles
        // keep their current background and color.
        if ((dirtyFlags1 & 0x38L) != 0) {
            ViewBindingAdapter.setBackground(this.phoneText, phoneDrawable);
            this.phoneText.setTextColor(phoneTextColor);
        }

        if ((dirtyFlags1 & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.callText, callDrawable);
            this.callText.setTextColor(callTextColor);
        }

        if ((dirtyFlags1 & 0x32L) != 0) {
            ViewBindingAdapter.setBackground(this.contactText, contactDrawable);
            this.contactText.setTextColor(contactTextColor);
        }

        if ((dirtyFlags1 & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.exportText, exportDrawable);
            this.exportText.setTextColor(exportTextColor);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 3 is the only variable id accepted; any other id returns false to tell the caller
        // nothing was bound. A value that is not a CustomersManagerViewModel throws
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((CustomersManagerViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CustomersManagerViewModel ViewModel) {
        // Bit 16 makes the next pass read the commands and re-register all four flags from the new
        // view model. notifyPropertyChanged(3) reports the change to this binding's listeners
        // before the rebind is requested.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}

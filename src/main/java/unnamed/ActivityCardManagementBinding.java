/*
 * Data binding for the card management layout: it sets the submit label from the view model's type
 * field and ties the get-code and submit views to sendCodeCommand and submitCommand. The type
 * field is tracked in slot 0. updateRegistration registers it, and onFieldChange sets bit 1 when
 * it changes, which reruns only the label step. A new view model (bit 2) or a full rebind (bit 4)
 * reruns both steps.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.money.CardManagementViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_card_management. Bits of mDirtyFlags: 1 type, 2 view model, 4 full rebind.
 */
public class ActivityCardManagementBinding extends CardManagementBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 3 to 8; slot 0 is the root and slots 1 and 2
     * the get-code and submit views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView submitText;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 4.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.spBank, 3);
        sViewsWithIds.put(R.id.tvBank, 4);
        sViewsWithIds.put(R.id.etCard, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.etIdCard, 7);
        sViewsWithIds.put(R.id.etCode, 8);
    }

    public ActivityCardManagementBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots, 0 through 8, are filled from the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCardManagementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the observable slot used for type; the views are passed in the order the
        // parent constructor declares them, with tvGetCode from slot 1.
        super(bindingComponent, root, 1, (EditText) bindings[7], (EditText) bindings[5], (EditText) bindings[8],
                (EditText) bindings[6], (Spinner) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvGetCode is a parent field and, like submitText, carries an expression, so its binding
        // tag is cleared.
        this.tvGetCode.setTag(null);
        this.submitText = (TextView) bindings[2];
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks, 7 and 6, so a full rebind redoes the label and the
            // commands.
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
        if (3 != variableId) {
            return false;
        }
        setViewModel((CardManagementViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CardManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (type) with field id 0 is handled; anything else returns false and marks
        // nothing.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reruns the label step only, since 1 & 6 = 0 skips the commands.
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardManagementViewModel viewModel = this.viewModel;
        // Any bit reruns the label: after a type change the flags are 1, and 1 & 7 = 1.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<Integer> type = viewModel != null ? viewModel.type : null;
            // Moves the slot-0 listener to the current model's type field, or drops it when there
            // is none.
            updateRegistration(0, type);
            // CHANGE_CARD (1) changes the bound card; any other type adds one.
            int typeValue = ViewDataBinding.safeUnbox(type != null ? type.get() : null);
            // A null view model or null type unboxes to 0, so the add label is shown.
            TextViewBindingAdapter.setText(submitText, typeValue == 1 ? "确认修改" : "确认添加");
        }
        // Commands are reread only for a new view model or a full rebind: flags 2 gives 2 & 6 = 2,
        // while flags 1 gives 0.
        if ((dirtyFlags & 6) != 0) {
            BindingCommand sendCodeCommand = viewModel != null ? viewModel.sendCodeCommand : null;
            BindingCommand submitCommand = viewModel != null ? viewModel.submitCommand : null;
            ViewAdapter.onClickCommand(tvGetCode, sendCodeCommand, false);
            ViewAdapter.onClickCommand(submitText, submitCommand, false);
        }
    }
}

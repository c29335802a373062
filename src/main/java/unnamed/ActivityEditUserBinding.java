/*
 * Shows the nickname held in an EditUserViewModel's observable field and wires the submit button
 * to the view model's submit command. The nickname field is watched in local slot 0; when it
 * changes, onFieldChange sets bit 1 and executeBindings refreshes only the text. The binding is
 * one-way: only setText runs here, so typed edits are not written back to nickname.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.my.EditUserViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Implementation of EditUserBinding for activity_edit_user: the nickname field shows
 * viewModel.nickname, the submit button runs viewModel.submitCommand. Dirty bits: 1 nickname,
 * 2 view model, 4 everything.
 */
public class ActivityEditUserBinding extends EditUserBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list has no binding tag, so it is found by id and put in slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final TextView submitButton;
    public long mDirtyFlags = -1;

    public ActivityEditUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityEditUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for nickname.
        super(bindingComponent, root, 1, (EditText) bindings[1], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.editText.setTag(null);
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes both branches run, because masks 7 and 6 both contain it.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setViewModel((EditUserViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(EditUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Rejects any other slot and any field id but 0, so only a new nickname value marks the
        // text dirty.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a change that arrives mid-pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        EditUserViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> nickname = viewModel != null ? viewModel.nickname : null;
            // Points the slot-0 listener at the current view model's field; with a null view model
            // the listener is removed and the text is set to null.
            updateRegistration(0, nickname);
            TextViewBindingAdapter.setText(editText, nickname != null ? nickname.get() : null);
        }
        // 6 excludes bit 1: a nickname change (flags 1) gives 1 & 6 = 0, so the click handler is
        // left as it was.
        if ((dirtyFlags & 6) != 0) {
            BindingCommand submitCommand = viewModel != null ? viewModel.submitCommand : null;
            ViewAdapter.onClickCommand(submitButton, submitCommand, false);
        }
    }
}

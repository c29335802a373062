/*
 * Data-binding class for the location picker. It binds the city text to the view model's
 * selectedAddress and sets pickerLauncher as that text's click command. One observed field (slot
 * 0) follows selectedAddress, so a change to its value sets bit 1 and rebinds just the text. A new
 * view model sets bit 2 and invalidateAll sets bit 4; both rebind the text and the command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.home.SelectLocationViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Bits of dirtyFlags: 1 is selectedAddress, 2 is the view model and 4 is a full rebind.
 */
public class ActivitySelectLocationBinding extends SelectLocationBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_location_search, 2);
        viewsWithIds.put(R.id.rv_location_poi, 3);
    }

    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so every mask test in executeBindings passes on the first run.
     */
    public long dirtyFlags = -1;

    public ActivitySelectLocationBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 4, includes, viewsWithIds));
    }

    private ActivitySelectLocationBinding(DataBindingComponent c, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the selectedAddress registration made in
        // executeBindings.
        super(c, root, 1, (TextView) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityText.setTag(null);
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is selectedAddress. fieldId 0 is what an ObservableField reports when its value
        // is set, so only the text is marked dirty (bit 1).
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((SelectLocationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SelectLocationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        // Bit 2 redoes both the text and the click command, since a new view model brings a new
        // field and a new launcher.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SelectLocationViewModel viewModel = this.viewModel;
        String address = null;
        BindingCommand pickerLauncher = null;
        // Mask 7 covers the address, the view model and a full rebind. For example, flags 1 (only
        // the address changed) redoes the text, but 1 & 6 is 0, so the click command is left
        // alone.
        if ((flags & 7) != 0) {
            ObservableField<String> selectedAddress = viewModel != null ? viewModel.selectedAddress : null;
            // Re-registers slot 0 to the current field, so later set() calls on it reach
            // onFieldChange. The field may be a new one when the view model has changed.
            updateRegistration(0, selectedAddress);
            address = selectedAddress != null ? selectedAddress.get() : null;
        }
        // Mask 6: the command depends only on the view model, not on the address value.
        if ((flags & 6) != 0 && viewModel != null) {
            pickerLauncher = viewModel.pickerLauncher;
        }
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(cityText, address);
        }
        if ((flags & 6) != 0) {
            ViewAdapter.onClickCommand(cityText, pickerLauncher, false);
        }
    }
}

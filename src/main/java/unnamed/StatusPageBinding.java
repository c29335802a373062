/*
 * Binds a status page layout to a StatusPageViewModel. The title TextView follows the view model's
 * statusTitle observable, and the action TextView runs its finishCommand on click. Bit 1 marks a
 * title change, 2 a new view model and 4 a full invalidation. executeBindings rebinds the title on
 * any of these bits and the click command only on 2 or 4.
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

import com.fendato.superengine.R;
import com.fendato.superengine.ui.common.StatusPageViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class StatusPageBinding extends StatusBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with id tv_extra fills slot 3, which the constructor passes to the base class.
        viewsWithIds.put(R.id.tv_extra, 3);
    }

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView actionText;
    /**
     * Starts with every bit set so the binding is pending until the constructor's invalidateAll
     * replaces it with bit 4.
     */
    public long dirtyFlags = -1;

    public StatusPageBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 4, includes, viewsWithIds));
    }

    private StatusPageBinding(DataBindingComponent c, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds statusTitle.
        super(c, root, 1, (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelObservableStatusTitle(ObservableField<String> observable,
                                                           int indexInCallbacks) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks bit 1
        // and asks for a rebind; other ids are ignored.
        if (indexInCallbacks != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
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
            // Bit 4 alone falls inside both masks, 0x7 and 0x6, so a full invalidation rebinds the
            // title and the click command.
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableStatusTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags1;
        synchronized (this) {
            // Taking and clearing the bits under the handlers' lock means a title change during
            // this pass triggers a later pass.
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand statusPageFinishBtn = null;
        String viewModelStatusTitle1 = null;
        ObservableField<String> viewModelStatusTitle = null;
        StatusPageViewModel viewModel = this.viewModel;
        if ((0x7L & dirtyFlags1) != 0) {
            if ((dirtyFlags1 & 0x6L) != 0) {
                if (viewModel != null) {
                    statusPageFinishBtn = viewModel.finishCommand;
                }

            }

            // The title is read on every pass, since all three bits lie in 0x7. A null view model
            // or field leaves the text null.
            if (viewModel != null) {
                viewModelStatusTitle = viewModel.statusTitle;
            }

            // Re-registers slot 0 so a new view model's statusTitle replaces the old listener.
            updateRegistration(0, viewModelStatusTitle);
            if (viewModelStatusTitle != null) {
                viewModelStatusTitle1 = viewModelStatusTitle.get();
            }

        }

        if ((0x7L & dirtyFlags1) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusTitle1);
        }

        // The click command is rebound only for a new view model or invalidation, the same mask
        // under which it was read.
        if ((dirtyFlags1 & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.actionText, statusPageFinishBtn, false);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 3 is the only accepted variable id; any other returns false, and a value of the wrong
        // type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((StatusPageViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StatusPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass read finishCommand and re-register statusTitle from the
            // new view model.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}

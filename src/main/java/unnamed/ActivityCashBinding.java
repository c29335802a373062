/*
 * Keeps the cash-out screen in step with a CashViewModel: the balance and tips lines follow two
 * observable fields, and four text views pass clicks to the view model's commands. setViewModel
 * and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock and updates just the views those bits cover. The two
 * observables are tracked in local slots 0 and 1 through updateRegistration, so a change to either
 * value comes back through onFieldChange. The constructor ends with invalidateAll, so the first
 * pass binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.MoneyIndexEntity;
import com.fendato.superengine.entity.TipsCashEntity;
import com.fendato.superengine.ui.money.CashViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binding of activity_cash. Bits of mDirtyFlags: 1 indexInfo, 2 tipsInfo, 4 view model, 8 full
 * rebind.
 */
public class ActivityCashBinding extends CashBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView fillMaxText;
    public final TextView tipsText;
    public final TextView submitText;
    public final TextView recordsText;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 8, the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1;

    static {
        // The amount field has no binding tag, so mapBindings finds it by id and puts it in slot
        // 7.
        sViewsWithIds.put(R.id.etAmount, 7);
    }

    public ActivityCashBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 6 hold the tagged views and slot 7 the amount field, so the array has 8
        // entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local slots: indexInfo and tipsInfo.
        super(bindingComponent, root, 2, (EditText) bindings[7], (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAvailable.setTag(null);
        this.fillMaxText = (TextView) bindings[2];
        this.fillMaxText.setTag(null);
        this.tvCard.setTag(null);
        this.tipsText = (TextView) bindings[4];
        this.tipsText.setTag(null);
        this.submitText = (TextView) bindings[5];
        this.submitText.setTag(null);
        this.recordsText = (TextView) bindings[6];
        this.recordsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        setViewModel((CashViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CashViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes all three branches of executeBindings run, since each mask (13, 14, 12)
            // includes it.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is indexInfo and 1 is tipsInfo; only field id 0 (the whole value) counts.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Setting 1 or 2 alone limits the next pass to the balance or the tips branch;
            // returning true lets the base class schedule that pass.
            mDirtyFlags |= localFieldId == 0 ? 1 : 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that lands during binding sets a fresh bit
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        CashViewModel viewModel = this.viewModel;
        // 13 is 8|4|1, so this runs on a full rebind, a new view model or an indexInfo change; a
        // tips-only change (flags 2) gives 2 & 13 = 0 and skips it.
        if ((dirtyFlags & 13) != 0) {
            ObservableField<MoneyIndexEntity> indexInfo = viewModel != null ? viewModel.indexInfo : null;
            // Moves the slot-0 listener to the current field, or drops it when the view model is
            // null.
            updateRegistration(0, indexInfo);
            MoneyIndexEntity index = indexInfo != null ? indexInfo.get() : null;
            // The available balance ends with one suffix character, which the view model strips.
            TextViewBindingAdapter.setText(tvAvailable, (index != null ? index.getMoney() : "0.00") + "元");
        }
        if ((dirtyFlags & 14) != 0) {
            ObservableField<TipsCashEntity> tipsInfo = viewModel != null ? viewModel.tipsInfo : null;
            updateRegistration(1, tipsInfo);
            TipsCashEntity tips = tipsInfo != null ? tipsInfo.get() : null;
            TextViewBindingAdapter.setText(tipsText, tips != null ? tips.getTips() : null);
        }
        // 12 is 8|4, so field changes never rebind the click handlers; only a new view model or a
        // full rebind does.
        if ((dirtyFlags & 12) != 0) {
            BindingCommand fillMaxCommand = viewModel != null ? viewModel.fillMaxCommand : null;
            BindingCommand openCardCommand = viewModel != null ? viewModel.openCardCommand : null;
            BindingCommand cashCommand = viewModel != null ? viewModel.cashCommand : null;
            BindingCommand openRecordsCommand = viewModel != null ? viewModel.openRecordsCommand : null;
            ViewAdapter.onClickCommand(fillMaxText, fillMaxCommand, false);
            ViewAdapter.onClickCommand(tvCard, openCardCommand, false);
            ViewAdapter.onClickCommand(submitText, cashCommand, false);
            ViewAdapter.onClickCommand(recordsText, openRecordsCommand, false);
        }
    }
}

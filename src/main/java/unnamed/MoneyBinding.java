/*
 * Data-binding implementation for a money screen driven by a MoneyViewModel. It maps twelve views,
 * binds four click commands, shows money figures from an observed index entity, and shows or hides
 * a level layout from an observed VIP level. mDirtyFlags bits record what changed: 1 index entity,
 * 2 VIP level, 4 view model set, 8 full refresh. Setters and field-change callbacks set bits under
 * the object lock. executeBindings takes and clears them, then recomputes only the view groups
 * whose masks intersect the taken bits.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.MoneyIndexEntity;
import com.fendato.superengine.ui.money.MoneyViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;

public class MoneyBinding extends MoneyBindingBase {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView balanceText;
    public final LinearLayout detailLayout;
    public final TextView indexText;
    public final LinearLayout levelLayout;
    public final LinearLayout rootLayout;
    public final TextView moneyText;
    public final TextView levelText;
    public final TextView ratioText;
    public final TextView totalText;
    public final TextView countText;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets the
     * flags to 8.
     */
    public long mDirtyFlags = -1;

    static {
        // Only the refresh layout is mapped by id, into slot 11. Slots 0 to 10 are read by
        // position in the constructor.
        sViewsWithIds.put(R.id.refreshLayout, 11);
    }

    public MoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields, matching the two ids handled in
        // onFieldChange. Slot 10 is the RecyclerView.
        super(bindingComponent, root, 2, (RecyclerView) bindings[10], (SmartRefreshLayout) bindings[11]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText = (TextView) bindings[1];
        this.balanceText.setTag(null);
        this.levelLayout = (LinearLayout) bindings[2];
        this.levelLayout.setTag(null);
        this.indexText = (TextView) bindings[3];
        this.indexText.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.moneyText.setTag(null);
        this.levelText = (TextView) bindings[5];
        this.levelText.setTag(null);
        this.ratioText = (TextView) bindings[6];
        this.ratioText.setTag(null);
        this.totalText = (TextView) bindings[7];
        this.totalText.setTag(null);
        this.detailLayout = (LinearLayout) bindings[8];
        this.detailLayout.setTag(null);
        this.countText = (TextView) bindings[9];
        this.countText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone intersects masks 12, 13 and 14 and also
            // triggers the layout manager setup, so everything is rebound.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the index entity and local field 1 is the VIP level, as registered by
        // updateRegistration in executeBindings. Any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelObservableLevel((ObservableField) object, fieldId);
        }
        return onChangeViewModelObservableIndex((ObservableField) object, fieldId);
    }

    private boolean onChangeViewModelObservableIndex(ObservableField<MoneyIndexEntity> observableField, int fieldId) {
        // Only fieldId 0 sets bit 1. Other ids return false and set nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelObservableLevel(ObservableField<Integer> observableField, int fieldId) {
        // Follows the same rule as the index callback, but sets bit 2 for the VIP level.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3, the view model, is accepted.
        if (3 != variableId) {
            return false;
        }
        setViewModel((MoneyViewModel) variable);
        return true;
    }

    @Override // unnamed.MoneyBindingBase
    public void setViewModel(MoneyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 alone reaches masks 12, 13 and 14, so a new view model refreshes the commands,
            // the entity texts and the level visibility together.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MoneyViewModel viewModel = this.viewModel;
        int recomNum = 0;
        String str2 = null;
        BindingCommand ruleCommand;
        BindingCommand cashCommand;
        BindingCommand inviteCommand;
        BindingCommand vipCommand;
        MoneyIndexEntity moneyIndexEntity;
        String money;
        boolean hasIndexEntity;
        String countTextJavaLangStringRecom_num;
        int levelLayoutAndroidViewViewGONEViewVISIBLE;
        String recom_ratio;
        // 15 is the union of bits 1, 2, 4 and 8. When none of them is set, the else branch nulls
        // every value and nothing below is rebound.
        if ((15 & dirtyFlags) != 0) {
            // Commands are re-read only when the view model was set or a full refresh is pending
            // (mask 12). A null view model leaves all four commands null, and they are passed to
            // the views that way.
            if ((12 & dirtyFlags) != 0 && viewModel != null) {
                ruleCommand = viewModel.ruleCommand;
                cashCommand = viewModel.cashCommand;
                inviteCommand = viewModel.inviteCommand;
                vipCommand = viewModel.vipCommand;
            } else {
                ruleCommand = null;
                vipCommand = null;
                cashCommand = null;
                inviteCommand = null;
            }
            if ((dirtyFlags & 13) != 0) {
                // updateRegistration points local field 0 at the current view model's observable,
                // so that observable's later changes come back through onFieldChange as bit 1.
                // With a null view model, null is registered.
                ObservableField<MoneyIndexEntity> observableField = viewModel != null ? viewModel.indexEntity : null;
                updateRegistration(0, observableField);
                moneyIndexEntity = observableField != null ? observableField.get() : null;
                if (moneyIndexEntity != null) {
                    money = moneyIndexEntity.getMoney();
                    recom_ratio = moneyIndexEntity.getRecom_ratio();
                    recomNum = moneyIndexEntity.getRecom_num();
                } else {
                    money = null;
                    recom_ratio = null;
                }
                hasIndexEntity = moneyIndexEntity != null;
                if ((dirtyFlags & 13) != 0) {
                    if (hasIndexEntity) {
                        // Bit 128 is set only in the local copy, and it gates the total_money read
                        // below when an entity exists.
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                // Example: with no entity, recomNum stays at its initial 0 and the text is "0人".
                // With recom_num 12 the text is "12人".
                countTextJavaLangStringRecom_num = recomNum + "人";
            } else {
                countTextJavaLangStringRecom_num = null;
                moneyIndexEntity = null;
                money = null;
                recom_ratio = null;
                hasIndexEntity = false;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Integer> observableField2 = viewModel != null ? viewModel.vipLevel : null;
                updateRegistration(1, observableField2);
                // safeUnbox turns a null Integer into 0, so a missing level is treated like any
                // level other than 1.
                int vipLevel = ViewDataBinding.safeUnbox(observableField2 != null ? observableField2.get() : null);
                boolean z2 = vipLevel == 1;
                if ((dirtyFlags & 14) != 0) {
                    if (z2) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the level layout shows only when the
                // VIP level equals 1.
                levelLayoutAndroidViewViewGONEViewVISIBLE = z2 ? 0 : 8;
            } else {
                levelLayoutAndroidViewViewGONEViewVISIBLE = 0;
            }
        } else {
            recom_ratio = null;
            ruleCommand = null;
            vipCommand = null;
            countTextJavaLangStringRecom_num = null;
            moneyIndexEntity = null;
            money = null;
            cashCommand = null;
            inviteCommand = null;
            levelLayoutAndroidViewViewGONEViewVISIBLE = 0;
            hasIndexEntity = false;
        }
        // Read only when bit 128 was set above, which requires mask 13 and a non-null entity.
        String total_money = ((dirtyFlags & 128) != 0 && moneyIndexEntity != null) ? moneyIndexEntity.getTotal_money() : null;
        // Without an index entity the total falls back to "0"
        String balanceTextJavaLangStringTotal_money = (dirtyFlags & 13) != 0 ? (hasIndexEntity ? total_money : "0") : str2;
        if ((dirtyFlags & 12) != 0) {
            // Each view gets one command: the balance text gets the rule command, the index text
            // the VIP command, the level text the cash command, and the detail layout the invite
            // command.
            ViewAdapter.onClickCommand(this.balanceText, ruleCommand, false);
            ViewAdapter.onClickCommand(this.indexText, vipCommand, false);
            ViewAdapter.onClickCommand(this.levelText, cashCommand, false);
            ViewAdapter.onClickCommand(this.detailLayout, inviteCommand, false);
        }
        if ((dirtyFlags & 14) != 0) {
            this.levelLayout.setVisibility(levelLayoutAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.moneyText, money);
            TextViewBindingAdapter.setText(this.ratioText, recom_ratio);
            TextViewBindingAdapter.setText(this.totalText, balanceTextJavaLangStringTotal_money);
            TextViewBindingAdapter.setText(this.countText, countTextJavaLangStringRecom_num);
        }
        if ((dirtyFlags & 8) != 0) {
            // The layout manager is installed only on a full refresh (bit 8), not when only the
            // view model changes.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear(1, false));
        }
    }
}

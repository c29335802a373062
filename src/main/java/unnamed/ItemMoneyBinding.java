/*
 * Fills one bill row from a BillsEntity.ArylistBean: title, add time, remark and price in four
 * text views under a LinearLayout root. setObj stores the bean in the inherited mObj, and
 * setVariable with id 1 routes to it. Both set bit 1 of mDirtyFlags, and invalidateAll sets bit 2.
 * executeBindings writes all four texts when either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.entity.BillsEntity;

/**
 * Binding of item_money: title, time, remark and amount of one bill. Bit 1 of mDirtyFlags is obj.
 */
public class ItemMoneyBinding extends BillItemBinding {
    public static final IncludedLayouts sIncludes = null;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView remarkText;
    public final TextView priceText;
    /**
     * Holds -1 only until the constructor's invalidateAll sets 2 (full rebind); after that its
     * values are 0, 1, 2 or 3.
     */
    public long mDirtyFlags = -1;

    public ItemMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    /**
     * The base receives no views; all five are kept here from the 5 slots mapBindings filled, with
     * the root at 0 and the texts at 1 to 4.
     */
    private ItemMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.priceText = (TextView) bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        if (1 != variableId) {
            return false;
        }
        setObj((BillsEntity.ArylistBean) variable);
        return true;
    }

    @Override
    public void setObj(@Nullable BillsEntity.ArylistBean obj) {
        this.mObj = obj;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // notifyPropertyChanged(1) tells property listeners about variable 1, and requestRebind
        // lets the framework run executeBindings later rather than now, so several setObj calls
        // before that pass collapse into one update.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillsEntity.ArylistBean obj = mObj;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleText, obj != null ? obj.getTitle() : null);
            TextViewBindingAdapter.setText(timeText, obj != null ? obj.getAdd_time() : null);
            TextViewBindingAdapter.setText(remarkText, obj != null ? obj.getRemark() : null);
            TextViewBindingAdapter.setText(priceText, obj != null ? obj.getPrice() : null);
        }
    }
}

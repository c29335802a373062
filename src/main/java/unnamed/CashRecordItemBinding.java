/*
 * Data binding for the item_cash_record layout, holding one CashRecordEntity.ArylistBean as its
 * variable. Every inflate overload ends in inflateInternal with that layout id. The bind overloads
 * end in ViewDataBinding's bind. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

import com.fendato.superengine.entity.CashRecordEntity;

/**
 * Binding for the item_cash_record layout; getObj returns only what a subclass's setObj stores in
 * mObj.
 */
public abstract class CashRecordItemBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setObj assigns it.
     */
    public CashRecordEntity.ArylistBean mObj;

    /**
     * Passes the binding component, root view and count of observed local fields straight to
     * ViewDataBinding.
     */
    public CashRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setObj(@Nullable CashRecordEntity.ArylistBean obj);

    @Nullable
    public CashRecordEntity.ArylistBean getObj() {
        return mObj;
    }

    @NonNull
    public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_cash_record, root, attachToRoot, component);
    }

    /**
     * Uses no parent and does not attach, so the caller must add the returned binding's root view
     * to a hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static CashRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_cash_record, null, false, component);
    }

    /**
     * Throws ClassCastException if the view was not inflated from item_cash_record.
     */
    public static CashRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CashRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from item_cash_record.
        return (CashRecordItemBinding) bind(component, view, R.layout.item_cash_record);
    }
}

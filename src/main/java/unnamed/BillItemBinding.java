package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.BillsEntity;

/**
 * Binding base of item_money, one row of the wallet's bills; variable obj (id 1).
 */
public abstract class BillItemBinding extends ViewDataBinding {
    public BillsEntity.ArylistBean mObj;

    public BillItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setObj(@Nullable BillsEntity.ArylistBean obj);
}

package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.VIPPackageEntity;

/**
 * Binding of one VIP package card (item_vip) with its VIPPackageEntity.ArylistBean: the validity
 * text and the struck-through original price.
 */
public abstract class PackageItemBindingBase extends ViewDataBinding {
    public final TextView tvTime;
    public final AppCompatTextView tvPrePrice;
    public VIPPackageEntity.ArylistBean obj;

    protected PackageItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvTime,
                                     AppCompatTextView tvPrePrice) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
        this.tvPrePrice = tvPrePrice;
    }

    public abstract void setObj(VIPPackageEntity.ArylistBean obj);
}

package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.entity.CitySearchEntity;

/**
 * Binding base of item_contacts (one search result): variables obj (1) and type (2), the call button
 * found by id.
 */
public abstract class CitySearchBindingBase extends ViewDataBinding {
    public final LinearLayout callPhone;
    public CitySearchEntity.ArylistBean obj;
    public String type;

    public CitySearchBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout callPhone) {
        super(bindingComponent, root, localFieldCount);
        this.callPhone = callPhone;
    }

    public abstract void setObj(CitySearchEntity.ArylistBean obj);

    public abstract void setType(String type);
}

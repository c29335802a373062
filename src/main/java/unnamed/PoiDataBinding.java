package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Binding base of item_location (one place found by the POI search): variable obj (1).
 */
public abstract class PoiDataBinding extends ViewDataBinding {
    public PoiInfo poiInfo;

    public PoiDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setObj(PoiInfo obj);
}

/*
 * Shows a point of interest's name and address in a two-line item layout. setObj stores a PoiInfo,
 * marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes
 * and clears the flags under the lock and, when either bit is set, writes both texts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.baidu.mapapi.search.core.PoiInfo;

public class PoiItemBinding extends PoiDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are reached through their binding tags: slot 0 is the root,
     * 1 the name and 2 the address.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public PoiItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PoiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange has nothing to watch and returns
        // false.
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressView = (TextView) bindings[2];
        this.addressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the id this binding treats as the item, matching the property setObj announces;
        // any other id returns false.
        if (1 == variableId) {
            setObj((com.baidu.mapapi.search.core.PoiInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setObj(com.baidu.mapapi.search.core.PoiInfo Obj) {
        this.poiInfo = Obj;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the flags are copied and cleared under the lock, a setObj call made during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoiInfo obj = poiInfo;
        String objAddress = null;
        String objName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both views are given null text.
                if (obj != null) {
                    objAddress = obj.getAddress();
                    objName = obj.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, objName);
            TextViewBindingAdapter.setText(this.addressView, objAddress);
        }
    }

    /**
     * These final fields are assigned in the private constructor from the mapped views.
     */
    public final TextView nameView;
    public final TextView addressView;
}

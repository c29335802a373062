/*
 * Binds a city search list item: four text views show an entry's name, address, distance and
 * telephone, and the distance view is hidden when the type string is "SUPER_CUSTOMERS". setObj and
 * setType store a variable, set its dirty bit (1 or 2) and request a rebind, while invalidateAll
 * sets bit 4, which stands for every variable. executeBindings takes and clears the flags under
 * the lock. It then updates only the views whose bits are set: mask 5 selects the entry's text and
 * mask 6 the distance visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.CitySearchEntity;

public class CitySearchItemBinding extends CitySearchBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the call_phone view id to slot 5 of the array built by mapBindings, the slot the
     * private constructor hands to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView addressText;

    public final TextView distanceText;

    public final TextView nameText;

    public final TextView telephoneText;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.call_phone, 5);
    }

    public CitySearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CitySearchEntity.ArylistBean obj = this.obj;
        String addressGet = null;
        String type = this.type;
        int distanceVisibility = View.VISIBLE;
        String distanceGet = null;
        String name = null;
        String telephoneGet = null;

        // Mask 5 is bit 1 (obj) or bit 4 (all). With a null obj every string stays null, so all
        // four text views receive null instead of keeping their old values.
        if ((dirtyFlags & 5) != 0) {
            if( obj!= null ){
                name = obj.getName();
                telephoneGet = obj.getTelephone();
                distanceGet = obj.getDistance();
                addressGet = obj.getAddress();
            }
        }


        // Mask 6 is bit 2 (type) or bit 4 (all). A null type counts as not matching, so the
        // distance stays VISIBLE.
        if ((dirtyFlags & 6) != 0) {
            boolean equalStr = false;
            if( type != null ){
                equalStr = type.equals("SUPER_CUSTOMERS");
            }
            if ((dirtyFlags & 6) != 0) {
                if( equalStr != false ){
                    dirtyFlags |= 16L;
                }else{
                    dirtyFlags |= 8L;
                }
            }
            // the distance is hidden for super customers
            if( equalStr != false ){
                distanceVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(addressText, addressGet);
            TextViewBindingAdapter.setText(distanceText, distanceGet);
            TextViewBindingAdapter.setText(telephoneText, telephoneGet);
        }
        if ((dirtyFlags & 6) != 0) {
            this.distanceText.setVisibility(distanceVisibility);
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Variable id 1 expects an ArylistBean and id 2 a String, and a value of another type
        // fails the cast. Unknown ids return false so the caller knows nothing was set.
        if (1 == variableId){
            setObj((CitySearchEntity.ArylistBean) variable);
        }else if (2 == variableId) {
            setType((String) variable);
        }else {
            result = false;
        }
        return result;
    }

    @Override
    public void setObj(CitySearchEntity.ArylistBean obj) {
        this.obj = obj;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setType(String type) {
        this.type = type;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private CitySearchItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Slot 5, the call_phone view, goes to the base class, while slots 0 to 4 hold the root
        // and the four text views kept here.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.distanceText = (TextView) bindings[3];
        this.distanceText.setTag(null);
        this.telephoneText = (TextView) bindings[4];
        this.telephoneText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the current variables.
        invalidateAll();
    }
}

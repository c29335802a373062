/*
 * Data binding for the friend detail layout: it maps the root and five id'd views into fields that
 * the view model fills itself. There are no expressions, so executeBindings only clears the flags.
 * setViewModel still stores the model, sets bit 1, notifies variable 3 and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.friend.FriendDetailViewModel;

/**
 * act_friend_detail: no expressions; the view model fills the views. Bits of dirtyFlags: 1 is the view model, 2 a full rebind.
 */
public class ActFriendDetailBinding extends ActivityFriendDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 1 to 5; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootFriendCircle, 1);
        sViewsWithIds.put(R.id.tvMyCard, 2);
        sViewsWithIds.put(R.id.imgAvatarDetail, 3);
        sViewsWithIds.put(R.id.tvUserNameDetail, 4);
        sViewsWithIds.put(R.id.tvSendCount, 5);
    }

    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x2.
     */
    public long dirtyFlags = -1;

    public ActFriendDetailBinding(DataBindingComponent component, View root) {
        // 6 slots, 0 through 5, are filled from the view tree.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActFriendDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable fields are tracked, so onFieldChange never has work to do.
        super(component, root, 0
                , (ImageView) bindings[3]
                , (View) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((FriendDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flags is what makes hasPendingBindings return false
        // after a pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

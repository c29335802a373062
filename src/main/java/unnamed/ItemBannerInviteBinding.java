/*
 * Binds one invite poster page. The poster image follows obj, while the view model is stored for
 * ShareItemBinding without changing any view here. Setters record bits in dirtyFlags and request a
 * rebind. executeBindings takes the bits under the lock and reloads the image only when obj or a
 * full rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.ShareEntity;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * item_banner_invite: one invite poster (obj) with room for the QR code (icon), inside the view
 * "picture" that is captured for saving and sharing. Bits of dirtyFlags: 1 is obj, 2 the view
 * model, 4 a full rebind.
 */
public class ItemBannerInviteBinding extends ShareItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.picture, 2);
        // Slots 1 to 3 are found by id; slot 0 is the root layout, found by its binding tag.
        sViewsWithIds.put(R.id.imageView, 3);
    }

    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public ItemBannerInviteBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBannerInviteBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base class receives icon, picture and imageView in that order, from slots 1, 2 and
        // 3.
        super(component, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
            dirtyFlags = 0x4L;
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
        // Id 1 is obj and id 3 is the view model; any other id returns false.
        if (1 == variableId) {
            setObj((ShareEntity.SharesBean) variable);
        } else if (3 == variableId) {
            setViewModel((ShareEntity) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setObj(ShareEntity.SharesBean obj) {
        this.obj = obj;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ShareEntity viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Because the flags are cleared under the lock, a setter that races this pass marks a
            // fresh bit for the next one.
            dirtyFlags = 0;
        }
        // Mask 5 covers bits 1 and 4. Flags 2 (only the model changed) gives 2 & 5 = 0 and skips
        // the image, while flags 1 or 4 reloads it.
        ShareEntity.SharesBean obj = this.obj;
        String imgUrl = null;
        // Only the poster is bound; the QR code in icon is drawn by the page's adapter.
        if ((flags & 0x5L) != 0) {
            // A null obj still reaches setImageUri, with a null address.
            if (obj != null) {
                imgUrl = obj.getImg_url();
            }
            ViewAdapter.setImageUri(this.imageView, imgUrl, 0);
        }
    }
}

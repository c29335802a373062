/*
 * Binding for a post dialog with no variables or expressions: the constructor looks up seven views
 * by id once, and the dirty-flag methods only track whether the first, empty, binding pass has
 * run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

/**
 * dialog_friend_content: a pushed post; no variables.
 */
public class DialogFriendContentBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the array that mapBindings fills; slot 0 is left for the root,
        // so imgClose lands in slot 1 and tvSend in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.imgAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvDetail, 5);
        sViewsWithIds.put(R.id.tvNext, 6);
        sViewsWithIds.put(R.id.tvSend, 7);
    }

    public final ImageView imgAvatar;
    public final ImageView imgClose;
    public final TextView tvContent;
    public final TextView tvDetail;
    public final TextView tvName;
    public final TextView tvNext;
    public final TextView tvSend;
    public final FrameLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    public long dirtyFlags = -1;

    public DialogFriendContentBinding(DataBindingComponent component, View root) {
        // The count 8 is the root plus the seven id slots; a smaller count would leave the higher
        // slots out of the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogFriendContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.imgAvatar = (ImageView) bindings[2];
        this.imgClose = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[4];
        this.tvDetail = (TextView) bindings[5];
        this.tvName = (TextView) bindings[3];
        this.tvNext = (TextView) bindings[6];
        this.tvSend = (TextView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag stops the library from treating the root as a bound view when it
        // binds again.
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
            // A single set bit is enough, since executeBindings has nothing to compute and only
            // clears the flags.
            dirtyFlags = 0x1L;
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
        // The layout has no variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}

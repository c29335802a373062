/*
 * Binding for the share dialog with no variables. It maps six views by id, including the left and
 * right target images, and holds the FrameLayout root. Its flags only track the empty binding
 * pass, so click handling and content are set by callers through the fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

/**
 * dialog_select_share: WeChat timeline (left) and chat (right) targets; no variables.
 */
public class DialogSelectShareBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // contentLayout, the panel holding the targets, takes slot 1; the texts and images take
        // slots 2 to 6 in layout order.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.leftImage, 3);
        sViewsWithIds.put(R.id.subtitleText, 4);
        sViewsWithIds.put(R.id.rightImage, 5);
        sViewsWithIds.put(R.id.footerText, 6);
    }

    /**
     * These casts fix the view types the layout must use: contentLayout a RelativeLayout, the two
     * images ImageViews.
     */
    public final RelativeLayout contentLayout;
    public final TextView footerText;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final FrameLayout rootLayout;
    /**
     * Initially -1 so the binding is pending until its first pass.
     */
    public long dirtyFlags = -1;

    public DialogSelectShareBinding(DataBindingComponent component, View root) {
        // Seven slots: the root plus six ids; the count must exceed the highest slot, 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogSelectShareBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Each field reads the slot its id was mapped to above, for example leftImage from 3 and
        // rightImage from 5.
        this.contentLayout = (RelativeLayout) bindings[1];
        this.footerText = (TextView) bindings[6];
        this.leftImage = (ImageView) bindings[3];
        this.rightImage = (ImageView) bindings[5];
        this.subtitleText = (TextView) bindings[4];
        this.titleText = (TextView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag keeps the library from handling the root as a bound view on
        // later passes.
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
            // A single bit marks one pending pass.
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
            // Resetting the flags is the whole pass.
            dirtyFlags = 0;
        }
    }
}

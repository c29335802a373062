/*
 * Binding for the message dialog layout. The constructor maps five views by id into fields. Since
 * there are no variables or expressions, nothing is ever pending and executeBindings does nothing.
 * DialogBaseBinding reuses this class for another layout, so that layout must carry the same five
 * ids with the same view types.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendato.superengine.R;

/**
 * Binding of layout dialog_message, the view of MessageDialog: title, content, image and the two
 * buttons; no expressions.
 */
public class DialogMessageBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers follow the field order: tv_title in 1 through tv_sure in 5, with slot 0 for the
     * root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_content, 2);
        viewsWithIds.put(R.id.iv_image, 3);
        viewsWithIds.put(R.id.tv_cancel, 4);
        viewsWithIds.put(R.id.tv_sure, 5);
    }

    public final TextView tvTitle;
    public final TextView tvContent;
    public final ImageView ivImage;
    public final TextView tvCancel;
    public final TextView tvSure;

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DialogMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 has its tag cleared next, so that it is not mistaken for a bound view
        // on a later bind.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        tvTitle = (TextView) bindings[1];
        tvContent = (TextView) bindings[2];
        ivImage = (ImageView) bindings[3];
        tvCancel = (TextView) bindings[4];
        tvSure = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No flags are kept; this only asks the library to schedule a pass, and that pass finds
        // nothing pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no expression in the layout could ever need re-evaluating.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every id reports as unhandled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}

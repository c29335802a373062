/*
 * Binding for a QR picture dialog with no variables. It looks up close, image, save and a demo
 * group by id once in the constructor. The dirty flag only tracks the empty binding pass, so
 * callers load the picture and set clicks through the fields.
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
 * dialog_select_qr: a card's WeChat QR picture; no variables.
 */
public class DialogSelectQrBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.imgQr, 2);
        sViewsWithIds.put(R.id.groupDemo, 3);
        sViewsWithIds.put(R.id.ivSave, 4);
    }

    /**
     * Typed as a plain View, so whatever view carries groupDemo in the layout is accepted.
     */
    public final View groupDemo;
    public final ImageView imgQr;
    public final ImageView ivClose;
    /**
     * Cast to TextView despite its name, so the layout's ivSave view must be a TextView or a
     * subclass, else the constructor throws ClassCastException.
     */
    public final TextView ivSave;
    public final FrameLayout rootLayout;
    /**
     * All bits set at start, so the binding counts as pending.
     */
    public long dirtyFlags = -1;

    public DialogSelectQrBinding(DataBindingComponent component, View root) {
        // Five slots: root at 0 and four ids, with ivClose in 1 and ivSave in 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSelectQrBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.groupDemo = (View) bindings[3];
        this.imgQr = (ImageView) bindings[2];
        this.ivClose = (ImageView) bindings[1];
        this.ivSave = (TextView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared so the library does not bind it as a tagged view later.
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
            // One pending pass is marked, and requestRebind schedules it.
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
            // The pass only resets the flags, since no view value depends on data.
            dirtyFlags = 0;
        }
    }
}

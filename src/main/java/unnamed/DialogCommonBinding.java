/*
 * Abstract base binding for the confirmation dialog layouts, holding the title, the content, a
 * time row with its text, and the cancel and confirm buttons. Subclasses find these views and hand
 * them to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of AgreementDialog layouts: title, content, cancel/sure and the time row.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
    public final LinearLayout showTime;
    public final TextView tvCancel;
    public final TextView tvContent;
    public final TextView tvSure;
    public final TextView tvTime;
    public final TextView tvTitle;

    /**
     * DialogPopupFriendBinding passes views in exactly this parameter order, and five of them are
     * TextViews, so reordering parameters would swap views without any cast error.
     */
    protected DialogCommonBinding(DataBindingComponent component, View root, int localFieldCount,
            LinearLayout showTime,
            TextView tvCancel,
            TextView tvContent,
            TextView tvSure,
            TextView tvTime,
            TextView tvTitle) {
        super(component, root, localFieldCount);
        this.showTime = showTime;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
}

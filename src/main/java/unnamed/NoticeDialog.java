/*
 * Dialog showing a title, a time and a text, with a sure button and an optional cancel button,
 * configured through chained setters that only store fields. Dialog runs onCreate on the first
 * show; it inflates the layout given to setView, copies the fields into views and wires both
 * buttons to call the listener and then dismiss. Setters called after that first show do not reach
 * the views.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fendato.superengine.R;

/**
 * Builder-style dialog that shows one notice: title, time and text, with a sure and a cancel
 * button (the twin of MessageDialog). Call the setters before show().
 */
public class NoticeDialog extends Dialog {
    public int layoutId;
    public String title;
    public String time;
    public String content;
    public String sureText;
    public boolean onlySure;
    public ActionListener listener;

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView must have set layoutId beforehand, and the layout must contain tv_title,
        // tv_time, tv_content, tv_sure and tv_cancel, or the lookups below return null.
        View root = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window takes full width and content height, and the transparent background lets
            // the layout's own shape show.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_time)).setText(time);
        ((TextView) root.findViewById(R.id.tv_content)).setText(content);
        TextView sure = root.findViewById(R.id.tv_sure);
        TextView cancel = root.findViewById(R.id.tv_cancel);
        // A null sureText keeps whatever text the layout gives the sure button.
        if (sureText != null) {
            sure.setText(sureText);
        }
        // setOnlySure has no way to be undone, so once it is called the cancel button stays
        // hidden.
        cancel.setVisibility(onlySure ? View.GONE : View.VISIBLE);
        // The listener is optional; the dialog closes on either button whether or not one is set.
        sure.setOnClickListener(v -> {
            if (listener != null) listener.onSure();
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
    }

    public NoticeDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NoticeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeDialog setTime(String time) {
        this.time = time;
        return this;
    }

    public NoticeDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeDialog setSureTitle(String sureText) {
        this.sureText = sureText;
        return this;
    }

    public NoticeDialog setOnlySure() {
        this.onlySure = true;
        return this;
    }

    public NoticeDialog addClickListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ActionListener {
        void onCancel();

        void onSure();
    }
}

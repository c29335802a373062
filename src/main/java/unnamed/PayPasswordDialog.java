/*
 * Shows a password prompt whose layout, title and listener are stored by chained setters and read
 * only in onCreate, so setView, setTitle and addClickListener must run before show(). onCreate
 * inflates the chosen layout as a DialogPaymentPwdBinding, makes the window full width on a
 * transparent background, and wires the sure and cancel views. Either button tells the listener,
 * if one is set, and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

/**
 * Builder-style dialog asking for the pay password, like MessageDialog: setters store fields that
 * onCreate reads, so call them before show().
 */
public class PayPasswordDialog extends Dialog {

    public Context context;

    public DialogPaymentPwdBinding binding;

    public PasswordListener listener;

    public String title;

    public int layoutId;

    public PayPasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Hands over the field's text as typed, which may be empty; the dialog closes even when no
     * listener is set.
     */
    private void onSureClick(View v) {
        if (listener != null) {
            listener.onSure(binding.etPassword.getText().toString());
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId must name a layout whose binding is DialogPaymentPwdBinding, because the result
        // is assigned to that type and its etPassword, tvTitle, tvSure and tvCancel are used.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        binding.tvSure.setOnClickListener(this::onSureClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    public PayPasswordDialog setView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public PayPasswordDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PayPasswordDialog addClickListener(PasswordListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PasswordListener {
        void onSure(String password);

        void onCancel();
    }
}

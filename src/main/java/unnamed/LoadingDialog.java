/*
 * Loading dialog with a transparent window that the user cannot cancel, shown over a screen while
 * work runs. getInstance hands back one dialog per context and creates it when the weakly held one
 * is gone. setTitle writes the message text into the inflated layout.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.fendato.superengine.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The modal "loading" dialog of a screen (layout dialog_loading): one per context.
 */
public class LoadingDialog extends Dialog {
    // The dialog holds its context, so the map holds it weakly too, or no entry would ever go.
    private static final WeakHashMap<Context, WeakReference<LoadingDialog>> INSTANCES = new WeakHashMap<>();

    public static LoadingDialog getInstance(Context context) {
        WeakReference<LoadingDialog> ref = INSTANCES.get(context);
        // Either the map has no entry or the dialog was collected; in both cases a fresh dialog is
        // built and replaces the entry.
        LoadingDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new LoadingDialog(context);
            INSTANCES.put(context, new WeakReference<>(dialog));
        }
        return dialog;
    }

    private final BaseBinding binding;

    public LoadingDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);
        setContentView(binding.getRoot());
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public LoadingDialog setTitle(String title) {
        binding.tvMessage.setText(title);
        return this;
    }

    @Override
    public void show() {
        Context context = getContext();
        // Showing a window over a finishing activity can fail with a bad window token, so show
        // does nothing in that case.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}

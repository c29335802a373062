/*
 * Shows a pop-up attached to an anchor view with three phone-type options, colours the one whose
 * code matches the shared telType value, and on a tap writes that option's code into telType and
 * closes. Because the field belongs to the caller, whatever observes it sees the new pick.
 */
package com.fendato.superengine.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.fendato.superengine.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * The phone-type filter of the searches (VIP only): 2 all numbers, 1 mobile numbers only, 3 fixed
 * lines only. The pick is written into telType.
 */
public class CustomAttachPopupVIPFilter extends AttachPopupView {
    /**
     * Held by the caller; read once in onCreate to mark the current pick, then written on each
     * tap.
     */
    private final ObservableField<Integer> telType;

    public CustomAttachPopupVIPFilter(@NonNull Context context, ObservableField<Integer> telType) {
        super(context);
        this.telType = telType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_attach_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // ids and types are parallel arrays: index i pairs a view with its code, so both must keep
        // the same order and length (i = 1 pairs tvFilterMobile with 1).
        int[] ids = {R.id.tvFilterAll, R.id.tvFilterMobile, R.id.tvFilterFixed};
        int[] types = {2, 1, 3};
        for (int i = 0; i < ids.length; i++) {
            TextView option = findViewById(ids[i]);
            int type = types[i];
            // If telType is still null, no option is marked and all three stay black.
            boolean checked = telType.get() != null && telType.get() == type;
            option.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.theme_color : R.color.black_color));
            // Each listener captures its own copy of type from this pass of the loop, so a tap on
            // tvFilterFixed writes 3.
            option.setOnClickListener(v -> {
                telType.set(type);
                dismiss();
            });
        }
    }
}

/*
 * Shows a centred pop-up with the given message, or the layout's own text when the message is null
 * or empty, plus a close button and an open button that also starts VipActivity with a "title"
 * extra. A subclass that swaps the layout must keep the three view ids looked up here.
 */
package com.fendato.superengine.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.my.VipActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the user that the VIP level does not allow this (the server's message) and offers the VIP
 * centre.
 */
public class CustomAttachPopupVIPOpenTips extends CenterPopupView {
    private final String message;

    public CustomAttachPopupVIPOpenTips(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_center_vip_open_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tvVipTipsContent);
        // An empty or null message leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(message)) content.setText(message);
        findViewById(R.id.tvVipTipsClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvVipTipsOpen).setOnClickListener(v -> {
            // The pop-up is dismissed before the activity starts, so it is not left open behind
            // the VIP page.
            dismiss();
            Intent intent = new Intent(getContext(), VipActivity.class);
            intent.putExtra("title", "会员中心");
            getContext().startActivity(intent);
        });
    }
}

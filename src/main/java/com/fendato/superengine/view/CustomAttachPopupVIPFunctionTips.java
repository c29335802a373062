package com.fendato.superengine.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fendato.superengine.R;

/**
 * Tells the user that a function is for VIP members (the text of the layout, or the given one) and
 * offers the VIP centre, as {@link CustomAttachPopupVIPOpenTips} does.
 */
public class CustomAttachPopupVIPFunctionTips extends CustomAttachPopupVIPOpenTips {

    public CustomAttachPopupVIPFunctionTips(@NonNull Context context, String message) {
        super(context, message);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_center_vip_function_tips;
    }
}

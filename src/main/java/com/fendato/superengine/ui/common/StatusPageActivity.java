/*
 * Result page shown after an account, payment or friend-circle action. start() packs the action
 * type, a status title and an optional extra line into the intent; the title is also sent as
 * "title" so the base-class title bar shows it. initData copies these into StatusPageViewModel and
 * the binding, and for the two friend-circle types asks the view model to fetch remaining-use
 * counts. When the page is destroyed after a login-password change, it opens the login screen and
 * logs the user out.
 */
package com.fendato.superengine.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;
import com.fendato.superengine.ui.user.LoginActivity;

import unnamed.StatusBindingBase;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

/**
 * 操作状态结果的页面
 */
public class StatusPageActivity extends CommonActivity<StatusBindingBase, StatusPageViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_status_page;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Type keys carried in the "type" extra and compared in initData, onDestroy and the view
     * model's finishPage.
     */
    public static final String TYPE_CARD_MANAGEMENT = "card_management";
    public static final String TYPE_SET_PAY_PWD = "set_pay_pwd";
    public static final String TYPE_CHANGE_PAY_PWD = "change_pay_pwd";
    public static final String TYPE_CHANGE_LOGIN_PWD = "change_login_pwd";
    public static final String TYPE_CASH = "cash";
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_FRIEND_SEND = "type_friend_send";//好友主动给user发送圈
    public static final String TYPE_FRIEND_POPUP = "type_friend_popup";//好友主动给user弹屏
    public static final String TYPE_REPORT = "type_report";//举报
    public static final String TYPE_EDIT_FRIEND_CARD = "type_edit_friend_card";//编辑名片


    public static void start(Context context, String type, String statusTitle, String extra) {
        Intent intent = new Intent(context, StatusPageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("statusTitle", statusTitle);
        // Duplicated under "title" because CommonActivity reads that key for the title bar.
        intent.putExtra("title", statusTitle);
        intent.putExtra("extra", extra);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before getExtraStr, whose response callback writes into binding.
        viewModel.setBinding(binding);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        String type = bundle.getString("type");
        // Empty or missing values are skipped, so type keeps the view model's initial empty
        // string.
        if (!TextUtils.isEmpty(type)) {
            viewModel.type.set(type);
        }
        String statusTitle = bundle.getString("statusTitle");
        if (!TextUtils.isEmpty(statusTitle)) {
            viewModel.statusTitle.set(statusTitle);
        }
        String extra = bundle.getString("extra");
        // Unlike type and statusTitle, an empty extra still makes the view visible; only a missing
        // extra leaves it as the layout sets it.
        if (extra != null) {
            binding.tvExtra.setVisibility(View.VISIBLE);
            binding.tvExtra.setText(extra);
        }
        //好友发送圈或弹屏时，获取剩余次数
        if (TYPE_FRIEND_SEND.equals(type) || TYPE_FRIEND_POPUP.equals(type)) {
            // The counts returned by the server replace any extra text set above.
            viewModel.getExtraStr();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a null type; an empty type matches no case and does nothing.
        if (viewModel.type != null && viewModel.type.get() != null) {
            switch (viewModel.type.get()) {
                // Handled in onDestroy so leaving the page by any route after a login-password
                // change opens the login screen and then calls logout.
                case StatusPageActivity.TYPE_CHANGE_LOGIN_PWD:
                    ToastUtils.showShort("登录密码变更，请重新登录");
                    startActivity(LoginActivity.class);
                    UserManager.logout();
                    break;
            }
        }
    }


}

/*
 * Launch screen that decides where a fresh start goes. A boolean "firstBoot" flag in the
 * "GlobalConfigure" preferences is read as true when unset. On a first launch it shows the
 * privacy-policy dialog; otherwise it waits two seconds and then routes on. The policy dialog and
 * the refusal dialog open each other and cannot be dismissed by Back or outside taps, so the only
 * ways out are accepting, which clears the flag and starts the delay, or quitting the process.
 * After the delay, login state picks the main or login screen.
 */
package com.fendato.superengine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fendato.superengine.R;
import com.fendato.superengine.ui.main.MainActivity;
import com.fendato.superengine.ui.user.LoginActivity;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.MessageDialog;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.UserManager;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * 沉浸式状态栏
     */
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Added ahead of setContentView so the window is created with a translucent navigation
        // bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initImmersionBar();
        //获取是否第一次启动，如果是，则弹出隐私协议，否则直接登录 or 主页
        boolean firstBoot = SPUtils.getInstance("GlobalConfigure").getBoolean("firstBoot", true);
        // The default of true means an install that has never stored the flag is treated as a
        // first launch.
        if (firstBoot) {
            privacyPolicyDialog();
        } else {
            jumpHome();
        }

    }

    /**
     * Runs after the splash delay; finish() removes the splash screen so Back from the next screen
     * does not return here.
     */
    private void navigateToHomeOrLogin() {
        if (UserManager.isLogin()) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        }
        finish();
    }

    private void jumpHome() {
        // The Handler is bound to the calling thread, which is the UI thread both from onCreate
        // and from the dialog button, so navigation runs there 2000 ms later.
        new Handler().postDelayed(this::navigateToHomeOrLogin, 2000);
    }

    /**
     * 隐私协议
     */
    private void privacyPolicyDialog() {
        Dialog dialog = new MessageDialog(this)
                .setView(R.layout.dialog_message)
                .setTitleRes(R.string.hint_use_sp)
                .setContentHtml(R.string.empty_string)
                .setSureTitle("同意并使用")
                .setCancelTitle("不同意")
                .addClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onSure() {
                        // The flag is cleared only on acceptance, so refusing and exiting leaves
                        // the next launch showing this dialog again.
                        SPUtils.getInstance("GlobalConfigure").put("firstBoot", false);
                        jumpHome();
                    }

                    @Override
                    public void onCancel() {
                        // Refusing does not close the app directly; it opens a second dialog that
                        // offers to go back or exit.
                        privacyPolicyRefuseDialog();
                    }
                });
        // Both settings are off so the dialog can only be left through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 拒绝隐私协议时的提示
     */
    private void privacyPolicyRefuseDialog() {
        Dialog dialog = new MessageDialog(this)
                .setView(R.layout.dialog_message)
                .setTitleRes(R.string.hint_use_sp)
                .setContentHtml(R.string.hint_use_sp_not)
                .setSureTitle("去同意")
                .setCancelTitle("退出应用")
                .addClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onSure() {
                        // Reopens the policy dialog, so the two dialogs can alternate until the
                        // user accepts or exits.
                        privacyPolicyDialog();
                    }

                    @Override
                    public void onCancel() {
                        // Exit path for a user who declines twice; firstBoot is still true here.
                        System.exit(0);
                        Process.killProcess(Process.myPid());
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


}

/*
 * Backs the settings screen: commands open the two password-change screens and the agreement web
 * pages, clear the disk cache after confirmation, and log out. onCreate sets the version label and
 * computes the cache size, and clearing the cache calls refreshCache again so the label follows.
 * Logout clears the push registration on the server and then goes to login whatever the reply.
 */
package com.fendato.superengine.ui.my;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.WebViewActivity;
import com.fendato.superengine.ui.user.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CacheUtils;
import io.reactivex.disposables.Disposable;
import unnamed.MessageDialog;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;
import unnamed.ViewBindingBase;

public class SettingViewModel extends CommonViewModel<ViewBindingBase> {
    //事件
    public BindingCommand<?> changeLoginPwdCommand = new BindingCommand<>(() -> openChangeLoginPwd());
    public BindingCommand<?> changePayPwdCommand = new BindingCommand<>(() -> openChangePayPwd());
    public BindingCommand<?> logoutCommand = new BindingCommand<>(() -> logout());
    public BindingCommand<?> clearCacheCommand = new BindingCommand<>(() -> confirmClearCache());
    public BindingCommand<?> privacyCommand = new BindingCommand<>(() -> openPrivacy());
    public BindingCommand<?> userAgreementCommand = new BindingCommand<>(() -> openUserAgreement());

    //数据
    public ObservableField<String> version = new ObservableField<>();
    /**
     * "0M" is shown until refreshCache runs and is also its fallback when the size can't be read.
     */
    public ObservableField<String> cacheSize = new ObservableField<>("0M");

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    private void openChangeLoginPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改登录密码");
        // The type extra tells ChangePwdActivity which password it changes; the same screen serves
        // both commands.
        bundle.putString("type", ChangePwdActivity.TYPE_CHANGE_LOGIN_PWD);
        startActivity(ChangePwdActivity.class, bundle);
    }

    private void openChangePayPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "修改交易密码");
        bundle.putString("type", ChangePwdActivity.TYPE_CHANGE_PAY_PWD);
        startActivity(ChangePwdActivity.class, bundle);
    }

    /**
     * An empty regid is sent to detach this device. Login opens before UserManager.logout runs,
     * in onComplete, which a failed request also runs.
     */
    private void logout() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("regid", "");

        ApiRequest.post("/system/setRegid", params, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {

            }

            @Override
            public void onError(Throwable throwable) {
                onComplete();
            }

            @Override
            public void onComplete() {
                // The reply body is ignored, so any completed request, accepted or not, leads to
                // login.
                startActivity(LoginActivity.class);
                UserManager.logout();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    private void confirmClearCache() {
        new MessageDialog(getActivity())
                .setView(R.layout.dialog_message)
                .setContent("是否清理磁盘上的缓存文件")
                .setSureTitle("清理")
                .addClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onSure() {
                        CacheUtils.clearAllCache(getActivity());
                        ToastUtils.showShort("清理成功");
                        // The size is recomputed rather than set to zero, so whatever CacheUtils
                        // left behind still shows.
                        refreshCache();
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    private void openPrivacy() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私协议");
        // Both agreement commands open WebViewActivity with a title and a fixed URL.
        bundle.putString("url", "http://agreements.example/web/agreement/privacy");
        startActivity(WebViewActivity.class, bundle);
    }

    private void openUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "用户协议");
        bundle.putString("url", "http://agreements.example/web/agreement/user");
        startActivity(WebViewActivity.class, bundle);
    }

    private void refreshCache() {
        // Fallback kept when getTotalCacheSize throws, and finally writes whichever value ends up
        // here, e.g. "0M" after an exception.
        String cache = "0M";
        try {
            cache = CacheUtils.getTotalCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cacheSize.set(cache);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The label is a fixed literal, not read from the package.
        version.set("版本:2.1.1");
        refreshCache();
    }
}

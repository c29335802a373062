/*
 * Drives the password-reset screen with two bound commands that read the phone, password,
 * confirmation and code fields from the binding, validate them with toasts, and post to the server
 * through ApiRequest. Requesting a code sends the phone number and starts codeTimer once the
 * server answers. Submitting sends the username, double-hashed passwords and the code, then closes
 * the screen on a reply. The binding must be set before onCreate, which builds the timer from the
 * code label, and each request shows a loading dialog until its stream ends.
 */
package com.fendato.superengine.ui.user;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.ui.base.CommonViewModel;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommonUtils;
import unnamed.ForgetPasswordBinding;
import unnamed.LoadingDialog;
import io.reactivex.Observer;
import unnamed.ApiRequest;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ForgetPasswordViewModel extends CommonViewModel<ForgetPasswordBinding> {

    public ForgetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 提交按钮
     */
    public BindingCommand<?> submitCommand = new BindingCommand<>(() -> submitPasswordReset());
    /**
     * 获取验证码
     */
    public BindingCommand<?> sendCodeCommand = new BindingCommand<>(() -> requestVerifyCode());


    /**
     * Checks run in a fixed order and stop at the first failure, showing either the field's hint
     * or a fixed message; nothing is sent unless every check passes.
     */
    private void submitPasswordReset() {
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            ToastUtils.showShort(binding.etPhone.getHint());
            return;
        }
        if (!RegexUtils.isMobileSimple(binding.etPhone.getText().toString())) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        // Length must be 6 to 12 inclusive: a 5-character password shows the hint, 12 characters
        // pass and 13 fail.
        if (TextUtils.isEmpty(binding.etPassword.getText().toString())
                || binding.etPassword.getText().toString().length() < 6
                || binding.etPassword.getText().toString().length() > 12) {
            ToastUtils.showShort(binding.etPassword.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.etRePassword.getText().toString())) {
            ToastUtils.showShort(binding.etRePassword.getHint());
            return;
        }
        if (!binding.etPassword.getText().toString().equals(binding.etRePassword.getText().toString())) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
            ToastUtils.showShort(binding.etCode.getHint());
            return;
        }
        // A code must have been requested first: while the label still reads exactly this initial
        // text the submit is refused; this label is the view handed to codeTimer.
        if ("获取验证码".contentEquals(binding.tvGetCode.getText())) {
            ToastUtils.showShort("您还未发送验证码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", binding.etPhone.getText().toString());
        // 密码先进行MD5
        String password = CommonUtils.MD5(binding.etPassword.getText().toString());
        // 然后拼接 "_pwd" 字符串再进行MD5
        String encryptPwd = CommonUtils.MD5(password + "_pwd");

        // The confirmation is hashed the same way; since it already equals the password, both
        // fields are built from the same input.
        password = CommonUtils.MD5(binding.etRePassword.getText().toString());
        // 然后拼接 "_pwd" 字符串再进行MD5
        String encryptRePwd = CommonUtils.MD5(password + "_pwd");

        map.put("password", encryptPwd);
        map.put("repassword", encryptRePwd);
        map.put("code", binding.etCode.getText().toString());
        // onSubscribe shows the dialog, and an RxJava stream ends with either onError or
        // onComplete, so one of them dismisses it.
        ApiRequest.post("/user/findPwd", map, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialog.getInstance(getActivity()).dismiss();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(getActivity()).dismiss();
            }

            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Any emitted reply, whatever its content, shows the server message and closes the
                // screen.
                ToastUtils.showShort(baseEntity.getMessage());
                finish();
            }
        });
    }

    /**
     * Created in onCreate and cleared in onDestroy; it is null until onCreate runs, and the
     * callbacks below use it directly.
     */
    public CommonUtils.CodeCountDownTimer codeTimer;

    /**
     * Needs only a non-empty phone number that passes the simple mobile check, sent with type 1.
     * The timer starts only in onNext, after the server answers, and onError clears it.
     */
    private void requestVerifyCode() {
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            ToastUtils.showShort(binding.etPhone.getHint());
            return;
        }
        if (!RegexUtils.isMobileSimple(binding.etPhone.getText())) {
            ToastUtils.showShort("手机号码格式不正确");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", binding.etPhone.getText().toString());
        map.put("type", "1");
        ApiRequest.post("/code/getCode", map, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialog.getInstance(getActivity()).dismiss();
                ToastUtils.showShort("网络异常");
                codeTimer.clearTimer();
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(getActivity()).dismiss();
            }

            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                codeTimer.start();
                ToastUtils.showShort(baseEntity.getMessage());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reads binding.tvGetCode, so the binding must already be set; 1000 * 60 evaluates to
        // 60000 and is passed with a step of 1000.
        codeTimer = new CommonUtils.CodeCountDownTimer(1000 * 60, 1000, binding.tvGetCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        codeTimer.clearTimer();
    }

}

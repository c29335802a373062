/*
 * Runs the login screen. The device-id command requests storage, Wi-Fi-state and phone-state
 * permissions, then either reads a device id on a worker thread or falls back to a fixed mac, and
 * both paths end in login. login validates the fields, sends the username, double-hashed password
 * and mac to the server, and on a reply saves the user as JSON and opens the main screen.
 * setAppCompatActivity must run before any command, because the permission request, the dialogs
 * and the id reading all use the weakly held activity.
 */
package com.fendato.superengine.ui.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.fendato.superengine.R;
import com.fendato.superengine.entity.UserEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.main.MainActivity;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommonUtils;
import unnamed.DeviceUtils;
import io.reactivex.disposables.Disposable;
import com.blankj.utilcode.util.LogUtils;
import unnamed.LoadingDialog;
import unnamed.LoginBinding;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.UserManager;

public class LoginViewModel extends CommonViewModel<LoginBinding> {

    public ObservableField<String> deviceId = new ObservableField<>();
    /**
     * login is private and is reached only through this permission flow, so the form is sent only
     * after the permission result.
     */
    public BindingCommand<?> deviceIdCommand = new BindingCommand<>(() -> requestDeviceIdAction());
    public BindingCommand<?> registerCommand = new BindingCommand<>(() -> openRegister());
    public BindingCommand<?> forgetPasswordCommand = new BindingCommand<>(() -> openForgetPassword());

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    private void requestDeviceIdAction(){
        reqDeviceID();
    }

    private void openRegister(){
        Bundle extras = new Bundle();
        extras.putString("title", "注册");
        startActivity(RegisterActivity.class,extras);
    }

    private void openForgetPassword(){
        Bundle extras = new Bundle();
        extras.putString("title", "忘记密码");
        startActivity(ForgetPasswordActivity.class,extras);
    }

    /**
     * isDefaultMac is true only on the permission-denied path; then an empty deviceId is accepted
     * and the fixed mac literal is sent instead.
     */
    private void login(boolean isDefaultMac){
        if (TextUtils.isEmpty(binding.etUsername.getText())) {
            ToastUtils.showShort(binding.etUsername.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.etPassword.getText())) {
            ToastUtils.showShort(binding.etPassword.getHint());
            return;
        }
        if (TextUtils.isEmpty(deviceId.get())&& !isDefaultMac) {
            ToastUtils.showShort("登录异常，请联系客服");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", binding.etUsername.getText().toString());
        // 密码先进行MD5
        String password = CommonUtils.MD5(binding.etPassword.getText().toString());
        // 然后拼接 "_pwd" 字符串再进行MD5
        password = CommonUtils.MD5(password + "_pwd");
        map.put("password", password);
        if(isDefaultMac){
            map.put("mac", "aaa111");
        }else{
            map.put("mac", deviceId.get());
        }

        // The observer captures map so that onNext can copy the sent hash and mac into the saved
        // user.
        ApiRequest.post("/user/login", map,this, UserEntity.class, new Observer<UserEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialog.getInstance(activityRef.get()).dismiss();
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(activityRef.get()).dismiss();
            }

            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialog.getInstance(activityRef.get()).show();
            }

            @Override
            public void onNext(UserEntity userEntity) {
                // The stored user keeps the hashed password and the mac that was actually sent,
                // not the raw password.
                userEntity.setEncryptPwd(map.get("password"));
                userEntity.setMac(map.get("mac"));
                UserManager.setUser(new Gson().toJson(userEntity));
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    /**
     * Weak so the view model does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    public WeakReference<AppCompatActivity> activityRef;


    /**
     * Runs on the thread started by onPermissionResult. The id comes from DeviceUtils, is
     * reconciled with the value under deviceID in the DeviceInfo preferences, falls back to
     * DeviceUtils.getDeviceId when still empty, and is saved back before login is posted to the
     * main looper, where it can use views and toasts.
     */
    private void readDeviceId(){
        try {
            String id = DeviceUtils.readDeviceID(activityRef.get());// 原方案读取ID
                SPUtils spUtils = SPUtils.getInstance("DeviceInfo");
                // Defaults to the fresh id, so when nothing is stored oldId equals id and the
                // block below is skipped.
                String oldId = spUtils.getString("deviceID", id);// 读取SharedPreferences保存的ID，如果此ID为空或者与原方案读取出来的ID不相同
                // Runs only when the fresh id is empty and the stored one differs from it: an
                // empty id with X1 stored gives id X1, which is also saved through DeviceUtils.
                if (oldId != null && TextUtils.isEmpty(id) && !oldId.equals(id)) {
                    if (!TextUtils.isEmpty(id)) { // 如果原方案读取出来的ID不为空则用原方案读取出来的ID,否则用旧ID
                        oldId = id;
                    } else if (!TextUtils.isEmpty(oldId)) {
                        // 原方案ID为空而旧ID非空时，采用旧ID并重新保存
                        DeviceUtils.saveDeviceID(oldId, activityRef.get());
                        id = oldId;
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    // 获取当前应用运行的Android系统设备ID
                    id = DeviceUtils.getDeviceId(activityRef.get());
                }
                // 最后将新的deviceID存到SharedPreferences
                SPUtils.getInstance("DeviceInfo").put("deviceID", id);
                deviceId.set(id);
                LogUtils.e("Login", "readDeviceID:" + id);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        login(false);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            // login(false) then goes on with an id already read, or tells the user it has none
            new Handler(Looper.getMainLooper()).post(() -> login(false));
        }
    }

    /**
     * RxPermissions emits one boolean for all three permissions, true only if every one was
     * granted.
     */
    private void onPermissionResult(Boolean isGranted) throws Exception {
        if (isGranted) {
            new Thread(() -> readDeviceId()).start();
        } else {
            login(true);
            ToastUtils.showShort(R.string.permission_refuse);
        }
    }

    @SuppressLint("CheckResult")
    public void reqDeviceID() {
        // The returned subscription is not kept; the result arrives through onPermissionResult.
        RxPermissions rxPermissions = new RxPermissions(activityRef.get());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> onPermissionResult(granted));
    }

    public void setAppCompatActivity(AppCompatActivity activity){
        this.activityRef = new WeakReference<>(activity);
    }

}

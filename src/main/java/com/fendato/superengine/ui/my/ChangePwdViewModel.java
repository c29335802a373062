package com.fendato.superengine.ui.my;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.StatusPageActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityDataBinding;
import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import unnamed.LoadingDialog;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class ChangePwdViewModel extends CommonViewModel<ActivityDataBinding> {

    public CommonUtils.CodeCountDownTimer codeTimer;

    public ObservableField<String> pwdType = new ObservableField<>();

    public BindingCommand<?> sendCodeCommand = new BindingCommand<>(() -> requestCode());

    public BindingCommand<?> submitCommand = new BindingCommand<>(() -> submitNewPassword());

    public ChangePwdViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        codeTimer = new CommonUtils.CodeCountDownTimer(60 * 1000, 1000, binding.sendCodeText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        codeTimer.clearTimer();
    }

    private void requestCode() {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("username", UserManager.getUserName());
        if (ChangePwdActivity.TYPE_CHANGE_LOGIN_PWD.equals(pwdType.get())) {
            reqMap.put("type", "2");
        } else {
            // 设置或修改交易密码
            reqMap.put("type", "6");
        }
        ApiRequest.post("/code/getCode", reqMap, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                codeTimer.start();
                ToastUtils.showShort(baseEntity.getMessage());
            }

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
        });
    }

    private void submitNewPassword() {
        if (TextUtils.isEmpty(binding.newPwdEdit.getText().toString())
                || binding.newPwdEdit.getText().toString().length() < 6
                || binding.newPwdEdit.getText().toString().length() > 12) {
            ToastUtils.showShort(binding.newPwdEdit.getHint());
        } else {
            if (TextUtils.isEmpty(binding.confirmPwdEdit.getText().toString())) {
                ToastUtils.showShort(binding.confirmPwdEdit.getHint());
            } else {
                if (!binding.newPwdEdit.getText().toString().equals(binding.confirmPwdEdit.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一致");
                } else {
                    if (TextUtils.isEmpty(binding.codeEdit.getText().toString())) {
                        ToastUtils.showShort(binding.codeEdit.getHint());
                    } else {
                        if (binding.sendCodeText.isClickable()) {
                            ToastUtils.showShort("您还未发送验证码");
                        } else {
                            Map<String, String> reqMap = new HashMap<>();
                            reqMap.put("username", UserManager.getUserName());
                            reqMap.put("code", binding.codeEdit.getText().toString());
                            String url = "";
                            switch (pwdType.get()) {
                                case ChangePwdActivity.TYPE_CHANGE_LOGIN_PWD:
                                    url = "/user/findPwd";
                                    reqMap.put("password", CommonUtils.MD5(CommonUtils.MD5(binding.newPwdEdit.getText().toString()) + "_pwd"));
                                    reqMap.put("repassword", CommonUtils.MD5(CommonUtils.MD5(binding.confirmPwdEdit.getText().toString()) + "_pwd"));
                                    break;
                                case ChangePwdActivity.TYPE_CHANGE_PAY_PWD:
                                case ChangePwdActivity.TYPE_SET_PAY_PWD:
                                    url = "/user/PayPwd";
                                    reqMap.put("paypass", CommonUtils.MD5(CommonUtils.MD5(binding.newPwdEdit.getText().toString()) + "_pwd"));
                                    reqMap.put("repaypass", CommonUtils.MD5(CommonUtils.MD5(binding.confirmPwdEdit.getText().toString()) + "_pwd"));
                            }
                            ApiRequest.post(url, reqMap, this, BaseEntity.class, new Observer<BaseEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    LoadingDialog.getInstance(getActivity()).show();
                                }

                                @Override
                                public void onNext(BaseEntity baseEntity) {
                                    ToastUtils.showShort(baseEntity.getMessage());

                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "设置成功");
                                    switch (pwdType.get()) {
                                        case ChangePwdActivity.TYPE_CHANGE_LOGIN_PWD:
                                            bundle.putString("statusTitle", "修改登录密码成功");
                                            bundle.putString("type", ChangePwdActivity.TYPE_CHANGE_LOGIN_PWD);
                                            break;
                                        case ChangePwdActivity.TYPE_CHANGE_PAY_PWD:
                                            bundle.putString("statusTitle", "修改交易密码成功");
                                            bundle.putString("type", ChangePwdActivity.TYPE_CHANGE_PAY_PWD);
                                            break;
                                        case ChangePwdActivity.TYPE_SET_PAY_PWD:
                                            bundle.putString("statusTitle", "设置交易密码成功");
                                            bundle.putString("type", ChangePwdActivity.TYPE_SET_PAY_PWD);
                                            break;
                                    }
                                    startActivity(StatusPageActivity.class, bundle);

                                    finish();
                                }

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
                            });
                        }
                    }
                }
            }
        }
    }
}

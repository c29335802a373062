package com.fendato.superengine.ui.money;

import android.app.Application;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.entity.CardInfoEntity;
import com.fendato.superengine.entity.MoneyIndexEntity;
import com.fendato.superengine.entity.TipsCashEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.StatusPageActivity;
import com.fendato.superengine.ui.my.ChangePwdActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CashBinding;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import io.reactivex.Observer;
import unnamed.PayPasswordDialog;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class CashViewModel extends CommonViewModel<CashBinding> {

    public ObservableField<MoneyIndexEntity> indexInfo = new ObservableField<>();
    public ObservableField<CardInfoEntity> cardInfo = new ObservableField<>();
    public ObservableField<TipsCashEntity> tipsInfo = new ObservableField<>();
    public BindingCommand<?> openRecordsCommand = new BindingCommand<>(this::openRecords);
    public BindingCommand<?> openCardCommand = new BindingCommand<>(this::openCardManagement);
    public BindingCommand<?> fillMaxCommand = new BindingCommand<>(this::fillMaxAmount);
    public BindingCommand<?> cashCommand = new BindingCommand<>(this::submitCash);

    public CashViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        SpannableString span = new SpannableString("请输入提现金额");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        span.setSpan(absoluteSizeSpan, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etAmount.setHint(new SpannedString(span));

        tipsCash();
    }

    @Override
    public void onResume() {
        reqIndexData();
    }

    public void reqIndexData(){
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/money/index", params, this, MoneyIndexEntity.class, new Observer<MoneyIndexEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MoneyIndexEntity entity) {
                indexInfo.set(entity);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // 有银行卡信息就刷新数据
                if (indexInfo != null && indexInfo.get() != null && indexInfo.get().getIs_card() == 1) {
                    getCardInfo();
                }
            }
        });
    }

    private void getCardInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/system/getCard", params, this, CardInfoEntity.class, new Observer<CardInfoEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CardInfoEntity entity) {
                cardInfo.set(entity);

                int length = entity.getCardnumber().length();
                String number = length > 4 ? entity.getCardnumber().substring(length - 4, length) : entity.getCardnumber();
                binding.tvCard.setText(String.format("%s (尾号%s)", entity.getBank(), number));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void openRecords() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "提现记录");
        startActivity(CashRecordActivity.class, bundle);
    }

    private void openCardManagement() {
        Bundle bundle = new Bundle();
        if (indexInfo != null && indexInfo.get() != null && indexInfo.get().getIs_card() == 0) {
            bundle.putString("title", "添加银行卡");
            bundle.putInt("type", CardManagementActivity.ADD_CARD);
        } else {
            bundle.putString("title", "修改银行卡");
            bundle.putInt("type", CardManagementActivity.CHANGE_CARD);
        }
        startActivity(CardManagementActivity.class, bundle);
    }

    private void fillMaxAmount() {
        String available = binding.tvAvailable.getText().toString();
        available = available.substring(0, available.length() - 1);
        binding.etAmount.setText(available);
    }

    private void submitCash() {
        if (TextUtils.isEmpty(binding.etAmount.getText().toString())) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(binding.etAmount.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        String availableStr = binding.tvAvailable.getText().toString();
        double available = Double.parseDouble(availableStr.substring(0, availableStr.length() - 1));
        if (available < amount) {
            ToastUtils.showShort("可提现余额不足");
            return;
        }
        if (indexInfo.get() == null) {
            ToastUtils.showShort("请求数据失败");
            return;
        }

        if (indexInfo.get().getIs_paypass() == 0) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setView(2131492957)
                    .setTitle("设置交易密码")
                    .setContent("为保障您的交易安全，请设置\n交易密码")
                    .setSureTitle("去设置")
                    .addClickListener(new MessageDialog.ConfirmListener() {
                        @Override
                        public void onSure() {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "设置交易密码");
                            bundle.putString("type", "set_pay_pwd");
                            startActivity(ChangePwdActivity.class, bundle);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        } else {
            PayPasswordDialog passwordDialog = new PayPasswordDialog(getActivity());
            passwordDialog.setView(2131492961)
                    .setTitle("交易密码")
                    .addClickListener(new PayPasswordDialog.PasswordListener() {
                        @Override
                        public void onSure(String password) {
                            reqCash(password);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        }
    }

    private void reqCash(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("price", binding.etAmount.getText().toString());
        params.put("paypass", CommonUtils.MD5(CommonUtils.MD5(password) + "_pwd"));
        ApiRequest.post("/money/cash", params, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "提交成功");
                bundle.putString("statusTitle", "提现申请提交成功");
                bundle.putString("type", "cash");
                startActivity(StatusPageActivity.class, bundle);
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

    private void tipsCash() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/money/tipsCash", params, this, TipsCashEntity.class, new Observer<TipsCashEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TipsCashEntity entity) {
                tipsInfo.set(entity);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}

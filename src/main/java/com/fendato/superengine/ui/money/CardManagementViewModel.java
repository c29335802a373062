/*
 * Drives the add/change bank card form. On create it builds a 60-second countdown on the get-code
 * button and posts the user id to fetch the bank list, which fills a spinner whose selection
 * writes the bank name into a hidden text view. The send-code command requests a verification code
 * and starts the countdown when a response arrives. The submit command checks each field in turn,
 * posts the card details and, on success, opens the status page and closes this form. The binding
 * must be set before onCreate, because onCreate reads binding.tvGetCode.
 */
package com.fendato.superengine.ui.money;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.fendato.superengine.entity.BanksInfoEntity;
import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.common.StatusPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CardManagementBinding;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import unnamed.LoadingDialog;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class CardManagementViewModel extends CommonViewModel<CardManagementBinding> {

    /**
     * The spinner's adapter wraps this same list, so clearing and refilling it changes what the
     * spinner offers.
     */
    public List<String> bankNames = new ArrayList<>();

    public ArrayAdapter<String> adapter;

    /**
     * Holds CardManagementActivity.ADD_CARD or CHANGE_CARD, copied from the launching intent.
     */
    public ObservableField<Integer> type = new ObservableField<>();
    public BindingCommand<?> sendCodeCommand = new BindingCommand<>(this::sendCode);
    public BindingCommand<?> submitCommand = new BindingCommand<>(this::submitCard);

    /**
     * Countdown for the get-code button. It starts when a code response arrives and is cleared on
     * a failed request and in onDestroy.
     */
    public CommonUtils.CodeCountDownTimer timer;

    public CardManagementViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        // 倒计时器
        timer = new CommonUtils.CodeCountDownTimer(60 * 1000, 1000, binding.tvGetCode);
        getBanks();
    }

    private void getBanks() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/system/getBanks", params, this, BanksInfoEntity.class, new Observer<BanksInfoEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BanksInfoEntity entity) {
                // Clearing first keeps a repeated response from appending duplicate bank names.
                bankNames.clear();
                // Each bean's name is appended, and the spinner gets an adapter over the list so
                // far, so after the last bean it offers every name. An empty arylist sets no
                // adapter at all.
                for (BanksInfoEntity.ArylistBean bean : entity.getArylist()) {
                    bankNames.add(bean.getName());

                    adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, bankNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.spBank.setAdapter(adapter);
                    binding.spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen name goes into tvBank while it stays hidden. submitCard
                            // sends tvBank as bank_name and refuses to submit while it is empty.
                            binding.tvBank.setVisibility(View.GONE);
                            binding.tvBank.setText(adapter.getItem(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // On failure, bankNames and the spinner keep whatever they held before.
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void sendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("username", UserManager.getUser().getUsername());
        params.put("type", "7");
        ApiRequest.post("/code/getCode", params, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog shows on subscribe and is dismissed in onError or onComplete,
                // whichever ends the request.
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity entity) {
                // The countdown only starts once a response arrives. The toast shows the server's
                // message.
                timer.start();
                ToastUtils.showShort(entity.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadingDialog.getInstance(getActivity()).dismiss();

                ToastUtils.showShort("网络异常");
                // A failed request also resets the countdown.
                timer.clearTimer();
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(getActivity()).dismiss();
            }
        });
    }

    private void submitCard() {
        // The checks run in form order and stop at the first empty field, showing that field's
        // hint as the toast. For example, with a bank chosen but no card number, etCard's hint is
        // shown.
        if (TextUtils.isEmpty(binding.tvBank.getText().toString())) {
            ToastUtils.showShort(binding.tvBank.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.etCard.getText().toString())) {
            ToastUtils.showShort(binding.etCard.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            ToastUtils.showShort(binding.etName.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.etIdCard.getText().toString())) {
            ToastUtils.showShort(binding.etIdCard.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
            ToastUtils.showShort(binding.etCode.getHint());
            return;
        }
        // Submission also waits until the get-code button no longer reads the literal "获取验证码"
        // label, even if a code has been typed.
        if ("获取验证码".contentEquals(binding.tvGetCode.getText())) {
            ToastUtils.showShort("您还未发送验证码");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("bank_name", binding.tvBank.getText().toString());
        params.put("card", binding.etCard.getText().toString());
        params.put("name", binding.etName.getText().toString());
        params.put("idcard", binding.etIdCard.getText().toString());
        params.put("code", binding.etCode.getText().toString());
        // The response is parsed as BanksInfoEntity but its contents are not read. Reaching onNext
        // is treated as success.
        ApiRequest.post("/system/setCard", params, this, BanksInfoEntity.class, new Observer<BanksInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BanksInfoEntity entity) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "提交成功");
                bundle.putString("statusTitle", "设置银行卡成功");
                bundle.putString("type", "card_management");
                // The status page gets a title, status text and type "card_management". finish
                // then closes this form, so going back skips it.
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the countdown after super.onDestroy, so it is not left running against this
        // screen's view.
        timer.clearTimer();
    }
}

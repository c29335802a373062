/*
 * Sends the feedback form to /my/feedback. submitCommand runs reqFeedback, which reads the content
 * and contact fields straight from the binding, so the activity must have called setBinding first.
 * type starts at 1, and the activity's two buttons switch it between 1 and 2. Both text fields
 * must be non-empty: otherwise that field's hint is shown as a toast and nothing is sent. On
 * success the server message is shown and the screen closes.
 */
package com.fendato.superengine.ui.my;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.fendato.superengine.entity.BaseEntity;
import com.fendato.superengine.ui.base.CommonViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.disposables.Disposable;
import unnamed.FeedbackDataBinding;
import unnamed.LoadingDialog;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class FeedbackViewModel extends CommonViewModel<FeedbackDataBinding> {
    /**
     * Feedback category, sent as "type". It stays 1 if the user never taps a type button.
     */
    public ObservableInt type = new ObservableInt(1);
    public BindingCommand<?> submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            reqFeedback();
        }
    });

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    private void reqFeedback() {
        // The checks run in order. If both fields are empty, only the content hint is shown, and
        // the contact hint appears on the next tap.
        if (TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
            ToastUtils.showShort(binding.contentEdit.getHint());
            return;
        }
        if (TextUtils.isEmpty(binding.contactEdit.getText().toString())) {
            ToastUtils.showShort(binding.contactEdit.getHint());
            return;
        }
        // The user id, the type and the two field texts are all sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        params.put("type", String.valueOf(type.get()));
        params.put("content", binding.contentEdit.getText().toString());
        params.put("contact", binding.contactEdit.getText().toString());
        ApiRequest.post("/my/feedback", params, this, BaseEntity.class, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is closed in onError or onComplete. onNext only shows the server
                // message and finishes.
                LoadingDialog.getInstance(getActivity()).show();
            }

            @Override
            public void onNext(BaseEntity entity) {
                ToastUtils.showShort(entity.getMessage());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("网络异常");
                LoadingDialog.getInstance(getActivity()).dismiss();
            }

            @Override
            public void onComplete() {
                LoadingDialog.getInstance(getActivity()).dismiss();
            }
        });
    }
}

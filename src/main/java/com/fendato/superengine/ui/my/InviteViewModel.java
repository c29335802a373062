/*
 * Backs the invite screen. onCreate fetches the user's invite data from /my/invite into
 * inviteInfo, which the layout can observe. openRecordsCommand starts InviteRecordActivity with a
 * title and type "1", and that activity copies the type into its view model. openInvitePicCommand
 * starts InvitePicActivity with a title extra. No loading dialog is shown during the request.
 */
package com.fendato.superengine.ui.my;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.fendato.superengine.entity.InviteEntity;
import com.fendato.superengine.ui.base.CommonViewModel;
import com.fendato.superengine.ui.invite.InvitePicActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.BaseInviteBinding;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.UserManager;

public class InviteViewModel extends CommonViewModel<BaseInviteBinding> {
    
    /**
     * Null until the request succeeds. Setting it notifies the layout bindings that observe it.
     */
    public ObservableField<InviteEntity> inviteInfo = new ObservableField<>();
    public BindingCommand<?> openRecordsCommand = new BindingCommand<>(() -> openRecords());
    public BindingCommand<?> openInvitePicCommand = new BindingCommand<>(() -> openInvitePic());

    public InviteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        reqInvite();
    }

    private void openRecords() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "成功邀请");
        bundle.putString("type", "1");
        // Uses the base class's startActivity with a bundle, which the target reads as its extras.
        startActivity(InviteRecordActivity.class, bundle);
    }

    private void openInvitePic() {
        // Builds the Intent itself and starts it from the activity.
        Intent intent = new Intent(getActivity(), InvitePicActivity.class);
        intent.putExtra("title", "邀请好友");
        getActivity().startActivity(intent);
    }

    private void reqInvite() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(UserManager.getUserID()));
        // On an error inviteInfo stays empty and a toast says so.
        ApiRequest.post("/my/invite", params, this, InviteEntity.class, new Observer<InviteEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(InviteEntity entity) {
                inviteInfo.set(entity);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}

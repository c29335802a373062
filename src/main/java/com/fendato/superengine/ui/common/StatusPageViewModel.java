/*
 * Backs the status page. It holds the type and status title read by the layout, closes the page
 * through finishCommand, and for friend-circle types loads remaining publish and pop-up counts.
 * getExtraStr posts the current user's id to "/business_circle/getSurplusNum" and stores the
 * monthly pop-up count in FriendCircleActions. It then renders the three counts into the extra
 * text view with the numbers in orange. The activity must set the binding before that response
 * arrives.
 */
package com.fendato.superengine.ui.common;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SpanUtils;
import com.fendato.superengine.R;
import com.fendato.superengine.entity.FriendPopNumInfo;
import com.fendato.superengine.ui.base.CommonViewModel;

import java.util.HashMap;

import unnamed.ApiRequest;
import unnamed.BaseResponseCallback;
import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.FriendCircleActions;
import unnamed.StatusBindingBase;
import unnamed.UserManager;

public class StatusPageViewModel extends CommonViewModel<StatusBindingBase> {

    /**
     * Starts empty rather than null because a switch on a null String throws NullPointerException
     * in finishPage.
     */
    public ObservableField<String> type = new ObservableField<>("");
    public ObservableField<String> statusTitle = new ObservableField<>();

    public StatusPageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Bound from the layout to the page's close action.
     */
    public BindingCommand<?> finishCommand = new BindingCommand<>(this::finishPage);

    private void finishPage() {
        // Every case, default included, breaks to finish(), so the type does not change the
        // outcome.
        switch (type.get()) {
            case StatusPageActivity.TYPE_SET_PAY_PWD:
                break;
            case StatusPageActivity.TYPE_REGISTER:
                break;
            case StatusPageActivity.TYPE_CHANGE_LOGIN_PWD:
                break;
            case StatusPageActivity.TYPE_CASH:
                break;
            case StatusPageActivity.TYPE_CHANGE_PAY_PWD:
                break;
            case StatusPageActivity.TYPE_CARD_MANAGEMENT:
                break;
            default:
                break;
        }
        finish();
    }

    public void getExtraStr() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is sent as a string form field.
        params.put("id", String.valueOf(UserManager.getUserID()));
        ApiRequest.post("/business_circle/getSurplusNum", params, this, FriendPopNumInfo.class,
                new BaseResponseCallback<FriendPopNumInfo>(getActivity(), "获取剩余次数") {
                    @Override
                    public void onNext(FriendPopNumInfo response) {
                        // Shown even when the intent carried no extra text.
                        binding.tvExtra.setVisibility(View.VISIBLE);
                        // Kept in the shared FriendCircleActions instance so other friend-circle
                        // code can read the monthly pop-up count.
                        FriendCircleActions.INSTANCE.setPopUpNum(response.getMonthPopUpNum());
                        int colorOrange = ContextCompat.getColor(StatusPageViewModel.this.getActivity(), R.color.club_orange);
                        // Each setForegroundColor styles only the span appended just before it, so
                        // only the numbers turn orange; counts 3, 1 and 5 give three lines ending
                        // in an orange 3, 1 and 5.
                        SpanUtils.with(binding.tvExtra)
                                .append("今天发布剩余次数：")
                                .append(String.valueOf(response.getDistributeNum())).setForegroundColor(colorOrange)
                                .append("\n每天弹屏剩余次数：")
                                .append(String.valueOf(response.getDayPopUpNum())).setForegroundColor(colorOrange)
                                .append("\n每月弹屏剩余次数：")
                                .append(String.valueOf(response.getMonthPopUpNum())).setForegroundColor(colorOrange)
                                .create();
                    }
                });
    }

}

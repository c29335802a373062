package com.fendato.superengine.app.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.fendato.superengine.entity.FriendCircleEventInfo;
import com.fendato.superengine.entity.FriendCircleInfo;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.FriendCircleRepeatGuard;

/**
 * Pushed custom messages (handed on by MyReceiver): a friend-circle post, unless it repeats the one
 * just delivered, is counted under KEY_MSG_COUNT, shown on the launcher badge and posted on RxBus
 * for the screen in front.
 */
public class PushMessageReceiver {
    public static final String KEY_MSG_COUNT = "push_msg_count";

    public static void onMessage(Context context, String message) {
        FriendCircleInfo info = new Gson().fromJson(message, FriendCircleInfo.class);
        if (info == null || info.getId() == null || FriendCircleRepeatGuard.INSTANCE.isRepeat(info)) {
            return;
        }
        int count = SPUtils.getInstance().getInt(KEY_MSG_COUNT, 0) + 1;
        SPUtils.getInstance().put(KEY_MSG_COUNT, count);
        JPushInterface.setBadgeNumber(context, count);
        RxBus.getDefault().post(new FriendCircleEventInfo(info));
    }
}

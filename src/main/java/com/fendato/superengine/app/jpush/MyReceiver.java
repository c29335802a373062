/*
 * Handles broadcasts from the JPush SDK. Every incoming intent is first logged with all its
 * extras, then dispatched on its action. A registration id, a received notification or a change in
 * connection state is only logged. A custom message's text goes on to
 * PushMessageReceiver.onMessage. A tapped notification opens MessageManagementActivity and passes
 * it the received extras.
 */
package com.fendato.superengine.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.fendato.superengine.ui.my.MessageManagementActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器,处理各种事件
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Dispatches on the JPush action string, and each branch reads only the extras that action
     * carries. Any Exception in the body is caught here, logged, and ends the call. This includes
     * the one thrown when the intent carries no extras and the bundle is null.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // Logging runs before dispatch, so every action, handled or not, is logged with its
            // full bundle.
            Logger.d("JIGUANG-Example",
                "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            //如果是注册广播
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                //接受RegistrationId广播
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);
            }
            //如果是消息接受广播
            else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example",
                    "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
            }
            //如果是通知栏的广播
            else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the id extra is absent, so a missing id is logged
                // as 0.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            }
            //如果是点击了通知栏打开动作
            else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                //打开消息页面
                Intent i = new Intent(context, MessageManagementActivity.class);
                // The title is written into the received bundle itself, and putExtras then copies
                // that whole bundle, including the JPush extras, into the activity intent.
                bundle.putString("title", "消息通知");
                i.putExtras(bundle);
                // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP
                // reuses an existing message page and finishes the activities above it instead of
                // stacking a second one.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                //连接状态变化
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e("JIGUANG-Example", "[MyReceiver] onReceive failed - " + e);
        }

    }

    //打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Adds one line per key, each starting with a newline. The id and connection keys are read
        // as int and boolean so their typed values print, and the extra JSON is expanded into one
        // line per JSON key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra string is logged and skipped, so it adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }

                try {
                    // Example: an extra of {"a":"1","b":"2"} appends "key:cn.jpush.android.EXTRA,
                    // value: [a - 1]" and then the same for b. Malformed JSON is caught below and
                    // only logged, and lines already appended are kept.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                            myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e("JIGUANG-Example", "Get message extra JSON error!");
                }

            } else {
                // Any other key is printed through bundle.get; a null value is concatenated as the
                // text "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Forwards only the message text; the other extras in the bundle are not passed on.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        PushMessageReceiver.onMessage(context, bundle.getString("cn.jpush.android.MESSAGE"));
    }
}

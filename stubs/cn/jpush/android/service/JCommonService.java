/*
 * Stand-in for the JPush Android SDK (not served by any registry here): the SDK's service base
 * class that the app subclasses.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

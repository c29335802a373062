/*
 * Extends JPush's common service without changes, giving the app its own service class.
 */
package com.fendato.superengine.app.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

/*
 * Wraps the WeChat Open SDK around a single IWXAPI held in a lateinit field. init must run first,
 * because every other method reads api and would throw UninitializedPropertyAccessException before
 * it is set. register registers the app and registers it again whenever WeChat broadcasts its
 * refresh action. Each share method builds a WXMediaMessage, wraps it in a SendMessageToWX.Req
 * with a timestamp-based transaction and the caller's scene, and sends it through api.
 */
package com.fendato.superengine.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.fendato.superengine.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.bmpToByteArray

object WeChatUtils {
    /**
     * Returns the object itself, so WeChatUtils.instance and WeChatUtils are the same singleton.
     */
    val instance get() = this

    private lateinit var api: IWXAPI

    fun init(context: Context) {
        // Passing the application context keeps the singleton's api from being tied to a caller's
        // activity.
        api = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", true)
    }

    // region 向微信注册应用，微信刷新时重新注册
    fun register(context: Context) {
        api.registerApp("YOUR_WECHAT_APP_ID")
        // 将该app注册到微信
        context.registerReceiver(object : BroadcastReceiver() {
            // Fires on every refresh broadcast for as long as the registering context lives; each
            // call to register adds one more receiver.
            override fun onReceive(context: Context, intent: Intent) {
                api.registerApp("YOUR_WECHAT_APP_ID")
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }
    // endregion

    // region 微信分享 bitmap
    /**
     * 分享图片
     * @param img 图片资源
     * @param scene  分享的目标场景
     */
    fun shareBitmap(title: String, desc: String, img: Bitmap, scene: Int) {
        val imgObj = WXImageObject(img)
        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = imgObj
        img.recycle()
        wxMediaMessage.title = title
        wxMediaMessage.description = desc

        val req = SendMessageToWX.Req()
        // The millisecond timestamp plus a type suffix gives each request its own transaction
        // string.
        req.transaction = System.currentTimeMillis().toString() + "bitmap"
        req.message = wxMediaMessage
        req.scene = scene
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        api.sendReq(req)
    }
    // endregion

    // region 微信分享网页
    /**
     * 微信分享网页
     * @param title 分享标题
     * @param desc 描述
     * @param url 分享 url
     * @param thumbData 缩略图，为空时使用资源图片
     * @param scene  分享的目标场景
     */
    fun shareUrlToTimeline(context: Context, title: String, desc: String, url: String, thumbData: ByteArray? = null, scene: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = desc
        // With no thumbData, the bundled share logo is decoded and converted to bytes on every
        // call.
        if (thumbData == null) {
            msg.thumbData = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_share_logo).bmpToByteArray(true)
        } else {
            msg.thumbData = thumbData
        }
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() + "webpage"
        req.message = msg
        // scene is passed through unchanged, so the target, timeline or otherwise, is set by the
        // caller and not by this method's name.
        req.scene = scene
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        api.sendReq(req)
    }
    // endregion
}

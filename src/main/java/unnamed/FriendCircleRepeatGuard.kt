/*
 * Flags a second identical FriendCircleInfo that arrives within 800 ms of the previous call, using
 * the last call time and post kept in singleton state.
 */
package unnamed

import com.fendato.superengine.entity.FriendCircleInfo

/**
 * 商机圈防重试控制器
 */

object FriendCircleRepeatGuard {

    private var lastTime = 0L
    private var lastInfo: FriendCircleInfo? = null

    fun isRepeat(info: FriendCircleInfo): Boolean {

        var isRepeat = false
        val currentTime = System.currentTimeMillis()
        val intervalTime = currentTime - lastTime //与上次点击的时间差

        if (intervalTime <= 800) { // 短时间内多次点击
            lastTime = currentTime

            if (lastInfo == null) { //上次数据为空
                lastInfo = info
            } else {

                // Posts count as equal when uid, content and imageList match. A hit clears
                // lastInfo, so calls at t, t+500 and t+900 with the same data return false, true,
                // false.
                if (lastInfo?.uid == info.uid && lastInfo?.content == info.content && lastInfo?.imageList == info.imageList) { //上次数据不为空, 且与本次数据相同
                    isRepeat = true
                    lastInfo = null
                } else {
                    lastInfo = info
                }
            }

        } else { //周期之外的点击
            lastTime = currentTime
            lastInfo = info
        }

        return isRepeat
    }
}

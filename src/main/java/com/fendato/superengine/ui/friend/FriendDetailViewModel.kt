/*
 * Renders one circle post and its author's card on a detail screen. The caller sets mInfo,
 * mUserInfo and isFromUser before initData runs. initData marks the post read, wires the clicks,
 * fills the post view, and then either shows the card it was given or fetches it. Every tap on the
 * post goes through click with its position in setClick's list: position 1 opens the card and the
 * rest go to FriendCircleActions. registerRxBus and removeRxBus add and remove the same two
 * subscriptions, which redraw the post when it changes and close the screen when it is deleted.
 */
package com.fendato.superengine.ui.friend

import android.app.Application
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.entity.SimpleEventInfo
import com.fendato.superengine.ui.base.CommonViewModel
import unnamed.ActivityFriendDetailBinding
import unnamed.ActivityNavigator
import unnamed.BusinessCardApi
import unnamed.CommonUtils
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus
import unnamed.FriendCircleActions
import me.goldze.mvvmhabit.bus.RxSubscriptions
import com.blankj.utilcode.util.ToastUtils
import unnamed.UserManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Detail screen for one circle post (mInfo) and its author's card (mUserInfo), kept in sync
 * through RxBus updates.
 */
class FriendDetailViewModel(application: Application) : CommonViewModel<ActivityFriendDetailBinding>(application) {
    var mInfo: FriendCircleInfo? = null
    var mUserInfo: FriendCardInfo? = null
    /**
     * When true, tapping the author finishes this screen instead of opening the card screen again.
     */
    var isFromUser = false

    private var circleSubscription: Disposable? = null
    private var tagSubscription: Disposable? = null

    /**
     * Resolved once from activity at construction; used for the action label and the like count.
     */
    private val colorSelf = ContextCompat.getColor(activity, R.color.common_blue_60)
    private val colorOther = ContextCompat.getColor(activity, R.color.text_gray)
    private val colorLiked = ContextCompat.getColor(activity, R.color.common_red_60)

    //事件处理
    fun click(type: Int) = when (type) {
        // Index 1 is tvClickUser in setClick's list; every other index, including 0 for the whole
        // post root, is passed to clickCircle as the type together with the three image views.
        1 -> goFriendMyActivity()
        else -> {
            // Taps do nothing while mInfo is null.
            mInfo?.let {
                FriendCircleActions.clickCircle(this, it, mUserInfo, type, binding.rootFriendCircle.findViewById(R.id.img1), binding.rootFriendCircle.findViewById(R.id.img2), binding.rootFriendCircle.findViewById(R.id.img3))
            }
        }
    }

    //获取内容更新时间
    private fun getSendTime(time: String?): String {
        val calLast = Calendar.getInstance()
        // The server time is parsed with a fixed pattern; a parse failure is logged and replaced
        // by the current time.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val endDate = try {
            format.parse(time ?: "") ?: Date()
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }

        calLast.time = endDate
        //获取现在时间
        val calNow = Calendar.getInstance()
        // Calendar days between the two, counted on local dates, so also across the turn of a year
        val days = (calNow.timeInMillis + calNow[Calendar.ZONE_OFFSET] + calNow[Calendar.DST_OFFSET]) / 86400000L -
                (calLast.timeInMillis + calLast[Calendar.ZONE_OFFSET] + calLast[Calendar.DST_OFFSET]) / 86400000L
        // Whole years of 365 days, then days, then on the same day the hour and minute fields, e.g.
        // sent on day 3 and viewed on day 5 gives "2天前". A null or unparseable time falls back to
        // now and shows "刚刚".
        return when {
            // Integer division, e.g. 400 days gives "1年前".
            days >= 365 -> "${days / 365}年前"
            days > 0 -> "${days}天前"
            // Only reached on the same local date, e.g. 09:50 viewed at 14:05 gives "5小时前";
            // minutes are compared only when the hours are equal.
            calNow[Calendar.HOUR_OF_DAY] > calLast[Calendar.HOUR_OF_DAY] -> "${calNow[Calendar.HOUR_OF_DAY] - calLast[Calendar.HOUR_OF_DAY]}小时前"
            calNow[Calendar.MINUTE] > calLast[Calendar.MINUTE] -> "${calNow[Calendar.MINUTE] - calLast[Calendar.MINUTE]}分钟前"
            else -> "刚刚"
        }
    }

    private fun goFriendMyActivity() {
        // With isFromUser set, finishing returns to the screen this one was opened from.
        if (isFromUser) {
            finish()
            return
        }

        val userId = UserManager.getUserID()
        // The post's uid is compared with the logged-in user to pick the title and decide whether
        // an id is passed.
        val isOther = userId != mInfo?.uid
        val title = if (isOther) "${mInfo?.userName ?: "用户***"}的名片" else "我的名片"
        ActivityNavigator.start(activity, FriendMyActivity::class.java, title, Bundle().apply {
            // Passes whatever card is loaded so far, which is still null if reqUserInfo has not
            // returned yet.
            putSerializable("info", mUserInfo)
            if (isOther) {
                putSerializable("id", mInfo?.uid.toString())
            }
        })
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////네트워크
    //获取用户信息
    private fun reqUserInfo() {
        // A missing uid requests "0"; the callback stores the card and then renders it.
        BusinessCardApi.get(this, (mInfo?.uid ?: 0).toString()) {
            mUserInfo = it
            setUserInfo()
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////UI
    //设置点击事件
    private fun setClick() {
        // The order of this list sets the index that reaches click: 0 is the root, 1 is
        // tvClickUser, 2 is tvAction and so on up to 8 for tvDel.
        listOf(binding.rootFriendCircle
                , binding.rootFriendCircle.findViewById<TextView>(R.id.tvClickUser)
                , binding.rootFriendCircle.findViewById<TextView>(R.id.tvAction)
                , binding.rootFriendCircle.findViewById<TextView>(R.id.tvGoodCount)
                , binding.rootFriendCircle.findViewById<TextView>(R.id.tvShare)
                , binding.rootFriendCircle.findViewById<ImageView>(R.id.img1)
                , binding.rootFriendCircle.findViewById<ImageView>(R.id.img2)
                , binding.rootFriendCircle.findViewById<ImageView>(R.id.img3)
                , binding.rootFriendCircle.findViewById<TextView>(R.id.tvDel)).onEachIndexed { index, view ->
            view.setOnClickListener { click(index) }
        }

        // A long press copies the full post text, and returning true marks the long press as
        // handled.
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvContent).setOnLongClickListener {
            CommonUtils.setClipboard(activity, binding.rootFriendCircle.findViewById<TextView>(R.id.tvContent).text.toString())
            ToastUtils.showShort("成功复制到粘贴板")
            true
        }

        binding.tvMyCard.setOnClickListener { goFriendMyActivity() }
    }

    //设置朋友圈信息
    private fun setFriendCircleInfo() {
        // Missing level or name fall back to fixed default labels.
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvLevel).text = mInfo?.levelName ?: "普通版"
        ActivityNavigator.loadAvatar(binding.rootFriendCircle.findViewById(R.id.imgAvatar), mInfo?.userIcon)
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvUserName).text = mInfo?.userName ?: "用户***"
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvSendTime).text = getSendTime(mInfo?.addTime)

        // Decides whether the action reads delete or like, its colors and background, and whether
        // tvDel and imgDel are shown.
        val isSelf = mInfo?.uid == UserManager.getUserID()
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvAction).setText(if (isSelf) R.string.common_str_str_del else R.string.common_str_str_good)
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvAction).setTextColor(if (isSelf) colorSelf else colorOther)
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvAction).setBackgroundResource(if (isSelf) R.drawable.selector_friend_cir_del else R.drawable.selector_friend_cir_good)

        // The detail view shows the whole text without a line limit, so the expand control tvShow
        // is hidden.
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvContent).maxLines = Integer.MAX_VALUE
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvContent).text = mInfo?.content

        ActivityNavigator.setGone(binding.rootFriendCircle.findViewById<TextView>(R.id.tvShow), true)
        // Images are shown by count, e.g. two images show img1 and img2 and hide img3.
        ActivityNavigator.setGone(binding.rootFriendCircle.findViewById<ImageView>(R.id.img1), (mInfo?.imageList?.size ?: 0) == 0)
        ActivityNavigator.setGone(binding.rootFriendCircle.findViewById<ImageView>(R.id.img2), (mInfo?.imageList?.size ?: 0) < 2)
        ActivityNavigator.setGone(binding.rootFriendCircle.findViewById<ImageView>(R.id.img3), (mInfo?.imageList?.size ?: 0) < 3)

        // getOrNull returns null for a missing position instead of throwing when there are fewer
        // than three images.
        ActivityNavigator.load(binding.rootFriendCircle.findViewById(R.id.img1), mInfo?.imageList?.getOrNull(0))
        ActivityNavigator.load(binding.rootFriendCircle.findViewById(R.id.img2), mInfo?.imageList?.getOrNull(1))
        ActivityNavigator.load(binding.rootFriendCircle.findViewById(R.id.img3), mInfo?.imageList?.getOrNull(2))

        binding.rootFriendCircle.findViewById<TextView>(R.id.tvSeeCount).text = "${mInfo?.browseCount
                ?: 0}"
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvGoodCount).text = "${mInfo?.likeCount
                ?: 0}"
        // A liked post gets the good2 icon and a red count; any other value, including null, gets
        // good1 and gray.
        binding.rootFriendCircle.findViewById<ImageView>(R.id.imgGood).setImageResource(if (mInfo?.isLike == true) R.drawable.good2 else R.drawable.good1)
        binding.rootFriendCircle.findViewById<TextView>(R.id.tvGoodCount).setTextColor(if (mInfo?.isLike == true) colorLiked else colorOther)

        ActivityNavigator.setGone(binding.rootFriendCircle.findViewById<TextView>(R.id.tvDel), !isSelf)
        ActivityNavigator.setGone(binding.rootFriendCircle.findViewById<ImageView>(R.id.imgDel), !isSelf)
    }

    //设置用户信息
    private fun setUserInfo() {
        // Nothing is drawn until a card is present.
        mUserInfo?.let {
            ActivityNavigator.loadAvatar(binding.imgAvatarDetail, mUserInfo?.userIcon)
            binding.tvUserNameDetail.text = mUserInfo?.name ?: "用户***"
            binding.tvSendCount.text = "已发布：${mUserInfo?.distributeCount ?: 0}"
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////Override
    fun initData() {
        // The read request is sent only when a post was supplied.
        mInfo?.let {
            FriendCircleActions.reqRead(this, it)
        }
        setClick()
        setFriendCircleInfo()
        // A card handed in by the caller is reused without a request.
        if (mUserInfo == null) {
            reqUserInfo()
        } else {
            setUserInfo()
        }
    }

    //注册RxBus
    override fun registerRxBus() {
        super.registerRxBus()
        // Only updates carrying the same id as the shown post replace mInfo and redraw it; all
        // others are ignored.
        circleSubscription = RxBus.getDefault().toObservable(FriendCircleInfo::class.java).subscribe { friendInfo ->
            if (mInfo?.id != friendInfo.id) {
                return@subscribe
            } else {
                mInfo = friendInfo
                setFriendCircleInfo()
            }
        }
        tagSubscription = RxBus.getDefault().toObservable(SimpleEventInfo::class.java).subscribe { eventInfo ->
            when (eventInfo.tag) {
                "FriendDel" -> {
                    // The event value is cast to Int, and the screen closes only when it matches
                    // the shown post's id.
                    val id = eventInfo.value as Int
                    if (id == mInfo?.id) {
                        finish()
                    }
                }
            }
        }
        // Registered with RxSubscriptions so removeRxBus can remove the same subscriptions.
        RxSubscriptions.add(circleSubscription)
        RxSubscriptions.add(tagSubscription)
    }

    //移除RxBus
    override fun removeRxBus() {
        super.removeRxBus()
        // These remove the exact instances that registerRxBus added.
        RxSubscriptions.remove(circleSubscription)
        RxSubscriptions.remove(tagSubscription)
    }
}

/*
 * Turns a list of FriendCircleInfo posts into RecyclerView rows. onCreateViewHolder inflates
 * item_friend_circle, and each ViewHolder wires its clickable views once, so a tap reports the row
 * position and a view index through onClick. onBindViewHolder fills in the author, the relative
 * send time, the action styling, up to three images and the counts, then hands the text to
 * setContent. setContent collapses long posts to five lines. The expanded set is shared between
 * setContent and the "全文"/"收起" toggle, which both read and write it, so a rebound row keeps its
 * open or closed state.
 */
package com.fendato.superengine.ui.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.ui.base.CommonViewModel
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.blankj.utilcode.util.ToastUtils
import unnamed.CommonUtils.setClipboard
import unnamed.FriendCircleActions
import unnamed.UserManager.getUserID
import unnamed.load
import unnamed.loadAvatar
import unnamed.setGone

/**
 * Binds FriendCircleInfo rows. Expanded rows are tracked by adapter position in expanded, not by
 * item, and each row's line-count check is cached back into its FriendCircleInfo.
 */
class FriendCircleAdapter(
    context: Context,
    private val mViewModel: CommonViewModel<*>,
    private val mData: List<FriendCircleInfo>
) :
    RecyclerView.Adapter<FriendCircleAdapter.ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the Context alive; the long-press copy passes
     * whatever get() returns, which is null once the Context is collected.
     */
    private val contextRef = WeakReference(context)

    /**
     * One Calendar is reused by every getSendTime call, and each call overwrites its time with the
     * parsed post date.
     */
    private val tempCalendar by lazy { Calendar.getInstance() }

    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }

    /**
     * Fetched on first use and then reused for every row's ownership check.
     */
    private val myId by lazy { getUserID() }

    /**
     * Resolved once at construction: selfColor marks the action label on the user's own posts,
     * otherColor marks other labels and unliked counts, and likeColor marks a liked post's count.
     */
    private val selfColor = ContextCompat.getColor(context, R.color.common_blue_60)
    private val otherColor = ContextCompat.getColor(context, R.color.black)
    private val likeColor = ContextCompat.getColor(context, R.color.common_red_60)

    /**
     * Receives the row position, the index of the tapped view in the ViewHolder's listener list,
     * and that row's three image views.
     */
    var onClick: ((position: Int, type: Int, imgShowOne: ImageView, imgShowSec: ImageView, imgShowThird: ImageView) -> Unit)? =
        null

    /**
     * Stays null until the first ViewHolder's content view has been laid out, then holds its
     * width.
     */
    var contentWidth: Int? = null

    /**
     * Adapter positions whose text is shown in full; a position not in the set is clamped to five
     * lines when its post overflows.
     */
    val expanded: MutableSet<Int> = mutableSetOf()

    /**
     * Finds each row view once, and its listeners read adapterPosition at tap time, so a rebound
     * holder still reports its current row.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgAvatar: ImageView = view.findViewById(R.id.imgAvatar)
        val tvClickUser: TextView = view.findViewById(R.id.tvClickUser)

        val tvUserName: TextView = view.findViewById(R.id.tvUserName)
        val tvSendTime: TextView = view.findViewById(R.id.tvSendTime)

        val tvLevel: TextView = view.findViewById(R.id.tvLevel)

        val tvAction: TextView = view.findViewById(R.id.tvAction)

        val tvContent: TextView = view.findViewById(R.id.tvContent)

        val tvShow: TextView = view.findViewById(R.id.tvShow)

        val tvSeeCount: TextView = view.findViewById(R.id.tvSeeCount)
        val tvGoodCount: TextView = view.findViewById(R.id.tvGoodCount)
        val tvDel: TextView = view.findViewById(R.id.tvDel)
        val imgDel: ImageView = view.findViewById(R.id.imgDel)
        val tvShare: TextView = view.findViewById(R.id.tvShare)

        val img1: ImageView = view.findViewById(R.id.img1)
        val img2: ImageView = view.findViewById(R.id.img2)
        val img3: ImageView = view.findViewById(R.id.img3)

        val imgGood: ImageView = view.findViewById(R.id.imgGood)
        val rootFriendCircle: View = view.findViewById(R.id.rootFriendCircle)


        init {
            // Posted so that the width is read after layout; before that, the view's width is 0.
            if (contentWidth == null)
                tvContent.post {
                    contentWidth = tvContent.width
                }
            // The index in this list is the type passed to onClick: 0 is the root, 1 tvClickUser,
            // 2 tvAction, 3 tvGoodCount, 4 tvShare, 5 to 7 img1 to img3, and 8 tvDel. Reordering
            // the list changes what callers receive.
            listOf(
                rootFriendCircle,
                tvClickUser,
                tvAction,
                tvGoodCount,
                tvShare,
                img1, img2, img3,
                tvDel
            ).forEachIndexed { index, view ->
                view.setOnClickListener {
                    // Drops taps that arrive while the holder has no adapter position, such as
                    // during a removal animation.
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        onClick?.invoke(adapterPosition, index, img1, img2, img3)
                }
            }
            // Copies the whole post text, not only the visible lines, and returns true to consume
            // the long press.
            tvContent.setOnLongClickListener {
                setClipboard(contextRef.get(), tvContent.text.toString())
                ToastUtils.showShort("成功复制到粘贴板")
                true
            }
            tvShow.setOnClickListener {
                // The line limit, the expanded set and the label change together, so setContent
                // restores the same state when the row is rebound.
                if (expanded.contains(adapterPosition)) {
                    tvContent.maxLines = 5
                    expanded.remove(adapterPosition)
                    tvShow.text = "全文"
                } else {
                    tvContent.maxLines = Int.MAX_VALUE
                    expanded.add(adapterPosition)
                    tvShow.text = "收起"
                    //如果当前是全文展开，而且是要查看数据接口
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        // Runs only when a post is expanded, so each opening of the full text
                        // calls reqRead with that row's item.
                        FriendCircleActions.reqRead(mViewModel, mData[adapterPosition])
                }
            }
        }
    }

    /**
     * Whole years of 365 days, then calendar days (counted on local dates, so also across the turn
     * of a year), then on the same day the highest of hour and minute that is larger now. For a post
     * at 09:40 read at 11:05 the same day, HOUR_OF_DAY 11 > 9 gives "2小时前". A null or unparseable
     * date falls back to now and shows "刚刚".
     */
    private fun getSendTime(date: String?): String {
        tempCalendar.time = try {
            dateFormat.parse(date ?: "") ?: Date()
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        }
        val currentCalendar = Calendar.getInstance()
        // Adding each calendar's zone and DST offsets before dividing by 86400000 ms counts local
        // days. For example, 23:50 yesterday against 00:10 today gives 1 day, although only 20
        // minutes have passed.
        val days = (currentCalendar.timeInMillis + currentCalendar[Calendar.ZONE_OFFSET] + currentCalendar[Calendar.DST_OFFSET]) / 86400000L -
                (tempCalendar.timeInMillis + tempCalendar[Calendar.ZONE_OFFSET] + tempCalendar[Calendar.DST_OFFSET]) / 86400000L
        return when {
            days >= 365 ->
                "${days / 365}年前"
            days > 0 ->
                "${days}天前"
            // Hours and minutes are compared separately, so 09:40 to 10:05 gives "1小时前", and 10:05
            // to 10:40 gives "35分钟前".
            currentCalendar[Calendar.HOUR_OF_DAY] > tempCalendar[Calendar.HOUR_OF_DAY] ->
                "${
                    currentCalendar[Calendar.HOUR_OF_DAY] -
                            tempCalendar[Calendar.HOUR_OF_DAY]
                }小时前"
            currentCalendar[Calendar.MINUTE] > tempCalendar[Calendar.MINUTE] ->
                "${
                    currentCalendar[Calendar.MINUTE] -
                            tempCalendar[Calendar.MINUTE]
                }分钟前"
            else -> "刚刚"
        }
    }

    /**
     * Shows the post text and sets the toggle's visibility and line limit. The first bind of an
     * item measures its overflow, and later binds use the cached hasMoreLine.
     */
    private fun setContent(holder: ViewHolder, info: FriendCircleInfo, position: Int) {
        val hasMoreLine = info.hasMoreLine
        holder.tvContent.text = info.content
        // A recycled holder may still carry another row's label.
        holder.tvShow.text = if (expanded.contains(position)) "收起" else "全文"
        // On the first bind the limit is lifted, so lineCount after layout counts the whole text.
        if (hasMoreLine == null) {
            holder.tvContent.maxLines = Int.MAX_VALUE
            holder.tvContent.post {
                // The holder may have been bound to another item since; its lines are not this one's.
                if (holder.tvContent.text.toString() != info.content.orEmpty()) return@post
                //第一次，默认最大显示为5条
                holder.tvShow.setGone(holder.tvContent.lineCount <= 5)
                // Cached on the item, so later binds skip the measuring pass. For example, 7 lines
                // shows the toggle and clamps the text to 5 unless the row is expanded, while
                // exactly 5 lines hides the toggle.
                info.hasMoreLine = holder.tvContent.lineCount > 5
                if (!expanded.contains(position))
                    holder.tvContent.maxLines = 5
            }
        } else {
            holder.tvShow.setGone(!hasMoreLine)
            if (!expanded.contains(position))
                holder.tvContent.maxLines = 5
            else
                holder.tvContent.maxLines = Int.MAX_VALUE
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Every view is set on each bind, because a recycled holder still shows whatever the previous
     * row left in it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.imgAvatar.loadAvatar(data.userIcon)
        holder.tvUserName.text = data.userName ?: "用户***"
        holder.tvSendTime.text = getSendTime(data.addTime)
        holder.tvLevel.text = data.levelName

        val uid = data.uid
        // A null uid never counts as the user's own post. Own posts get the delete label,
        // selfColor and the delete background, plus the delete views; other posts get the like
        // styling.
        val isMyFriendCircle = uid != null && uid == myId
        holder.tvAction.setText(if (isMyFriendCircle) R.string.common_str_str_del else R.string.common_str_str_good)
        holder.tvAction.setTextColor(if (isMyFriendCircle) selfColor else otherColor)
        holder.tvAction.setBackgroundResource(if (isMyFriendCircle) R.drawable.selector_friend_cir_del else R.drawable.selector_friend_cir_good)

        setContent(holder, data, position)
        //设置开关状态
        holder.img1.setGone(data.imageList?.size ?: 0 == 0)
        holder.img2.setGone((data.imageList?.size ?: 0) < 2)
        holder.img3.setGone((data.imageList?.size ?: 0) < 3)

        // Every slot is loaded, even a hidden one, and getOrNull passes null for positions past
        // the end of the list.
        holder.img1.load(data.imageList?.getOrNull(0))
        holder.img2.load(data.imageList?.getOrNull(1))
        holder.img3.load(data.imageList?.getOrNull(2))

        // The liked state sets both the thumb icon and the count's color.
        holder.imgGood.setImageResource(if (data.isLike) R.drawable.good2 else R.drawable.good1)

        holder.tvSeeCount.text = (data.browseCount ?: 0).toString()
        holder.tvGoodCount.text = (data.likeCount ?: 0).toString()
        holder.tvGoodCount.setTextColor(if (data.isLike) likeColor else otherColor)

        holder.tvDel.setGone(!isMyFriendCircle)
        holder.imgDel.setGone(!isMyFriendCircle)
    }

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_friend_circle, parent, false)
        return ViewHolder(v)
    }
}

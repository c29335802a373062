/*
 * Drives the business-card screen and the paged circle list under it. initData either shows the
 * passed-in mInfo or fetches it through BusinessCardApi, sets up the copy buttons, wires the list
 * and loads page 1. Refresh and load-more go through reqListData, which posts to
 * /business_circle/my_list and fills circleList, the list the adapter also holds. RxBus
 * subscriptions keep the card, single circle items and deletions in step with other screens. A
 * null mUserId means the user's own card, and every VIP check in isNeedVip passes for it.
 */
package com.fendato.superengine.ui.friend

import android.app.Application
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.entity.FriendCircleListInfo
import com.fendato.superengine.entity.SimpleEventInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.view.CustomAttachPopupVIPOpenTips
import com.fendato.superengine.view.PopupSelectQrDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import unnamed.ActivityFriendMyBinding
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import com.blankj.utilcode.util.ClipboardUtils
import io.reactivex.functions.Consumer
import unnamed.FriendCircleActions
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import io.reactivex.Observer
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.goldze.mvvmhabit.bus.RxSubscriptions
import unnamed.ApiRequest
import unnamed.BusinessCardApi
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus
import com.lxj.xpopup.XPopup
import unnamed.ActivityNavigator
import unnamed.UserManager

class FriendMyViewModel(application: Application) : CommonViewModel<ActivityFriendMyBinding>(application) {
    var mInfo: FriendCardInfo? = null
    var mUserId: String? = null
    var observableIsMy = ObservableField(true)
    /**
     * Last page that returned items; 0 until one does.
     */
    var currentPage = 0
    private var cardInfoSubscription: Disposable? = null
    private var circleInfoSubscription: Disposable? = null
    private var simpleEventSubscription: Disposable? = null

    /**
     * The adapter is built on this same list, so every change here must be followed by an adapter
     * notify call.
     */
    val circleList: MutableList<FriendCircleInfo> = ArrayList()
    /**
     * Built on first use in initRv, so it needs activity to be available by then.
     */
    val mAdapter: FriendCircleAdapter by lazy {
        FriendCircleAdapter(activity, this, circleList)
    }
    val showQrCommand = BindingCommand<Any>(BindingAction {
        this.showQrDialog()
    })
    val copyMobileCommand = BindingCommand<Any>(BindingAction {
        if(isNeedVip()){
            showVipPermissionDialog()
        }else{
            ClipboardUtils.copyText(mInfo?.mobile ?: "")
            ToastUtils.showShort("已复制到粘贴板")
        }
    })
    val copyWeChatCommand = BindingCommand<Any>(BindingAction {
        if(isNeedVip()){
            showVipPermissionDialog()
        }else{
            ClipboardUtils.copyText(mInfo?.wxId ?: "")
            ToastUtils.showShort("已复制到粘贴板")
        }
    })

    /**
     * mInfo is passed as is, so the edit screen can receive null if the card has not loaded yet.
     */
    val editCommand = BindingCommand<Any>(BindingAction {
        val bundle = Bundle()
        bundle.putSerializable("info", mInfo)
        ActivityNavigator.start(activity, FriendCardEditActivity::class.java, "编辑名片", bundle)
    })


    private fun initRv() {
        // With no item animator, the notifyItemChanged and notifyItemRemoved calls below update
        // rows without animation.
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))
        binding.recyclerView.setAdapter(mAdapter)

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(activity))

        binding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            reqListData(1)
        })
        // Example: after pages 1 and 2 loaded, currentPage is 2 and load-more asks for page 3; if
        // page 3 is empty, currentPage stays 2 and the next load-more asks for page 3 again.
        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            reqListData(currentPage + 1)
        })

        // position indexes circleList directly, so the adapter's positions must match the list
        // order.
        mAdapter.onClick = { position: Int, type: Int, img1: ImageView, img2: ImageView, img3: ImageView ->
            FriendCircleActions.clickCircle(
                this, circleList[position], mInfo, type,
                img1,
                img2,
                img3
            )
        }
    }

    /**
     * Only another user's card (non-null mUserId) is gated, and only for VIP level 1 or lower; the
     * user's own card never is.
     */
    private fun isNeedVip(): Boolean {
        return mUserId != null && UserManager.getUserVIPLevel() <= 1
    }

    private fun showVipPermissionDialog() {
        XPopup.Builder(activity).asCustom(
            CustomAttachPopupVIPOpenTips(
                activity,
                "成为会员可无限次查看联系方式\n更多功能等你来解锁"
            )
        ).show()
    }

    /**
     * Replaces every entry whose id matches the posted item with the new object and posts a row
     * refresh to the UI thread for each; the loop does not stop at the first match.
     */
    inner class CircleInfoConsumer : Consumer<FriendCircleInfo> {
        override fun accept(info: FriendCircleInfo) {
            for (item in circleList.withIndex()) {
                if (item.value.id == info.id) {
                    circleList[item.index] = info
                    runOnUiThread(CircleItemRefresher(item))
                }
            }
        }

        /**
         * Holds the index captured when the item was replaced, so it refreshes that position even
         * if the list shifts before it runs.
         */
        inner class CircleItemRefresher(private val item: IndexedValue<FriendCircleInfo>) :
            Runnable {
            override fun run() {
                mAdapter.notifyItemChanged(item.index)
            }
        }
    }

    /**
     * Sends the current user's id, the viewed user's id (empty for the own card) and a fixed page
     * size of 10.
     */
    private fun reqListData(page: Int) {
        val map: MutableMap<String, String> = HashMap()
        map["id"] = UserManager.getUserID().toString()
        map["pageSize"] = "10"
        map["page"] = page.toString()
        map["user_id"] = mUserId ?: ""
        ApiRequest.post(
            "/business_circle/my_list",
            map,
            this@FriendMyViewModel,
            FriendCircleListInfo::class.java,
            object : Observer<FriendCircleListInfo> {
                // Stops whichever indicator is running; called on both error and completion so
                // neither spinner is left spinning.
                private fun end() {
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                    if (binding.refreshLayout.isLoading) {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    end()
                }

                override fun onComplete() {
                    end()
                }

                override fun onNext(response: FriendCircleListInfo) {
                    // Page 1 replaces the list: items, the adapter's expanded state and the page count
                    // are cleared before the new page is added.
                    if (page == 1) {
                        circleList.clear()
                        mAdapter.expanded.clear()
                        currentPage = 0
                    }
                    // A null list is treated as empty, so page 1 with no data still clears the old
                    // rows.
                    circleList.addAll(response.list ?: ArrayList())
                    mAdapter.notifyDataSetChanged()
                    // currentPage only advances on a non-empty page; an empty page 1 leaves it at
                    // 0, so load-more asks for page 1 again.
                    if ((response.list?.size ?: 0) > 0) {
                        currentPage = page
                    }
                }
            }
        )
    }

    private fun reqUserInfo() {
        // Also runs for the own card when no card was passed in, with a null mUserId.
        BusinessCardApi.get(this, mUserId) { info ->
            mInfo = info
            setUserInfo()
        }
    }

    /**
     * Does nothing while mInfo is null; province and city are joined by two spaces.
     */
    private fun setUserInfo() {
        mInfo?.let {
            ActivityNavigator.loadAvatar(binding.imgAvatar, it.userIcon)
            binding.tvUserName.text = it.name
            binding.tvIndustry.text = it.industry
            binding.tvAddress.text = it.province + "  " + it.city
            binding.tvWechat.text = "微信号：" + it.wxId
            binding.tvPhone.text = "手机号：" + it.mobile
        }
    }

    private fun showQrDialog() {
        if(isNeedVip()){
            showVipPermissionDialog()
        }else{
            // The dialog is shown before setQrUrl receives the card; the second argument is true
            // only for the own card.
            dialog.show()
            dialog.setQrUrl(mInfo, mUserId == null)
        }
    }

    /**
     * The callback stores the new wxImg on mInfo and posts mInfo on RxBus, where the card
     * subscription in registerRxBus picks it up for the own card.
     */
    private val dialog: PopupSelectQrDialog by lazy {
        PopupSelectQrDialog(this) { wxImg: String? ->
            mInfo?.wxImg = wxImg
            RxBus.getDefault().post(mInfo)
        }
    }


    /**
     * Requires binding to be set first; only an own card with a passed-in mInfo skips the network
     * request.
     */
    fun initData() {
        observableIsMy.set(mUserId == null)
        if (mUserId == null && mInfo != null) {
            setUserInfo()
        } else {
            reqUserInfo()
        }

        // Both copy labels switch on a VIP level above 1.
        val openVip = UserManager.getUserVIPLevel() > 1
        binding.tvCopyMobile.setText(if(openVip) R.string.look_message else R.string.seek_wechat)
        binding.tvCopyWeChat.setText(if(openVip) R.string.look_message else R.string.seek_wechat)

        // Visibility of both copy buttons depends on whether this is the own card.
        ActivityNavigator.setGone(binding.tvCopyMobile, mUserId == null)
        ActivityNavigator.setGone(binding.tvCopyWeChat, mUserId == null)

        // initRv must run first so the adapter and refresh listeners exist when the page-1
        // response arrives.
        initRv()
        reqListData(1)
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Card updates are applied only to the own card; other users' cards ignore them.
        cardInfoSubscription =
            RxBus.getDefault().toObservable<FriendCardInfo>(FriendCardInfo::class.java)
                .subscribe(Consumer { info ->
                    if (mUserId == null) {
                        mInfo = info
                        setUserInfo()
                    }
                })
        circleInfoSubscription = RxBus.getDefault()
            .toObservable<FriendCircleInfo>(FriendCircleInfo::class.java)
            .subscribe(
                CircleInfoConsumer()
            )
        simpleEventSubscription =
            RxBus.getDefault().toObservable<SimpleEventInfo>(SimpleEventInfo::class.java)
                .subscribe(Consumer { info ->
                    when (info?.tag) {
                        "FriendDel" -> {
                            // The event value is cast to Int?, so a "FriendDel" event must carry
                            // an Int id or null.
                            val friendId = info.value as Int?
                            if (friendId != null) {
                                for (item in circleList.withIndex()) {
                                    if (item.value.id == friendId) {
                                        circleList.removeAt(item.index)
                                        mAdapter.notifyItemRemoved(item.index)
                                        // Stops after the first removal, since indices after it
                                        // have shifted.
                                        break
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                })
        // Adding them to RxSubscriptions lets removeRxBus take the same three off again.
        RxSubscriptions.add(cardInfoSubscription)
        RxSubscriptions.add(circleInfoSubscription)
        RxSubscriptions.add(simpleEventSubscription)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        RxSubscriptions.remove(cardInfoSubscription)
        RxSubscriptions.remove(circleInfoSubscription)
        RxSubscriptions.remove(simpleEventSubscription)
    }
}

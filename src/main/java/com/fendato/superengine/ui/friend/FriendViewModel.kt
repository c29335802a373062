/*
 * Shows a paged list of friend-circle posts together with the user's own card header. reqListData
 * posts page requests and fills circleList, which the lazily built FriendCircleAdapter renders.
 * Pull-to-refresh reloads page 1, and load-more asks for currentPage + 1. cardInfo comes from
 * reqMyCardInfo or from FriendCardInfo bus events; it drives setMyCardInfo and decides which
 * screen each click command opens. registerRxBus sets up four bus listeners that patch cardInfo
 * and circleList in place, and removeRxBus removes them again.
 */
package com.fendato.superengine.ui.friend

import android.app.Application
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendato.superengine.R
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.entity.FriendCircleListInfo
import com.fendato.superengine.entity.MyIndexEntity
import com.fendato.superengine.entity.SimpleEventInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import unnamed.ApiRequest
import unnamed.BusinessCardApi
import unnamed.FragmentFriendBinding
import unnamed.FriendCircleActions
import unnamed.MessageDialog
import io.reactivex.Observer
import unnamed.UserManager
import io.reactivex.functions.Consumer
import unnamed.loadAvatar
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import unnamed.start
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import io.reactivex.disposables.Disposable

class FriendViewModel(application: Application) : CommonViewModel<FragmentFriendBinding>(application) {
    /**
     * Assigned only in registerRxBus, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var simpleEventSubscription: Disposable
    /**
     * Stays null until a card arrives; while null, the header falls back to UserManager's index
     * data and the click commands send a null "info" extra.
     */
    private var cardInfo: FriendCardInfo? = null

    /**
     * Holds the last page that returned at least one item, or 0 before any. For example, after
     * page 2 returns items this is 2; an empty page 3 leaves it at 2, so the next load-more asks
     * for page 3 again.
     */
    private var currentPage = 0
    val circleList: MutableList<FriendCircleInfo> = arrayListOf()
    /**
     * The adapter holds circleList by reference, so every change to the list must be followed by a
     * notify call on this adapter.
     */
    val mAdapter by lazy { FriendCircleAdapter(activity, this, circleList) }

    /**
     * Opens the read-only card screen only when a card exists and reports itself as set up;
     * otherwise it opens the editor.
     */
    var clickUser: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (cardInfo != null && cardInfo?.isSetBusinessCard() == true) {
                activity.start(FriendMyActivity::class.java, "我的名片", Bundle().apply { putSerializable("info", cardInfo) })
            } else activity.start(FriendCardEditActivity::class.java, "编辑名片", Bundle().apply { putSerializable("info", cardInfo) })
        }
    })
    var clickCardInfo: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            activity.start(FriendCardEditActivity::class.java, "编辑名片", Bundle().apply { putSerializable("info", cardInfo) })
        }
    })
    /**
     * Publishing requires a set-up card; without one, the user gets a dialog that leads to the
     * editor.
     */
    var clickSend: BindingCommand<*> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            if (cardInfo != null && cardInfo?.isSetBusinessCard() == true)
                activity.start(FriendSendActivity::class.java, "发布信息")
            else showCompleteUserInfoDialog()
        }
    })

    private fun initRv() {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(activity))
        // Refresh always asks for page 1, which makes onNext clear the list before adding items.
        binding.refreshLayout.setOnRefreshListener {reqListData(1) }
        binding.refreshLayout.setOnLoadMoreListener { reqListData(currentPage + 1) }
        // pos indexes straight into circleList, so the adapter's positions must match the list
        // order.
        mAdapter.onClick = { pos, type, img1, img2, img3 ->
            FriendCircleActions.clickCircle(this, circleList[pos], cardInfo, type, img1, img2, img3)
        }
    }

    /**
     * Sends the current user id with a fixed page size of 10; the observer merges the result and
     * then stops whichever refresh animation is running.
     */
    private fun reqListData(page: Int) {
        val param = hashMapOf<String, String>()
        param["id"] = UserManager.getUserID().toString()
        param["pageSize"] = "10"
        param["page"] = page.toString()
        ApiRequest.post("/business_circle/list", param, this, FriendCircleListInfo::class.java, object : Observer<FriendCircleListInfo> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(response: FriendCircleListInfo) {
                // A first-page response replaces the list, the adapter's expanded state and the page
                // count; later pages append.
                if (page == 1) {
                    mAdapter.expanded.clear()
                    circleList.clear()
                    currentPage = 0
                }
                // Written on the shared FriendCircleActions object by every page, defaulting to 0
                // when the response omits it.
                FriendCircleActions.popUpNum = response.popUpNum ?: 0
                circleList.addAll(response.list ?: arrayListOf())
                mAdapter.notifyDataSetChanged()
                // Only a non-empty page advances the page counter, so an exhausted list does not
                // skip page numbers on later load-more calls.
                if ((response.list?.size ?: 0) > 0) {
                    currentPage = page
                }
            }

            // Both error and completion go through end(), so the header or footer spinner stops
            // whatever the outcome.
            override fun onError(e: Throwable) {
                end()
            }

            override fun onComplete() {
                end()
            }

            private fun end() {
                // Each finish call is guarded by its own state check, so only the animation that
                // is actually running gets finished.
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        })
    }

    private fun setMyCardInfo() {
        // Without a card, the nickname and icon come from UserManager.getMyIndex with a zero
        // count; if that is also null, the views are left unchanged.
        if (cardInfo == null) {
            val myIndex = UserManager.getMyIndex() ?: return
            binding.tvUserName.text = myIndex.nickname
            loadAvatar(binding.imgAvatar, myIndex.user_icon)
            binding.tvSendCount.text = ("已发布： 0")
            return
        }
        // Prefers the card's name, then its nickname, then a fixed placeholder.
        binding.tvUserName.text = cardInfo!!.name ?: cardInfo!!.nickname ?: "昵称"
        loadAvatar(binding.imgAvatar, cardInfo!!.userIcon)
        binding.tvSendCount.text = String.format("已发布：%d", cardInfo!!.distributeCount ?: 0)
    }

    private fun showCompleteUserInfoDialog() {
        MessageDialog(activity).setView(R.layout.dialog_message).setContent("您还未完善名片信息，完善后\n即可发布商友圈信息")
            .setSureTitle("去完善").addClickListener(object : MessageDialog.ConfirmListener {
                override fun onCancel() {

                }

                override fun onSure() {
                    activity.start(FriendCardEditActivity::class.java, "编辑名片", Bundle().apply { putSerializable("info", cardInfo) })
                }
            }).show()
    }

    /**
     * initRv must run before the first request so that its results reach an attached adapter and
     * the refresh listeners are in place.
     */
    fun getList() {
        initRv()
        reqListData(1)
    }

    override fun registerRxBus() {
        super.registerRxBus()
        cardSubscription = RxBus.getDefault().toObservable(FriendCardInfo::class.java)
            .subscribe(object : Consumer<FriendCardInfo> {
                override fun accept(info: FriendCardInfo) {
                    cardInfo = info
                    setMyCardInfo()
                }
            })
        myIndexSubscription = RxBus.getDefault().toObservable(MyIndexEntity::class.java)
            .subscribe(object : Consumer<MyIndexEntity> {
                override fun accept(entity: MyIndexEntity) {
                    // Only patches an existing card; when cardInfo is null, setMyCardInfo reads
                    // the index data from UserManager instead.
                    cardInfo?.userIcon = entity.user_icon
                    cardInfo?.nickname = entity.nickname
                    setMyCardInfo()
                }
            })
        circleSubscription = RxBus.getDefault().toObservable(FriendCircleInfo::class.java)
            .subscribe(object : Consumer<FriendCircleInfo> {
                override fun accept(info: FriendCircleInfo) {
                    // Replaces every post with a matching id; only the adapter notification is
                    // posted to the UI thread, while the list write happens on the subscriber's
                    // thread.
                    circleList.forEachIndexed { index, collectionInfo ->
                        if (collectionInfo.id == info.id) {
                            circleList[index] = info
                            runOnUiThread(Runnable { mAdapter.notifyItemChanged(index) })
                        }
                    }
                }
            })
        simpleEventSubscription = RxBus.getDefault().toObservable(SimpleEventInfo::class.java)
            .subscribe(object : Consumer<SimpleEventInfo> {
                override fun accept(info: SimpleEventInfo) {
                    if (info.tag == "FriendSendSuccess") {
                        // A null count stays null, and the header then shows 0.
                        cardInfo?.distributeCount = cardInfo?.distributeCount?.plus(1)
                        setMyCardInfo()
                    } else if (info.tag == "FriendDel") {
                        (info.value as Int?)?.let {
                            circleList.forEachIndexed { i, collectionInfo ->
                                if (collectionInfo.id == it) {
                                    circleList.removeAt(i)
                                    mAdapter.notifyItemRemoved(i)
                                    // Returns from accept itself, which ends the loop before
                                    // removeAt shifts the indices that forEachIndexed is still
                                    // walking, so only the first match is removed.
                                    return
                                }
                            }
                        }
                    }
                }
            })
        // Registered with RxSubscriptions so that removeRxBus can dispose of the same four
        // instances.
        RxSubscriptions.add(cardSubscription)
        RxSubscriptions.add(myIndexSubscription)
        RxSubscriptions.add(circleSubscription)
        RxSubscriptions.add(simpleEventSubscription)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        RxSubscriptions.remove(cardSubscription)
        RxSubscriptions.remove(myIndexSubscription)
        RxSubscriptions.remove(circleSubscription)
        RxSubscriptions.remove(simpleEventSubscription)
    }

    /**
     * These three, like simpleEventSubscription, are set only in registerRxBus, which must run
     * before removeRxBus.
     */
    private lateinit var cardSubscription: Disposable
    private lateinit var myIndexSubscription: Disposable
    private lateinit var circleSubscription: Disposable

    fun reqMyCardInfo() {
        // The callback replaces cardInfo with the fetched card and redraws the header from it.
        BusinessCardApi.get(this, block = {
            cardInfo = it
            setMyCardInfo()
        })
    }
}

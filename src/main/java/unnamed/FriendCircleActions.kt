/*
 * Handles the actions a user takes on a post card in the friend circle. clickCircle maps an
 * integer action code to navigation, a popup, or a form POST through ApiRequest. The like, delete
 * and browse callbacks change the same FriendCircleInfo the caller holds. They then post that
 * object, or a delete event, on RxBus so every screen listening on the bus can refresh. Deleting
 * takes two steps: action 8 only opens a confirmation dialog, and its listener sends the request.
 * Opening an image also reports a browse before the gallery appears.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.fendato.superengine.R
import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.entity.FriendCircleInfo
import com.fendato.superengine.entity.SimpleEventInfo
import com.fendato.superengine.ui.base.CommonViewModel
import com.fendato.superengine.ui.friend.CustomImageViewerPopup
import com.fendato.superengine.ui.friend.FriendDetailActivity
import com.fendato.superengine.ui.friend.FriendMyActivity
import com.fendato.superengine.ui.friend.FriendPopUtils
import com.fendato.superengine.ui.friend.FriendReportActivity
import com.fendato.superengine.view.SelectShareFriendDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.bus.RxBus

object FriendCircleActions {

    var popUpNum: Int = 0

    /**
     * Listener for the action 8 dialog; only onSure sends the delete request, and cancelling does
     * nothing.
     */
    class DeleteConfirmListener(private val model: CommonViewModel<*>, private val info: FriendCircleInfo) : MessageDialog.ConfirmListener {
        override fun onSure() {
            reqDel(model, info)
        }

        override fun onCancel() {
        }

    }

    class DeleteCallback(
        private val info: FriendCircleInfo,
        model: CommonViewModel<*>,
        context: Context,
        what: String
    ) : BaseResponseCallback<BaseEntity<*>>(context, what) {
        /**
         * Broadcasts the deleted post id so listeners can drop the post; a null id becomes 1, the
         * same fallback reqDel sends as bc_id.
         */
        override fun onNext(response: BaseEntity<*>) {
            RxBus.getDefault().post(SimpleEventInfo("FriendDel", info.id ?: 1))
        }
    }

    class LikeCallback(
        private val info: FriendCircleInfo,
        model: CommonViewModel<*>,
        context: Context,
        what: String
    ) : BaseResponseCallback<FriendCardInfo>(context, what) {
        override fun onNext(response: FriendCardInfo) {
            // Uses the state from before the request. With likeCount 5 and isLike true the count
            // becomes 4; with isLike false it becomes 6; a null count counts as 0. likeTemp stores
            // the new state, and the same instance is then posted.
            info.likeCount = (info.likeCount ?: 0) + if (info.isLike) -1 else 1
            info.likeTemp = !info.isLike
            RxBus.getDefault().post(info)
        }
    }


    /**
     * A bare Observer rather than BaseResponseCallback, so only success has an effect and errors
     * are dropped silently.
     */
    class BrowseCallback(private val info: FriendCircleInfo) : Observer<FriendCardInfo> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(response: FriendCardInfo) {
            // A null browseCount counts as 0, so the first successful browse gives 1.
            info.browseCount = (info.browseCount ?: 0) + 1
            RxBus.getDefault().post(info)
        }

        override fun onError(e: Throwable) {
        }
    }

    internal fun reqDel(model: CommonViewModel<*>, info: FriendCircleInfo) {
        val map = hashMapOf<String, String>()
        map["id"] = "${UserManager.getUserID()}"
        map["bc_id"] = (info.id?.toString() ?: "1")
        ApiRequest.post(
            "/business_circle/delete",
            map,
            model,
            BaseEntity::class.java,
            DeleteCallback(info, model, model.activity, "删除商友圈")
        )
    }

    private fun reqLike(model: CommonViewModel<*>, info: FriendCircleInfo) {
        val map = hashMapOf<String, String>()
        map["id"] = "${UserManager.getUserID()}"
        map["bc_id"] = (info.id?.toString() ?: "1")
        // Sends "0" to unlike a liked post and "1" otherwise; the local state flips only once the
        // server answers, in LikeCallback.
        map["type"] = if (info.isLike) "0" else "1"
        ApiRequest.post(
            "/business_circle/like",
            map,
            model,
            FriendCardInfo::class.java,
            LikeCallback(info, model, model.activity, "点赞")
        )
    }

    private fun showImgGallery(activity: Activity, view: ImageView, index: Int, list: List<String>) {
        val imageViewer: ImageViewerPopupView = CustomImageViewerPopup(activity)
        // index is the tapped image's position in list, and view is the source for the opening
        // transition.
        imageViewer.setImageUrls(list).setSrcView(view, index).isShowIndicator(false).isShowSaveButton(true)
            .setXPopupImageLoader(ImageLoader())
        // The popup is destroyed on dismiss, so each tap builds a new viewer.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .asCustom(imageViewer)
            .show()
    }

    /**
     * Action codes: 0 detail, 1 author card, 2 options or report, 3 like toggle, 4 share, 5 to 7
     * first to third image, 8 delete confirmation; any other code does nothing. The image views
     * are read only for codes 5 to 7.
     */
    fun clickCircle(
        viewModel: CommonViewModel<*>,
        info: FriendCircleInfo,
        cardInfo: FriendCardInfo?,
        actionType: Int,
        img1: ImageView,
        img2: ImageView,
        img3: ImageView
    ) {

        when (actionType) {
            // open the detail page
            0 -> {
                // On the detail page itself, tapping the card does nothing.
                if (viewModel.activity !is FriendDetailActivity) {
                    // outside the card page the card is only passed on for the author's own post
                    val card = if (viewModel.activity !is FriendMyActivity
                        && info.uid != UserManager.getUserID()
                    ) null else cardInfo

                    // The last argument tells the detail page whether it was opened from a card
                    // page.
                    FriendDetailActivity.start(
                        viewModel.activity, info, card,
                        viewModel.activity is FriendMyActivity
                    )
                }
            }
            // open the author's card
            1 -> {
                // Already on a card page, so the tap is ignored.
                if (viewModel.activity is FriendMyActivity) {
                } else {
                    if (info.uid != UserManager.getUserID()) {
                        // Another user's card is loaded by uid sent as a string; the title falls
                        // back to a fixed name when userName is null.
                        ActivityNavigator.start(viewModel.activity,FriendMyActivity::class.java,"${info.userName?:"用户***"}的名片",Bundle().apply {
                            putSerializable("id",info.uid.toString())
                        })
                    } else {
                        ActivityNavigator.start(viewModel.activity,FriendMyActivity::class.java,"我的名片",Bundle().apply {
                            // For the user's own card, the cardInfo already in hand is passed, and
                            // it may be null.
                            putSerializable("info",cardInfo)
                        })
                    }
                }
            }
            // own post: options popup, others: report
            2 -> {
                // A null id falls back to 0 here, whereas the request methods fall back to "1".
                if (info.uid == UserManager.getUserID()) FriendPopUtils.showPopDialog(
                    viewModel.activity,
                    info.id?:0,
                    viewModel
                )
                else ActivityNavigator.start(viewModel.activity,FriendReportActivity::class.java,"举报",Bundle().apply {
                    putInt("id",info.id?:0)
                })
            }
            3 -> reqLike(viewModel, info)
            4 -> SelectShareFriendDialog(viewModel.activity, info).show()
            // tap on the first, second or third image
            5, 6, 7 -> {
                run {
                    // Picks the tapped view. actionType minus 5 gives the gallery index, so 7 maps
                    // to img3 and index 2.
                    val view = when (actionType) {
                        6 -> img2
                        7 -> img3
                        else -> img1
                    }
                    // When a post has no image list, neither the browse report nor the gallery
                    // happens.
                    info.imageList?.let {
                        reqRead(viewModel,info)
                        showImgGallery(viewModel.activity, view,actionType - 5, it)
                    }
                }
            }
            8 -> {
                MessageDialog(viewModel.activity)
                    .setView(R.layout.dialog_message)
                    .setContent("请确认是否删除此商友圈")
                    .addClickListener(DeleteConfirmListener(viewModel, info))
                    .show()
            }
        }
    }

    /**
     * Reports one view of this post, with id_list holding a single id. On success BrowseCallback
     * adds 1 to browseCount.
     */
    fun reqRead(viewModel: CommonViewModel<*>, info: FriendCircleInfo) {
        val map = hashMapOf<String, String>()
        map["id"] = "${UserManager.getUserID()}"
        map["id_list"] = (info.id?.toString() ?: "1")
        ApiRequest.post(
            "/business_circle/browse",
            map,
            viewModel,
            FriendCardInfo::class.java,
            BrowseCallback(info)
        )
    }


}

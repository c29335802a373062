/*
 * Reads and saves the current user's business card through POST requests and hands results back
 * through callbacks. get picks the own-card or other-user endpoint by comparing userId with the
 * logged-in id. It passes the parsed FriendCardInfo, or null if none arrived, to block when the
 * request completes. edit sends every card field and calls block from onNext.
 */
package unnamed

import com.fendato.superengine.entity.BaseEntity
import com.fendato.superengine.entity.FriendCardInfo
import com.fendato.superengine.ui.base.CommonViewModel

object BusinessCardApi {

    fun get(
        viewModel: CommonViewModel<*>, userId: String? = null,
        block: (FriendCardInfo?) -> Unit
    ) {
        val selfId = UserManager.getUserID().toString()
        //如果是查看名片，会需要一个额外的ID标识
        val isOthersCard = userId != null && userId != selfId
        val params = HashMap<String, String>().apply {
            put("id", selfId)
            if (isOthersCard) {
                // isOthersCard implies userId is non-null here, so the empty fallback is never
                // sent.
                put("user_id", userId ?: "")
                //1,会员查看资料
                put("type", if (UserManager.getUserVIPLevel() > 1) "1" else "0")
            }
        }
        val url = if (isOthersCard) {
            "/business_card/view_business_card"
        } else {
            "/business_card/my_business_card"
        }
        ApiRequest.post(
            url,
            params,
            viewModel,
            FriendCardInfo::class.java,
            object : BaseResponseCallback<FriendCardInfo>(viewModel.activity, "获取名片信息") {
                // Keeps the last response from onNext; it stays null if none arrives, and block
                // then receives null.
                var info: FriendCardInfo? = null
                override fun onNext(response: FriendCardInfo) {
                    info = response
                }

                override fun onComplete() {
                    super.onComplete()
                    // Runs after super.onComplete, so the caller gets info or null only once the
                    // request has finished.
                    block.invoke(info)
                }
            })

    }

    fun edit(
        viewModel: CommonViewModel<*>,
        info: FriendCardInfo,
        block: () -> Unit
    ) {
        val params = HashMap<String, String>().apply {
            put("id", UserManager.getUserID().toString())
            // Null fields are sent as empty strings, so every key is always present in the
            // request.
            put("wx_img", info.wxImg ?: "")
            put("name", info.name ?: "")
            put("wx_id", info.wxId ?: "")
            put("mobile", info.mobile ?: "")
            put("industry", info.industry ?: "")
            put("province", info.province ?: "")
            put("city", info.city ?: "")
        }
        ApiRequest.post(
            "/business_card/set_business_card",
            params,
            viewModel,
            BaseEntity::class.java,
            object : BaseResponseCallback<BaseEntity<*>>(viewModel.activity, "编辑名片") {
                override fun onNext(response: BaseEntity<*>) {
                    block.invoke()
                }
            })
    }

}

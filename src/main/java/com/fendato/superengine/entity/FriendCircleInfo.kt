/*
 * Gson-mapped friend-circle post: @SerializedName ties each property to its JSON key, and @Keep
 * stops shrinking from renaming the class and breaking that mapping. Every property is nullable
 * with a null default. Being Serializable, a post can travel in a Bundle.
 */
package com.fendato.superengine.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 商友圈信息
 * */
@Keep
data class FriendCircleInfo(
    @SerializedName("id")
    val id: Int? = null,
    //发布者
    @SerializedName("uid")
    val uid: Int? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("user_icon")
    val userIcon: String? = null,
    //发布时间 yyyy-MM-dd HH:mm:ss
    @SerializedName("add_time")
    val addTime: String? = null,
    @SerializedName("level_name")
    val levelName: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("image_list")
    val imageList: List<String>? = null,
    //1 已点赞
    @SerializedName("is_like")
    val like: Int? = null,
    @SerializedName("like_count")
    var likeCount: Int? = null,
    @SerializedName("browse_count")
    var browseCount: Int? = null,
    @SerializedName("share_url")
    val shareUrl: String? = null
) : Serializable {
    //本地点赞状态，优先于服务器的 is_like
    var likeTemp: Boolean? = null

    //内容是否超过5行，null 为未测量
    var hasMoreLine: Boolean? = null

    /**
     * likeTemp wins whenever it is set; otherwise only is_like equal to 1 counts as liked, so null
     * or 0 reads as false. Example: like=1 and likeTemp=false give false.
     */
    val isLike: Boolean
        get() = likeTemp ?: (like == 1)
}

/*
 * Helpers for opening screens, showing and hiding views, and loading pictures with Glide. Java
 * callers use the object's static methods, and the top-level extension functions give Kotlin
 * callers the same calls on the receiver.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia

/**
 * 页面跳转与图片加载
 */
object ActivityNavigator {

    /**
     * Starts cls with the bundle's extras and "title", which CommonActivity shows in its title bar.
     */
    @JvmStatic
    fun start(activity: Activity, cls: Class<*>, title: String, bundle: Bundle? = null) {
        val intent = Intent(activity, cls)
        // Extras are copied first and "title" is put after them, so a "title" key inside the
        // bundle is replaced by the title argument.
        bundle?.let { intent.putExtras(it) }
        intent.putExtra("title", title)
        activity.startActivity(intent)
    }

    /**
     * true hides the view (GONE), false shows it.
     */
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun load(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadAvatar(view: ImageView, url: String?) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view)
    }

    /**
     * A picked picture: the compressed file, else the cropped one, else the original.
     */
    @JvmStatic
    fun loadLocalMedia(view: ImageView, media: LocalMedia?, context: Context?) {
        val path = when {
            media == null -> null
            // Order decides the result. A media that is both compressed and cropped loads
            // compressPath, not cutPath.
            media.isCompressed -> media.compressPath
            media.isCut -> media.cutPath
            else -> media.path
        }
        // Falls back to the view's own context when none is given. A null path is still handed to
        // Glide.
        Glide.with(context ?: view.context).load(path).into(view)
    }
}

/**
 * Forwards to ActivityNavigator, so Kotlin code can write activity.start(...).
 */
fun Activity.start(cls: Class<*>, title: String, bundle: Bundle? = null) = ActivityNavigator.start(this, cls, title, bundle)

fun View.setGone(gone: Boolean) = ActivityNavigator.setGone(this, gone)

fun ImageView.load(url: String?) = ActivityNavigator.load(this, url)

fun ImageView.loadAvatar(url: String?) = ActivityNavigator.loadAvatar(this, url)

/**
 * The JvmName keeps this function apart from the ImageView.loadAvatar extension, which would
 * otherwise compile to the same static loadAvatar(ImageView, String) signature.
 */
@JvmName("loadAvatarOf")
fun loadAvatar(view: ImageView, url: String?) = ActivityNavigator.loadAvatar(view, url)

fun ImageView.loadLocalMedia(media: LocalMedia?, context: Context?) = ActivityNavigator.loadLocalMedia(this, media, context)

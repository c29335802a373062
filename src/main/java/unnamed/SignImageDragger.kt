/*
 * Makes an ImageView draggable by rewriting its start and top margins from raw screen touch
 * coordinates. setImgSignIn reads the view's current width and height, so the view needs to be
 * laid out first. It derives the margin limits, shows and places the view, and then installs the
 * touch listener. The drag state lives in object-level fields that every view passed in shares. A
 * gesture that never moves more than 30px counts as a click, not a drag.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

internal object SignImageDragger {
    private var lastSignX = 0f
    private var lastSignY = 0f
    private var imageWidth = 0
    private var imageHeight = 0
    private var maxMarginStart = 0
    private var maxMarginTop = 0
    private var isMoving = false

    @SuppressLint("ClickableViewAccessibility")
    fun setImgSignIn(imgSignIn: ImageView, marginBottom: Int) {
        imageWidth = imgSignIn.width
        imageHeight = imgSignIn.height
        imgSignIn.visibility = View.VISIBLE

        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        // These limits keep the whole image on screen; for example, a screen 1080 wide and an
        // image 200 wide give a largest start margin of 880.
        maxMarginStart = screenWidth - imageWidth
        maxMarginTop = screenHeight - imageHeight

        // setMargin treats these values as centre points and subtracts half the image size. With a
        // 1080x1920 screen, a 200x200 image and marginBottom 50, the margins become 780 and 1520.
        setMargin(
            imgSignIn,
            (screenWidth - imageWidth).toFloat(),
            (screenHeight - imageHeight - marginBottom - marginBottom).toFloat()
        )

        imgSignIn.setOnTouchListener(DragTouchListener)
    }

    private object DragTouchListener : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val newX = event.rawX
            val newY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Records the press point; the move threshold is measured from here.
                    lastSignX = newX
                    lastSignY = newY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Dragging starts once the finger has moved more than 30px on either axis
                    isMoving =
                        (abs(newX - lastSignX) > 30 || abs(newY - lastSignY) > 30) || isMoving
                    // Once set, isMoving stays true until up or cancel, so the drag goes on even
                    // if the finger returns near the start point.
                    if (isMoving) {
                        setMargin(v, newX, newY)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A press that never passed the threshold is reported as a click.
                    if (!isMoving) {
                        v.performClick()
                    }
                    isMoving = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A parent took the gesture, so no up follows; the next press starts afresh.
                    isMoving = false
                }
                else -> {
                }
            }
            // Consuming every event, including the down, keeps the later move and up events coming
            // to this listener.
            return true
        }

    }

    /**
     * Centres the view on the given point and clamps the margins to the range 0 to the max, using
     * the sizes stored by setImgSignIn. The cast throws if the parent does not use
     * MarginLayoutParams.
     */
    fun setMargin(v: View, newX: Float, newY: Float) {
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        val marginLeft = (newX - imageWidth / 2).toInt().coerceAtMost(maxMarginStart).coerceAtLeast(0)
        val marginTop = (newY - imageHeight / 2).toInt().coerceAtMost(maxMarginTop).coerceAtLeast(0)
        params.marginStart = marginLeft
        params.topMargin = marginTop
        // Assigning the params back triggers a new layout with the changed margins.
        v.layoutParams = params
    }

}

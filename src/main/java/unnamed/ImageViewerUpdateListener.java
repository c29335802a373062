/*
 * Callback that receives an image viewer popup and a position when a source view is updated.
 */
package unnamed;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface ImageViewerUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}

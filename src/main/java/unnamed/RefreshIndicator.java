/*
 * Redeclares RefreshWidget methods without adding any of its own. Together they cover the view,
 * spinner style, horizontal drag support, movement, release, animation start, finish, state
 * changes and colour setting for a refresh indicator.
 */
package unnamed;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshIndicator extends RefreshWidget {
    @Override
    SpinnerMode getSpinnerStyle();

    @Override
    View getView();

    @Override
    boolean isSupportHorizontalDrag();

    @Override
    int onFinish(RefreshHost host, boolean success);

    @Override
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    @Override
    void onInitialized(RefreshController controller, int height, int maxDragHeight);

    @Override
    void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight);

    @Override
    void onReleased(RefreshHost host, int height, int maxDragHeight);

    @Override
    void onStartAnimator(RefreshHost host, int height, int maxDragHeight);

    @Override
    void onStateChanged(RefreshHost host, RefreshState oldState, RefreshState newState);

    /**
     * Varargs, so any number of colours may be passed, including none.
     */
    @Override
    void setPrimaryColors(int... colors);
}

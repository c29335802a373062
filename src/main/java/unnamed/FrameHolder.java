/*
 * RecyclerView holder whose item view is a FrameLayout built in code to fill its parent.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameHolder extends RecyclerView.ViewHolder {
    /**
     * Private, so instances come only from create.
     */
    private FrameHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }

    public static FrameHolder create(ViewGroup viewGroup) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each frame gets a generated id. Save is disabled, so the frame does not save or restore
        // its own view state.
        frameLayout.setId(ViewIdGenerator.generateViewId());
        frameLayout.setSaveEnabled(false);
        return new FrameHolder(frameLayout);
    }

    public FrameLayout getFrameLayout() {
        return (FrameLayout) this.itemView;
    }
}

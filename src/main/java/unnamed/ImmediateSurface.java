/*
 * Wraps a Surface that is fixed at construction as a DeferrableSurface. provideSurface passes that
 * same surface to z9.immediateFuture and returns the resulting future.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateSurface extends DeferrableSurface {
    public final Surface surface;

    public ImmediateSurface(Surface surface) {
        this.surface = surface;
    }

    @Override // androidx.camera.core.impl.DeferrableSurface
    public ListenableFuture<Surface> provideSurface() {
        return z9.immediateFuture(this.surface);
    }
}

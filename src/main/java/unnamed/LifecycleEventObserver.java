/*
 * Watcher told the source and the lifecycle event on each state change.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEventObserver extends LifecycleWatcher {

    void onStateChanged(LifecycleSource source, Lifecycle.Event event);
}

/*
 * Executor that runs each task on the caller's thread before execute returns, handed out as one
 * lazily created instance through double-checked locking on the volatile field.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance = null;

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DirectExecutor.class) {
            if (instance == null) {
                instance = new DirectExecutor();
            }
        }
        return instance;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

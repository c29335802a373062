/*
 * Runs camera I/O tasks on a shared pool of two threads. getInstance creates a single instance
 * lazily; the volatile field and the lock make any threads racing on the first call get the same
 * one.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executor for camera related I/O operations.
 */
public final class CameraExecutor implements Executor {

    public static volatile Executor sInstance;

    /**
     * 获取一个用于摄像机相关输入/输出操作的执行程序。
     */
    public static Executor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        synchronized (CameraExecutor.class) {
            if (sInstance == null) {
                sInstance = new CameraExecutor();
            }
        }
        return sInstance;
    }

    /**
     * The fixed pool has two threads, so further tasks wait in the queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {

        public final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(final Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(
                    String.format(Locale.US, "CameraX-camerax_io_%d", counter.getAndIncrement()));
            return thread;
        }
    });

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}

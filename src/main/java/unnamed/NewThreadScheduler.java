/*
 * Provides scheduler workers built on a thread factory, defaulting to one shared RxThreadFactory
 * created at class load.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler whose workers use the shared {@link RxThreadFactory} unless another thread factory is given.
 */
public final class NewThreadScheduler extends Scheduler {

    public static final RxThreadFactory newThreadFactory;

    public final ThreadFactory threadFactory;

    static {
        // Priority comes from rx2.newthread-priority, defaulting to Thread.NORM_PRIORITY, and is
        // clamped to 1..10; for example, 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        newThreadFactory = new RxThreadFactory("RxNewThreadScheduler", priority);

    }

    public NewThreadScheduler() {
        this(newThreadFactory);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        // Each call builds a fresh worker on the same factory.
        return new NewThreadWorker(threadFactory);
    }

}

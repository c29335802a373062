/*
 * Runs a Runnable repeatedly on an ExecutorService: each call runs the task once, then submits
 * itself again and records the new Future in submitFuture. dispose swaps a shared sentinel into
 * both Future slots and cancels whatever was there, and the setters cancel any Future handed over
 * after that point. The runner thread is tracked so that a cancel issued from inside the running
 * task does not interrupt its own thread. A throwing task ends the loop, because the error goes to
 * RxJavaPlugins and no resubmit happens.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTask implements Callable<Void>, Disposable {
    // Sentinel stored in both future slots once the task is disposed.
    public static final FutureTask<Void> DISPOSED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);
    public final AtomicReference<Future<?>> runFuture;
    public final AtomicReference<Future<?>> submitFuture;
    public final ExecutorService executor;
    public Thread runner;
    public final Runnable task;

    public ScheduledTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.runFuture = new AtomicReference<Future<?>>();
        this.submitFuture = new AtomicReference<Future<?>>();
        this.executor = executor;
    }

    /**
     * Retries compareAndSet until it wins, unless the slot already holds DISPOSED; in that case
     * the incoming future is cancelled instead of stored.
     */
    public void setRunFuture(Future<?> future) {
        while (true) {
            Future<?> f = this.runFuture.get();
            if (f == DISPOSED) {
                // Interrupts only when the caller is not the thread running the task.
                future.cancel(Thread.currentThread() != this.runner);
                return;
            } else if (this.runFuture.compareAndSet(f, future)) {
                return;
            }
        }
    }

    public void setSubmitFuture(Future<?> future) {
        while (true) {
            Future<?> f = this.submitFuture.get();
            if (f == DISPOSED) {
                future.cancel(Thread.currentThread() != this.runner);
                return;
            } else if (this.submitFuture.compareAndSet(f, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        // getAndSet makes disposal one-shot, so a second call finds DISPOSED and cancels nothing.
        Future<?> f = this.runFuture.getAndSet(DISPOSED);
        if (!(f == null || f == DISPOSED)) {
            f.cancel(Thread.currentThread() != this.runner);
        }
        Future<?> f2 = this.submitFuture.getAndSet(DISPOSED);
        if (f2 != null && f2 != DISPOSED) {
            f2.cancel(Thread.currentThread() != this.runner);
        }
    }

    @Override
    public boolean isDisposed() {
        // Checking runFuture alone is enough, since dispose writes DISPOSED into both slots.
        return this.runFuture.get() == DISPOSED;
    }

    @Override
    public Void call() throws Exception {
        // Set before the task runs, so dispose or a setter called from within the task cancels
        // without interrupting this thread.
        this.runner = Thread.currentThread();
        try {
            // Run once, then resubmit itself for the next run.
            this.task.run();
            setSubmitFuture(this.executor.submit(this));
            this.runner = null;
        } catch (Throwable ex) {
            // On failure there is no resubmit, so the repetition stops here.
            this.runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }
}

/*
 * Routes onNext, onError and onComplete to a Subscriber or Observer so that a terminal signal
 * racing an onNext is never delivered alongside it. A caller-owned wip counter marks that an
 * onNext is in progress or a terminal signal has been taken. A shared AtomicThrowable collects the
 * error. Whichever thread finds wip at zero, or leaves onNext with wip still nonzero, delivers the
 * terminal event.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerializedSignals {
    private SerializedSignals() {
        throw new IllegalStateException("No instances!");
    }

    public static void onComplete(Subscriber<?> observer, AtomicInteger wip, AtomicThrowable errors) {
        // A previous value of 1 or more means an onNext is running; that thread delivers the
        // completion, or a pending error, after it returns.
        if (wip.getAndIncrement() == 0) {
            Throwable e = errors.terminate();
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    public static void onError(Subscriber<?> observer, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
        // addThrowable fails once the errors have been terminated, so a late error goes to
        // RxJavaPlugins.onError instead of the subscriber.
        if (errors.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static <T> void onNext(Subscriber<? super T> observer, T value, AtomicInteger wip, AtomicThrowable errors) {
        // A value arriving while wip is nonzero, whether during another onNext or after
        // termination, is dropped rather than queued. Example: A holds wip 1 in onNext and B's
        // onComplete raises it to 2. A's decrement then gives 1, so A calls onComplete.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = errors.terminate();
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Same rules as the Subscriber overloads above.
     */
    public static void onComplete(Observer<?> emitter, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                emitter.onError(ex);
            } else {
                emitter.onComplete();
            }
        }
    }

    public static void onError(Observer<?> emitter, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                emitter.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    public static <T> void onNext(Observer<? super T> emitter, T value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            emitter.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = errors.terminate();
                if (ex != null) {
                    emitter.onError(ex);
                } else {
                    emitter.onComplete();
                }
            }
        }
    }
}

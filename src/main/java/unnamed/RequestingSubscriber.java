package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.EndConsumerHelper;

import org.reactivestreams.Subscription;

/**
 * A subscriber that requests an unbounded amount from its upstream once subscribed.
 *
 * @param <T> the value type to consume
 */
public abstract class RequestingSubscriber<T> implements FlowableSubscriber<T> {

    public Subscription s;

    public void onStart() {
        request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        // Before onSubscribe s is null, so the request is dropped.
        Subscription s = this.s;
        if (s != null) {
            s.request(n);
        }
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.validate(this.s, s, getClass())) {
            // s is stored before onStart so that the Long.MAX_VALUE request reaches this
            // subscription.
            this.s = s;
            onStart();
        }
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onComplete();

}

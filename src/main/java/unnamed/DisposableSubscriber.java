package unnamed;

import unnamed.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.Subscription;

/**
 * A subscriber whose subscription can be cancelled through {@link #dispose()}.
 * <p>Once subscribed, it calls {@link #requestUnbounded()}, which requests an
 * unbounded amount.</p>
 *
 * @param <T> the received value type
 */
public abstract class DisposableSubscriber<T> implements ReactiveSubscriber<T>, Disposable {
      /** The active subscription. */
      public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

      /**
       * Final, so cancel and dispose always take the same path.
       */
      public final void cancel() {
            dispose();
      }

      /**
       * Valid only after onSubscribe has stored a subscription; before that get() returns null.
       */
      public void requestUnbounded() {
            subscription.get().request(Long.MAX_VALUE);
      }

      @Override
      public final void dispose() {
            SubscriptionHelper.cancel(subscription);
      }

      @Override
      public final boolean isDisposed() {
            // dispose swaps in the CANCELLED sentinel, so this stays true from then on.
            return subscription.get() == SubscriptionHelper.CANCELLED;
      }

      @Override
      public final void onSubscribe(Subscription s) {
            // Requests only when setOnce accepted s, so a second onSubscribe does not request
            // again.
            if (OnceSetter.setOnce(this.subscription, s, getClass())) {
                  requestUnbounded();
            }
      }

      @Override
      public abstract void onComplete();

      @Override
      public abstract void onError(Throwable t);

      @Override
      public abstract void onNext(T t);
}

package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Передает события до/после для жизненного цикла, таких как onSubscribe, onDispose.
 *
 * @param <T> тип исходных и выходных значений.
 */
public final class DoOnLifecycleObserver<T> implements Emitter<T>, Disposable {

    public final Emitter<? super T> downstream;

    public final Consumer<? super Disposable> onSubscribeConsumer;
    public final Action onDisposeAction;

    public Disposable upstream;

    /**
     * Создает DoOnLifecycleObserver
     *
     * @param actual целевой
     * @param onSubscribe вызывается при подписке
     * @param onDispose вызывается при отмене
     */
    public DoOnLifecycleObserver(
            Emitter<? super T> actual,
            Consumer<? super Disposable> onSubscribe,
            Action onDispose) {
        downstream = actual;
        onSubscribeConsumer = onSubscribe;
        onDisposeAction = onDispose;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The consumer runs before upstream is validated, so it sees every incoming Disposable,
        // even a duplicate.
        try {
            onSubscribeConsumer.accept(d);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            d.dispose();
            // Marking DISPOSED makes later onError go to RxJavaPlugins and later onComplete get
            // dropped, because downstream is already terminated.
            upstream = DisposableHelper.DISPOSED;
            // Gives downstream an empty Disposable and then the error. The return keeps it from
            // being subscribed a second time.
            EmptyDisposable.error(e, downstream);
            return;
        }

        // A second subscription is rejected here and not forwarded downstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (upstream != DisposableHelper.DISPOSED) {
            downstream.onError(t);
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper.DISPOSED) {
            downstream.onComplete();
        }
    }

    @Override
    public void dispose() {
        // Runs once: marking DISPOSED first also drops later terminal events. A failing dispose
        // action is only reported. Upstream is still disposed afterwards.
        Disposable d = upstream;
        if (d != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDisposeAction.run();
            } catch (Throwable e) {
                ErrorUtils.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            d.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}

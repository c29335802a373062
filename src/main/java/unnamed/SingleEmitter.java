/*
 * Emitter for one success value or an error, with attachable disposal resources.
 */
package unnamed;

public interface SingleEmitter<T> {
    void setDisposable(Disposable d);

    void setCancellable(CancelCallback c);

    boolean isDisposed();

    void onSuccess(T t);

    void onError(Throwable th);

    boolean tryOnError(Throwable th);
}

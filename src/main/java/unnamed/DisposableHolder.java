/*
 * Keeps the Disposable last handed to accept so it can be read later.
 */
package unnamed;

public final class DisposableHolder implements Consumer<Disposable> {
    public Disposable disposable;

    public DisposableHolder() {
    }

    @Override
    public void accept(Disposable d) throws Exception {
        this.disposable = d;
    }
}

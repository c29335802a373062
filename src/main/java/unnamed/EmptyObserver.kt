/*
 * An RxJava Observer whose callbacks all do nothing, including onError; it is open so subclasses
 * override only what they need.
 */
package unnamed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal open class EmptyObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    override fun onNext(t: T) {

    }
}

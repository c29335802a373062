package unnamed

/**
 * Open no-op observer; subclasses override only needed callbacks, others silently ignored.
 */
internal open class EmptyObserver<T> : Observer2<T> {
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

    override fun onNext(t: T) {

    }
}

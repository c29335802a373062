/*
 * Wraps another okio Source and passes read, timeout and close straight to it, so a subclass
 * overrides only the calls it changes.
 */
package unnamed

import okio.Buffer
import okio.Source
import okio.Timeout

/**
 * 一个从另一个源转发所有方法调用的源。扩展这个类来添加功能。
 */
abstract class ForwardingSource(@get:JvmName("delegate") val delegate: Source) : Source {

    /** 返回被转发的源，与 delegate 相同。 */
    fun _deprecated_delegate(): Source = delegate

    override fun read(sink: Buffer, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() = delegate.close()

    override fun toString() = "${javaClass.simpleName}($delegate)"
}

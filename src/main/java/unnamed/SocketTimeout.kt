/*
 * Ties a timeout to one socket. When the timeout fires, timedOut closes the socket, and
 * newTimeoutException reports a SocketTimeoutException with any given cause attached.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * Timeout that closes the socket when it fires.
 */
class SocketTimeout(val socket: Socket) : AsyncTimeout() {


    override fun newTimeoutException(e: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (e != null) {
            ioe.initCause(e)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            SocketLogger.logger.log(
                Level.WARNING,
                "Failed to close timed out socket $socket", e
            )
        } catch (e: AssertionError) {
            // An AssertionError is only logged if SocketUtils recognizes it as the Android
            // getsockname error; any other is rethrown.
            if (SocketUtils.isAndroidGetsocknameError(e)) {
                SocketLogger.logger.log(
                    Level.WARNING,
                    "Failed to close timed out socket $socket", e
                )
            } else {
                throw e
            }
        }

    }
}

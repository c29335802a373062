package unnamed

import kotlin.coroutines.Continuation

/** 协程创建时的探针，原样返回 completion。 */
fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion

/** 协程恢复时的探针，不做任何处理。 */
fun probeCoroutineResumed(frame: Continuation<*>) {
}

/** 协程挂起时的探针，不做任何处理。 */
fun probeCoroutineSuspended(frame: Continuation<*>) {
}

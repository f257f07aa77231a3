// Stand-in for the uni-app x runtime (not the real one): promises and coroutines. Settling and
// callbacks run on the host loop; suspended code resumes there too.
package io.dcloud.uts

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/** The reason a promise was rejected with, when it is not a Throwable. */
class RejectedError(val reason: Any?) : Exception(reason?.let { if (it is kotlin.collections.Map<*, *>) JSON.stringify(it) else it.toString() })

open class UTSPromise<T> {
    private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    private var value: Any? = null
    private val waiting = ArrayList<() -> Unit>()

    constructor(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
        try { executor({ settle(1, it) }, { settle(2, it) }) } catch (e: Throwable) { settle(2, e) }
    }

    private fun settle(s: Int, v: Any?) {
        if (state != 0) return
        if (s == 1 && v is UTSPromise<*>) { v.subscribe({ settle(1, it) }, { settle(2, it) }); return }
        state = s; value = v
        val list = waiting.toList(); waiting.clear()
        // Callbacks wait in the host loop's single task queue behind any work posted earlier;
        // JavaScript runs every pending promise callback as a microtask before the next task.
        for (w in list) HostLoop.post(w)
    }

    private fun subscribe(ok: (Any?) -> Unit, fail: (Any?) -> Unit) {
        val run = { if (state == 1) ok(value) else fail(value) }
        if (state == 0) waiting.add(run) else HostLoop.post(run)
    }

    private fun <R> chain(ok: ((Any?) -> Any?)?, fail: ((Any?) -> Any?)?): UTSPromise<R> = UTSPromise { res, rej ->
        subscribe({ v ->
            if (ok == null) @Suppress("UNCHECKED_CAST") res(v as R)
            else try { @Suppress("UNCHECKED_CAST") res(ok(v) as R) } catch (e: Throwable) { rej(e) }
        }, { e ->
            if (fail == null) rej(e)
            else try { @Suppress("UNCHECKED_CAST") res(fail(e) as R) } catch (x: Throwable) { rej(x) }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> then(cb: (T) -> R): UTSPromise<R> = chain({ cb(it as T) }, null)
    /** A lambda without parameters goes to the one-parameter form, as its `it`. */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @kotlin.internal.LowPriorityInOverloadResolution
    fun <R> then(cb: () -> R): UTSPromise<R> = chain({ cb() }, null)
    @Suppress("UNCHECKED_CAST")
    fun <R> then(cb: (T) -> R, onRejected: (Any) -> R): UTSPromise<R> = chain({ cb(it as T) }, { onRejected(it ?: "") })
    // A null rejection reason reaches the callback as an empty string here, while JavaScript
    // passes null itself.
    fun <R> `catch`(cb: (Any) -> R): UTSPromise<R> = chain(null, { cb(it ?: "") })
    fun `finally`(cb: () -> Unit): UTSPromise<T> = UTSPromise { res, rej ->
        subscribe({ v -> cb(); @Suppress("UNCHECKED_CAST") res(v as T) }, { e -> cb(); rej(e) })
    }

    suspend fun await(): T = suspendCoroutine { c ->
        @Suppress("UNCHECKED_CAST")
        subscribe({ c.resume(it as T) }, { c.resumeWithException(if (it is Throwable) it else RejectedError(it)) })
    }

    companion object {
        fun <T> resolve(v: T): UTSPromise<T> = UTSPromise { res, _ -> res(v) }
        fun resolve(): UTSPromise<Unit> = UTSPromise { res, _ -> res(Unit) }
        fun <T> reject(e: Any?): UTSPromise<T> = UTSPromise { _, rej -> rej(e) }
        fun <T> all(list: UTSArray<UTSPromise<T>>): UTSPromise<UTSArray<T>> = UTSPromise { res, rej ->
            val out = UTSArray<T>(); val vals = arrayOfNulls<Any?>(list.size); var left = list.size
            if (left == 0) res(out)
            list.toList().forEachIndexed { i, p ->
                p.then { v: T -> vals[i] = v; if (--left == 0) { @Suppress("UNCHECKED_CAST") for (x in vals) out.add(x as T); res(out) } }
                    .`catch` { e -> rej(e) }
            }
        }
    }
}

private class LoopContinuation<T>(val done: (Result<T>) -> Unit) : Continuation<T> {
    override val context: CoroutineContext = EmptyCoroutineContext
    override fun resumeWith(result: Result<T>) = done(result)
}

fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { res, rej ->
    block.startCoroutine(LoopContinuation { r -> r.fold({ res(it) }, { rej(if (it is RejectedError) it.reason else it) }) })
}

suspend fun <T> await(p: UTSPromise<T>): T = p.await()
@Suppress("UNCHECKED_CAST")
suspend fun <T> await(v: Any?): T = if (v is UTSPromise<*>) (v as UTSPromise<T>).await() else v as T

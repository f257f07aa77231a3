// Stand-in for the uni-app x runtime (not the real one): the host's single event loop.
// Timers, promise continuations, request completions and events all run here, on one thread,
// as on the device's UI thread. Time is the loop's own clock: it starts at the wall clock and
// moves forward only when the host waits, so a run is repeatable; work done by other threads
// (HTTP) is waited for without moving the clock.
package io.dcloud.uts

import java.util.PriorityQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object HostLoop {
    private class Timer(val id: Int, val at: Long, val seq: Long, val fn: () -> Unit)

    var now: Long = System.currentTimeMillis()
        private set
    private var seq = 0L
    private var nextId = 1
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.at }, { it.seq }))
    private val byId = HashMap<Int, Timer>()
    private val tasks = ArrayDeque<() -> Unit>()
    private val inbox = LinkedBlockingQueue<() -> Unit>()
    private val external = AtomicInteger(0)
    /** Called with each error a task throws; the host prints it. */
    var onError: (Throwable) -> Unit = { it.printStackTrace() }

    fun post(fn: () -> Unit) { tasks.addLast(fn) }

    /** Drops the work of an app that was stopped, so a new start begins with an empty loop. */
    fun reset() { timers.clear(); byId.clear(); tasks.clear(); inbox.clear() }

    fun setTimer(ms: Long, fn: () -> Unit): Int {
        val t = Timer(nextId++, now + maxOf(0L, ms), seq++, fn)
        timers.add(t); byId[t.id] = t
        return t.id
    }

    fun clearTimer(id: Int) { byId.remove(id)?.let { timers.remove(it) } }

    /** A timer that fires every [ms] under one id until cleared. */
    fun setRepeating(ms: Long, fn: () -> Unit): Int {
        val id = nextId++
        fun arm(at: Long) { val t = Timer(id, at, seq++) { arm(now + maxOf(1L, ms)); fn() }; timers.add(t); byId[id] = t }
        arm(now + maxOf(1L, ms))
        return id
    }

    /** Starts work on another thread; [done] runs on the loop when it ends. */
    fun <T> background(work: () -> T, done: (Result<T>) -> Unit) {
        external.incrementAndGet()
        Thread {
            val r = runCatching(work)
            inbox.put { done(r) }
            external.decrementAndGet()
        }.apply { isDaemon = true }.start()
    }

    private fun runTask(fn: () -> Unit) = try { fn() } catch (e: Throwable) { onError(e) }

    private fun drain() {
        while (true) {
            while (true) runTask(inbox.poll() ?: break)
            runTask(tasks.removeFirstOrNull() ?: break)
        }
        while (true) runTask(inbox.poll() ?: break)
    }

    /** Runs what is due, waits for outside work, and moves the clock forward by [ms], firing timers. */
    fun runFor(ms: Long) {
        val until = now + ms
        while (true) {
            drain()
            if (external.get() > 0 || inbox.isNotEmpty()) {
                inbox.poll(50, TimeUnit.MILLISECONDS)?.let { runTask(it) }
                continue
            }
            if (tasks.isNotEmpty()) continue
            val t = timers.peek()
            if (t == null || t.at > until) break
            timers.poll()
            if (t.at > now) now = t.at
            byId.remove(t.id)
            runTask(t.fn)
        }
        if (until > now) now = until
    }
}

fun setTimeout(callback: () -> Unit, ms: Number = 0): Number = HostLoop.setTimer(ms.toLong(), callback)
fun clearTimeout(id: Number?) { if (id != null) HostLoop.clearTimer(id.toInt()) }
fun setInterval(callback: () -> Unit, ms: Number = 0): Number = HostLoop.setRepeating(ms.toLong(), callback)
fun clearInterval(id: Number?) = clearTimeout(id)

// Stand-in for the uni-app x runtime (not the real one): Vue's reactivity API (ref, computed,
// reactive, watch) on top of io.dcloud.uts.Reactivity.
package io.dcloud.uniapp.vue

import io.dcloud.uts.Deps
import io.dcloud.uts.Effect
import io.dcloud.uts.HostLoop
import io.dcloud.uts.Reactivity
import io.dcloud.uts.Trackable
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.numberEquals

internal fun changed(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number -> !numberEquals(a, b)
    a is String || a is Boolean -> a != b
    else -> a !== b
}

@Suppress("UNCHECKED_CAST")
internal fun <T> toReactive(v: T): T = if (v is UTSReactiveObject && v !is IUTSReactive<*>) v.__v_create(false, false, false) as T else v

open class Ref<T>(initial: T, private val shallow: Boolean = false) : Trackable {
    override val __deps = Deps()
    private var inner: T = if (shallow) initial else toReactive(initial)
    open var value: T
        get() { Reactivity.track(this, "value"); return inner }
        set(v) {
            val n = if (shallow) v else toReactive(v)
            if (changed(inner, n)) { inner = n; Reactivity.trigger(this, "value") }
        }
    override fun toString(): String = "Ref(" + inner + ")"
}

@Suppress("UNCHECKED_CAST")
open class ComputedRef<T>(private val getter: () -> T, private val setter: ((T) -> Unit)? = null) : Ref<T>(null as T, true) {
    private var cached: Any? = null
    private var dirty = true
    private val effect = object : Effect({}) {
        override fun notifyChanged() { if (!dirty) { dirty = true; Reactivity.trigger(this@ComputedRef, "value") } }
    }
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() {
            Reactivity.track(this, "value")
            if (dirty) {
                effect.cleanup()
                val prev = Reactivity.active
                Reactivity.active = effect
                try { cached = getter() } finally { Reactivity.active = prev }
                dirty = false
            }
            return cached as T
        }
        set(v) { setter?.invoke(v as T) }
}

typealias WritableComputedRef<T> = ComputedRef<T>

fun <T> ref(v: T): Ref<T> = Ref(v)
fun <T> ref(): Ref<T?> = Ref(null)
fun <T> shallowRef(v: T): Ref<T> = Ref(v, true)
@Suppress("UNCHECKED_CAST")
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
fun <T> computed(options: WritableComputedOptions<T>): ComputedRef<T> = ComputedRef(options.get, options.set)
class WritableComputedOptions<T>(val get: () -> T, val set: (T) -> Unit)

@Suppress("UNCHECKED_CAST")
fun <T> unref(v: Ref<T>): T = v.value
fun <T> unref(v: T): T = if (v is Ref<*>) v.value as T else v
fun isRef(v: Any?): Boolean = v is Ref<*>
fun <T> reactive(v: T): T = toReactive(v)
fun <T> shallowReactive(v: T): T = v
fun <T> readonly(v: T): T = v
@Suppress("UNCHECKED_CAST")
fun <T> toRaw(v: T): T = if (v is IUTSReactive<*>) v.__v_raw as T else v
fun <T> markRaw(v: T): T = v

/** The generated reactive wrappers read and write through these. */
@Suppress("UNCHECKED_CAST")
fun <T> _tRG(raw: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T {
    if (!isReadonly) Reactivity.track(raw, key)
    return if (isShallow) value else toReactive(value)
}
fun <T> _tRS(raw: Any, key: String, old: T, value: T) { if (changed(old, value)) Reactivity.trigger(raw, key) }

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = !__v_isReadonly
    fun toJSON(): Any? = (__v_raw as? UTSObject)?.toJSON()
    fun toLog(): Any? = toJSON()
    fun toLogV2Simple(): Any? = toJSON()
}

open class UTSReactiveObject : UTSObject() {
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = this
}

class WatchOptions(val flush: String? = null, val immediate: Boolean? = null, val deep: Boolean? = null, val once: Boolean? = null)
typealias WatchStopHandle = () -> Unit

/** Runs [effect] through the pre-flush queue: once per loop turn, before components re-render. */
internal object Scheduler {
    private val queue = LinkedHashSet<Effect>()
    private var pending = false
    fun queue(e: Effect) {
        queue.add(e)
        if (!pending) { pending = true; HostLoop.post { flush() } }
    }
    fun flush() {
        pending = false
        var guard = 0
        while (queue.isNotEmpty() && guard++ < 1000) {
            val e = queue.first(); queue.remove(e)
            e.run()
        }
    }
}

private fun traverse(v: Any?, seen: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())) {
    if (v == null || !seen.add(v)) return
    when (v) {
        is Ref<*> -> traverse(v.value, seen)
        is Map<*, *> -> for (x in v.values) traverse(x, seen)
        is Iterable<*> -> for (x in v) traverse(x, seen)
        is UTSObject -> for (k in v.keyNames()) traverse(v[k], seen)
    }
}

private fun callCb(cb: Function<*>, n: Any?, o: Any?) {
    @Suppress("UNCHECKED_CAST")
    when (cb) {
        is Function0<*> -> (cb as () -> Any?)()
        is Function1<*, *> -> (cb as (Any?) -> Any?)(n)
        is Function2<*, *, *> -> (cb as (Any?, Any?) -> Any?)(n, o)
        is Function3<*, *, *, *> -> (cb as (Any?, Any?, Any?) -> Any?)(n, o, {})
    }
}

private fun doWatch(getter: () -> Any?, cb: Function<*>, options: WatchOptions?, deepDefault: Boolean): WatchStopHandle {
    var old: Any? = null
    val deep = options?.deep ?: deepDefault
    lateinit var effect: Effect
    var first = true
    effect = Effect({
        val n = getter()
        if (deep) traverse(n)
        if (first) { first = false; old = n; return@Effect }
        val o = old
        old = n
        if (deep || changed(n, o)) callCb(cb, n, o)
    }) { e -> if (options?.flush == "sync") e.run() else Scheduler.queue(e) }
    effect.run()
    if (options?.immediate == true) callCb(cb, old, null)
    activeInstance?.effects?.add(effect)
    return { effect.stop() }
}

// The callback takes the new value, the new and old values, or nothing.
fun <T> watch(source: Ref<T>, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle = doWatch({ source.value }, cb, options, false)
fun <T> watch(source: () -> T, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle = doWatch(source, cb, options, false)
fun <T> watch(source: Ref<T>, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle = doWatch({ source.value }, cb, options, false)
fun <T> watch(source: () -> T, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle = doWatch(source, cb, options, false)
fun watch(source: UTSJSONObject, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle = doWatch({ source }, cb, options, true)
fun watch(sources: io.dcloud.uts.UTSArray<*>, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle =
    doWatch({ io.dcloud.uts.UTSArray(sources.map { s -> if (s is Ref<*>) s.value else if (s is Function0<*>) s() else s }) }, cb, options, true)
fun watchEffect(fn: () -> Unit): WatchStopHandle {
    val e = Effect(fn) { Scheduler.queue(it) }
    e.run(); activeInstance?.effects?.add(e)
    return { e.stop() }
}

fun nextTick(fn: (() -> Unit)? = null): io.dcloud.uts.UTSPromise<Unit> = io.dcloud.uts.UTSPromise { res, _ ->
    HostLoop.post { Scheduler.flush(); fn?.invoke(); res(Unit) }
}

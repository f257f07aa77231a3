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

// Deep, as Vue's refs are: an array's data objects are swapped, in place and once, for their
// reactive wrappers, so that writing a field of an element re-renders what read it.
@Suppress("UNCHECKED_CAST")
internal fun <T> toReactive(v: T): T = when {
    v is UTSReactiveObject && v !is IUTSReactive<*> && v !is CombinedObject -> v.__v_create(false, false, false) as T
    v is io.dcloud.uts.UTSArray<*> -> { (v as io.dcloud.uts.UTSArray<Any?>).swapElements { e -> if (e is UTSReactiveObject) toReactive(e) else e }; v }
    else -> v
}

open class Ref<T>(initial: T, private val shallow: Boolean = false) : Trackable {
    override val __deps = Deps()
    private var inner: T = if (shallow) initial else toReactive(initial)
    open var value: T
        get() { Reactivity.track(this, "value"); return inner }
        set(v) {
            val n = if (shallow) v else toReactive(v)
            if (changed(inner, n)) { inner = n; Reactivity.trigger(this, "value") }
        }
    @JvmName("assignValue") fun setValue(v: T) { value = v }
    override fun toString(): String = "Ref(" + inner + ")"
}

@Suppress("UNCHECKED_CAST")
open class ComputedRef<T>(private val getter: () -> T) : Ref<T>(null as T, true) {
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
        set(_) {}
}

fun <T> ref(v: T): Ref<T> = Ref(v)
fun <T> ref(): Ref<T?> = Ref(null)
@Suppress("UNCHECKED_CAST")
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

@Suppress("UNCHECKED_CAST")
fun <T> unref(v: Ref<T>): T = v.value
fun <T> unref(v: T): T = if (v is Ref<*>) v.value as T else v
fun <T> reactive(v: T): T = toReactive(v)
@Suppress("UNCHECKED_CAST")
fun <T> toRaw(v: T): T = if (v is IUTSReactive<*>) v.__v_raw as T else if (v is CombinedObject) v.__v_raw_get() as T else v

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
    // While the data class's constructor still runs (it assigns through the wrapper's setters
    // before __v_raw is set), writes are not for the wrapper to pass on.
    fun __v_canSet(key: String): Boolean = __v_raw != null && !__v_isReadonly
    fun toJSON(): Any? = io.dcloud.uts.JSON.parse(io.dcloud.uts.JSON.stringify(__v_raw))
    fun toLog(): Any? = toJSON()
    fun toLogV2Simple(): Any? = toJSON()
}

open class UTSReactiveObject : UTSObject() {
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = this
}

typealias WatchStopHandle = () -> Unit

/** Runs [effect] through the pre-flush queue: once per loop turn, before components re-render. */
internal object Scheduler {
    private val queue = LinkedHashSet<Effect>()
    private var pending = false
    fun queue(e: Effect) {
        queue.add(e)
        if (!pending) { pending = true; HostLoop.post { flush() } }
    }
    fun reset() { queue.clear(); pending = false }
    fun flush() {
        pending = false
        var guard = 0
        while (queue.isNotEmpty() && guard++ < 1000) {
            val e = queue.first(); queue.remove(e)
            e.run()
        }
    }
}

open class WatchOptions(var flush: String? = null, var deep: Boolean? = null, var immediate: Boolean? = null)

/** Reads every nested value, so a deep watch depends on all of them. */
private fun traverse(v: Any?, seen: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.IdentityHashMap())) {
    if (v == null || !seen.add(v)) return
    when (v) {
        is Iterable<*> -> v.forEach { traverse(it, seen) }
        is kotlin.collections.Map<*, *> -> v.keys.toList().forEach { traverse(v[it], seen) }
        is UTSObject -> v.keyNames().forEach { traverse(v[it], seen) }
    }
}

internal fun doWatch(getter: () -> Any?, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle {
    var old: Any? = null
    var first = true
    val deep = options?.deep == true
    val effect = Effect({
        val n = getter()
        if (deep) traverse(n)
        // The callback runs untracked: only the source's reads re-run the watcher.
        if (first) { first = false; old = n; if (options?.immediate == true) Reactivity.untracked { callFn(cb, n, null) }; return@Effect }
        val o = old
        old = n
        if (deep || changed(n, o)) Reactivity.untracked { callFn(cb, n, o) }
    }) { e -> Scheduler.queue(e) }
    effect.run()
    activeInstance?.effects?.add(effect)
    return { effect.stop() }
}

// The callback takes the new value, the new and old values, or nothing.
fun <T> watch(source: Ref<T>, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle = doWatch({ source.value }, cb, options)
fun <T> watch(source: () -> T, cb: (T) -> Unit, options: WatchOptions? = null): WatchStopHandle = doWatch(source, cb, options)
fun <T> watch(source: Ref<T>, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle = doWatch({ source.value }, cb, options)
fun <T> watch(source: () -> T, cb: Function<*>, options: WatchOptions? = null): WatchStopHandle = doWatch(source, cb, options)


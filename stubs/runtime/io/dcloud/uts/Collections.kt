// Stand-in for the uni-app x runtime (not the real one): UTSArray, UTSJSONObject, Map, Set and
// UTSObject. Arrays, JSON objects and Maps track reads and trigger on writes, so Vue effects that read
// them re-run when they change.
package io.dcloud.uts

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties

private const val ALL = "*"

open class UTSArray<E> : ArrayList<E>, Trackable {
    @Transient override val __deps = Deps()
    constructor() : super()
    constructor(items: Collection<E>) : super(items)

    private fun r() = Reactivity.track(this, ALL)
    private fun w() = Reactivity.trigger(this, ALL)

    val length: Number get() { r(); return size }
    override val size: Int get() { r(); return super.size }
    override fun get(index: Int): E { r(); return super.get(index) }
    /**
     * Reading or writing at an index at or past the end throws here. In JavaScript, a read there
     * gives undefined, and a write at the length appends the item.
     */
    operator fun get(index: Number): E { r(); return super.get(index.toInt()) }
    operator fun set(index: Number, value: E): E { val o = super.set(index.toInt(), value); w(); return o }
    override fun set(index: Int, element: E): E { val o = super.set(index, element); w(); return o }
    override fun iterator(): MutableIterator<E> { r(); return super.iterator() }
    override fun add(element: E): Boolean { super.add(element); w(); return true }
    override fun add(index: Int, element: E) { super.add(index, element); w() }
    override fun addAll(elements: Collection<E>): Boolean { val b = super.addAll(elements); w(); return b }
    override fun removeAt(index: Int): E { val o = super.removeAt(index); w(); return o }
    override fun remove(element: E): Boolean { val b = super.remove(element); w(); return b }
    override fun clear() { super.clear(); w() }
    override fun indexOf(element: E): Int { r(); return super.indexOf(element) }
    override fun contains(element: E): Boolean { r(); return super.contains(element) }

    fun push(vararg items: E): Number { for (i in items) super.add(i); w(); return super.size }
    /**
     * A nested array goes through Kotlin's list toString, so [[1,2],3] joined with "-" gives "[1,
     * 2]-3" here. JavaScript gives "1,2-3".
     */
    fun join(sep: String = ","): String { r(); return super.iterator().asSequence().joinToString(sep) { if (it is Number) numberToString(it) else it?.toString() ?: "" } }
    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        r(); val n = super.size
        fun idx(v: Number) = v.toInt().let { if (it < 0) maxOf(0, n + it) else minOf(it, n) }
        val s = idx(start); val e = if (end == null) n else idx(end)
        return UTSArray(if (s < e) super.subList(s, e).toList() else emptyList())
    }
    private fun snap(): List<E> = java.util.ArrayList<E>(this)
    fun sort(cmp: (E, E) -> Number): UTSArray<E> { val l = snap().sortedWith { a: E, b: E -> cmp(a, b).toDouble().compareTo(0.0) }; super.clear(); super.addAll(l); w(); return this }
    fun <R> map(cb: (E) -> R): UTSArray<R> { r(); return UTSArray(snap().map(cb)) }
    fun <R> map(cb: (E, Number) -> R): UTSArray<R> { r(); return UTSArray(snap().mapIndexed { i: Int, e: E -> cb(e, i) }) }
    fun filter(cb: (E) -> Boolean): UTSArray<E> { r(); return UTSArray(snap().filter(cb)) }
    fun filter(cb: (E, Number) -> Boolean): UTSArray<E> { r(); return UTSArray(snap().filterIndexed { i: Int, e: E -> cb(e, i) }) }
    fun filter(cb: (E, Number, UTSArray<E>) -> Boolean): UTSArray<E> { r(); return UTSArray(snap().filterIndexed { i: Int, e: E -> cb(e, i, this) }) }
    fun find(cb: (E) -> Boolean): E? { r(); return snap().find(cb) }
    fun every(cb: (E) -> Boolean): Boolean { r(); return snap().all(cb) }
    fun includes(item: E): Boolean { r(); return super.contains(item) }
    /**
     * Takes only lists to append. JavaScript's concat also takes single items.
     */
    fun concat(vararg others: List<E>): UTSArray<E> { r(); val o = UTSArray<E>(snap()); for (x in others) o.addAll(x); return o }
    fun shift(): E? { if (super.isEmpty()) return null; val o = super.removeAt(0); w(); return o }
    fun findIndex(cb: (E) -> Boolean): Number { r(); return snap().indexOfFirst(cb) }
    fun <R> reduce(cb: (R, E) -> R, initial: R): R { r(); return snap().fold(initial, cb) }
    /** Removes deleteCount items from start and returns them, as in JavaScript. */
    fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
        val n = super.size
        val s = start.toInt().let { if (it < 0) maxOf(0, n + it) else minOf(it, n) }
        val c = (deleteCount?.toInt() ?: (n - s)).coerceIn(0, n - s)
        val out = UTSArray(super.subList(s, s + c).toList())
        repeat(c) { super.removeAt(s) }
        super.addAll(s, items.toList())
        w(); return out
    }
    /** Replaces each element by f(element), without tracking or triggering (for the reactivity layer). */
    internal fun swapElements(f: (E) -> E) { for (i in 0 until super.size) { val o = super.get(i); val n = f(o); if (n !== o) super.set(i, n) } }
    fun forEach(cb: (E) -> Unit) { r(); snap().forEach(cb) }
    fun forEach(cb: (E, Number) -> Unit) { r(); snap().forEachIndexed { i: Int, e: E -> cb(e, i) } }

    companion object {
        fun isArray(v: Any?): Boolean = v is UTSArray<*>
    }
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(items.toList())

// V is covariant so that a props or styles map typed with Any also reads as one typed with Any?.
@Suppress("TYPE_VARIANCE_CONFLICT", "TYPE_VARIANCE_CONFLICT_ERROR", "UNCHECKED_CAST")
open class Map<K, out V> : LinkedHashMap<K, @UnsafeVariance V>, Trackable {
    @Transient override val __deps = Deps()
    constructor() : super()
    constructor(entries: Collection<Collection<Any?>>) : super() {
        @Suppress("UNCHECKED_CAST")
        for (e in entries) { val l = e.toList(); put(l[0] as K, l[1] as V) }
    }
    private fun r() = Reactivity.track(this, ALL)
    private fun w() = Reactivity.trigger(this, ALL)
    override fun get(key: K): V? { r(); return super.get(normKey(key)) }
    override val size: Int get() { r(); return super.size }
    override val entries: MutableSet<MutableMap.MutableEntry<K, @UnsafeVariance V>> get() { r(); return super.entries }
    override val keys: MutableSet<K> get() { r(); return super.keys }
    override val values: MutableCollection<@UnsafeVariance V> get() { r(); return super.values }
    fun set(key: K, value: @UnsafeVariance V): Map<K, V> { put(normKey(key), value); w(); return this }
    fun has(key: K): Boolean { r(); return super.containsKey(normKey(key)) }
    // Gives false for a key that is present but holds null, whereas JavaScript's Map.delete gives
    // true whenever the key was there.
    fun delete(key: K): Boolean { val b = super.remove(normKey(key)) != null; w(); return b }
    override fun clear() { super.clear(); w() }
    @Suppress("UNCHECKED_CAST")
    private fun normKey(k: K): K = if (k is Number) num(k.toDouble()) as K else k
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> { val m = Map<K, V>(); for ((k, v) in pairs) m.put(k, v); return m }

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class JsonNotNull

open class UTSJSONObject : LinkedHashMap<String, Any?>, Trackable {
    @Transient override val __deps = Deps()
    constructor() : super()
    constructor(m: kotlin.collections.Map<String, Any?>) : super(m)

    override fun get(key: String): Any? { Reactivity.track(this, key); return super.get(key) }
    override fun containsKey(key: String): Boolean { Reactivity.track(this, key); return super.containsKey(key) }
    override fun put(key: String, value: Any?): Any? {
        val had = super.containsKey(key)
        val o = super.put(key, value)
        if (!had || o !== value && o != value) { Reactivity.trigger(this, key); Reactivity.trigger(this, ALL) }
        return o
    }
    override fun remove(key: String): Any? { val o = super.remove(key); Reactivity.trigger(this, key); Reactivity.trigger(this, ALL); return o }
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>> get() { Reactivity.track(this, ALL); return super.entries }
    override val keys: MutableSet<String> get() { Reactivity.track(this, ALL); return super.keys }
    operator fun set(key: String, value: Any?) { put(key, value) }
    fun getString(key: String): String? = get(key) as? String
    fun getNumber(key: String): Number? = get(key) as? Number
    fun toJSONObject(): UTSJSONObject = this
    fun toJSONString(): String = JSON.stringify(this)

    companion object {
        fun assign(target: Any, vararg sources: Any?): Any {
            for (s in sources) when (s) {
                is kotlin.collections.Map<*, *> -> for ((k, v) in s) setField(target, k.toString(), v)
                is UTSObject -> for (k in s.keyNames()) setField(target, k, s[k])
            }
            return target
        }
        @Suppress("UNCHECKED_CAST")
        /** Merges source into target; a result that is not yet a T becomes one by a JSON round trip. */
        inline fun <reified T> assign(target: Any, source: Any?): T = assign(target, *arrayOf(source)).let { if (it is T) it else JSON.parse<T>(JSON.stringify(it)) as T }
        private fun setField(t: Any, k: String, v: Any?) { if (t is UTSJSONObject) t[k] = v else if (t is UTSObject) t[k] = v }
    }
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject { val o = UTSJSONObject(); for ((k, v) in pairs) o.put(k, v); return o }

/** Base of the app's data classes: properties read and written by name. */
open class UTSObject : Trackable {
    companion object {
        /** obj filled into the type the token names. */
        @Suppress("UNCHECKED_CAST")
        fun <T> toGenericType(obj: Any?, type: java.lang.reflect.Type): T = JSON.parseType<T>(JSON.stringify(obj), type) as T
    }
    @Transient override val __deps = Deps()
    fun keyNames(): List<String> = this::class.memberProperties.filter { !it.name.startsWith("__") }.map { it.name }
    open operator fun get(key: String): Any? =
        this::class.memberProperties.find { it.name == key }?.let { p -> p.getter.call(this) }
    @Suppress("UNCHECKED_CAST")
    open operator fun set(key: String, value: Any?) {
        val p = this::class.memberProperties.find { it.name == key } as? KMutableProperty1<Any, Any?> ?: return
        p.setter.call(this, value)
    }
    override fun toString(): String = JSON.stringify(this)
}

// Stand-in for the uni-app x runtime (not the real one): components and the in-memory renderer.
// A component is created from its Gen*Class registration (the class and its companion's setup,
// props, emits), renders a VNode tree that stays in memory, and re-renders when what it read
// changes. The text host prints and drives that tree.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.Effect
import io.dcloud.uts.HostLoop
import io.dcloud.uts.Map
import io.dcloud.uts.Reactivity
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.memberProperties

val Fragment: Any = "#fragment"
val Comment: Any = "#comment"
val Text: Any = "#text"

class VNode(
    val type: Any,
    val props: kotlin.collections.Map<String, Any?>?,
    val children: List<VNode>,
    val text: String?,
    val slots: kotlin.collections.Map<String, Any?>?,
    val owner: ComponentInternalInstance?,
) {
    val key: Any? get() = props?.get("key")
    var component: ComponentInternalInstance? = null
    var el: UniElement? = null
    val tag: String get() = when (type) { is String -> type; is CreateVueComponent -> type.name; else -> type.toString() }
}

/** A component's registration: its class; the rest is read from the class's companion. */
open class CreateVueComponent(val clazz: Class<*>, val name: String = kebab(clazz.simpleName)) {
    private val companion: Any? by lazy { clazz.kotlin.companionObjectInstance }
    fun option(n: String): Any? = companion?.let { c -> c::class.memberProperties.find { it.name == n }?.getter?.call(c) }
    @Suppress("UNCHECKED_CAST")
    val propsDef: kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>> by lazy { (option("props") as? kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>) ?: emptyMap() }
    val emitNames: Set<String> by lazy { ((option("emits") as? kotlin.collections.Map<*, *>)?.keys?.map { it.toString() } ?: (option("emits") as? List<*>)?.map { it.toString() } ?: emptyList()).toSet() }
    val castKeys: Set<String> by lazy { (option("propsNeedCastKeys") as? List<*>)?.map { it.toString() }?.toSet() ?: emptySet() }
    val inheritAttrs: Boolean by lazy { option("inheritAttrs") as? Boolean ?: true }
    val setup: Function<*>? by lazy { option("setup") as? Function<*> }
    open fun create(ins: ComponentInternalInstance): VueComponent {
        for (c in clazz.declaredConstructors) {
            c.isAccessible = true
            if (c.parameterCount == 2) return c.newInstance(ins, "") as VueComponent
            if (c.parameterCount == 1) return c.newInstance(ins) as VueComponent
        }
        error("no constructor for ${clazz.name}")
    }
    companion object {
        fun kebab(s: String): String = s.replace(Regex("([a-z0-9])([A-Z])"), "$1-$2").lowercase()
    }
}

open class GenericComponentInstance

class SetupContext(val ins: ComponentInternalInstance) {
    val expose: (kotlin.collections.Map<String, Any?>) -> Unit = { ins.exposed.putAll(it) }
    val emit: (String, Array<out Any?>) -> Unit = { n, a -> ins.emit(n, *a) }
    val attrs: kotlin.collections.Map<String, Any?> get() = ins.attrs
    val slots: kotlin.collections.Map<String, Any?> get() = ins.slots
}

var activeInstance: ComponentInternalInstance? = null
internal var renderingInstance: ComponentInternalInstance? = null
fun getCurrentInstance(): ComponentInternalInstance? = activeInstance

fun camelize(s: String): String = s.replace(Regex("-(\\w)")) { it.groupValues[1].uppercase() }
private fun capitalize(s: String): String = s.replaceFirstChar { it.uppercase() }

/** Calls a handler of any arity with as many of [args] as it takes. */
@Suppress("UNCHECKED_CAST")
fun callFn(f: Any?, vararg args: Any?): Any? {
    fun a(i: Int) = args.getOrNull(i)
    return when (f) {
        null -> null
        is List<*> -> f.map { callFn(it, *args) }.lastOrNull()
        is Function0<*> -> (f as () -> Any?)()
        is Function1<*, *> -> (f as (Any?) -> Any?)(a(0))
        is Function2<*, *, *> -> (f as (Any?, Any?) -> Any?)(a(0), a(1))
        is Function3<*, *, *, *> -> (f as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
        is Function4<*, *, *, *, *> -> (f as (Any?, Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2), a(3))
        else -> error("not a function: $f")
    }
}

/** Re-renders dirty components once per loop turn, parents before children. */
internal object Renderer {
    private val queue = java.util.TreeMap<Int, ComponentInternalInstance>()
    private var pending = false
    fun queue(i: ComponentInternalInstance) {
        queue[i.uid] = i
        if (!pending) { pending = true; HostLoop.post { flush() } }
    }
    /** Forgets the work of a stopped app, whose posted flush the loop has dropped. */
    fun reset() { queue.clear(); pending = false; Scheduler.reset() }
    fun flush() {
        pending = false
        Scheduler.flush()
        var guard = 0
        while (queue.isNotEmpty() && guard++ < 10000) {
            val i = queue.pollFirstEntry().value
            if (!i.isUnmounted) i.renderEffect?.run()
            Scheduler.flush()
        }
    }
}

open class ComponentInternalInstance(val type: CreateVueComponent, var vnode: VNode, val parent: ComponentInternalInstance?) : GenericComponentInstance() {
    val uid = nextUid++
    lateinit var proxy: VueComponent
    val renderCache = UTSArray<Any?>()
    val props = UTSJSONObject()
    var attrs: kotlin.collections.Map<String, Any?> = emptyMap()
    var slots: kotlin.collections.Map<String, Any?> = emptyMap()
    val hooks = HashMap<String, MutableList<Function<*>>>()
    val effects = ArrayList<Effect>()
    val exposed = Map<String, Any?>()
    val refs = UTSJSONObject()
    var subTree: VNode? = null
    var render: (() -> Any?)? = null
    var renderEffect: Effect? = null
    var isMounted = false
    var isUnmounted = false
    private val children = LinkedHashMap<String, ComponentInternalInstance>()
    private val elements = HashMap<String, UniElement>()

    fun addHook(name: String, fn: Function<*>) { hooks.getOrPut(name) { ArrayList() }.add(fn) }
    /** Calls every hook registered under [name] and returns their results. */
    fun callHook(name: String, vararg args: Any?): List<Any?> = (hooks[name]?.toList() ?: emptyList()).map { callFn(it, *args) }
    /** Calls a hook here and in every mounted descendant. */
    fun callHookDeep(name: String, vararg args: Any?) {
        callHook(name, *args)
        for (c in children.values.toList()) c.callHookDeep(name, *args)
    }

    fun emit(event: String, vararg args: Any?) {
        val p = vnode.props ?: return
        val h = p["on" + capitalize(camelize(event))] ?: p["on" + capitalize(event)]
        callFn(h, *args)
    }

    internal fun resolveProps(first: Boolean) {
        val def = type.propsDef
        val given = HashMap<String, Any?>()
        val rest = LinkedHashMap<String, Any?>()
        for ((k, v) in vnode.props ?: emptyMap()) {
            if (k == "key" || k == "ref" || k == "ref_key" || k == "ref_for") continue
            val ck = camelize(k)
            if (def.containsKey(ck)) given[ck] = v
            else if (k.startsWith("on") && k.length > 2 && type.emitNames.any { e -> k == "on" + capitalize(camelize(e)) }) continue
            else rest[k] = v
        }
        for ((name, d) in def) {
            val isBool = d["type"] == "Boolean" || (d["type"] as? List<*>)?.contains("Boolean") == true
            var v = given[name]
            if (isBool && v == "") v = true
            if (v == null) {
                val dv = d["default"]
                v = if (dv is Function0<*> && d["type"] != "Function") dv() else dv
                if (v == null && isBool && name in type.castKeys && !given.containsKey(name)) v = false
            }
            if (first || changed(props[name], v)) props[name] = v
        }
        attrs = rest
        @Suppress("UNCHECKED_CAST")
        slots = vnode.slots?.filterKeys { it != "_" } ?: emptyMap()
    }

    internal fun renderNow() {
        val prevR = renderingInstance
        renderingInstance = this
        val raw = try { render?.invoke() } finally { renderingInstance = prevR }
        var tree = normalizeRoot(raw)
        if (type.inheritAttrs && attrs.isNotEmpty()) tree = withAttrs(tree, attrs)
        patch(tree)
    }

    private fun withAttrs(root: VNode, extra: kotlin.collections.Map<String, Any?>): VNode {
        if (root.type == Fragment || root.type == Comment || root.type == Text) return root
        val p = LinkedHashMap<String, Any?>(root.props ?: emptyMap())
        for ((k, v) in extra) {
            val old = p[k]
            p[k] = when {
                old == null -> v
                k == "class" -> "$old $v"
                k == "style" && old is kotlin.collections.Map<*, *> && v is kotlin.collections.Map<*, *> -> LinkedHashMap(old).apply { @Suppress("UNCHECKED_CAST") putAll(v as kotlin.collections.Map<Any?, Any?>) }
                k.startsWith("on") && old is Function<*> && v is Function<*> -> listOf(old, v)
                else -> v
            }
        }
        return VNode(root.type, p, root.children, root.text, root.slots, root.owner)
    }

    private fun patch(tree: VNode) {
        val seen = HashSet<String>()
        val seenElements = HashSet<String>()
        fun walk(v: VNode, path: String) {
            if (v.type is CreateVueComponent) {
                val key = path + "#" + v.tag
                seen.add(key)
                val old = children[key]
                if (old != null && !old.isUnmounted) {
                    old.vnode = v; v.component = old
                    old.resolveProps(false)
                    if (v.slots != null) Renderer.queue(old)
                } else {
                    children[key] = mountComponent(v, this)
                }
            } else if (v.type is String && v.type != Fragment && v.type != Comment && v.type != Text) {
                seenElements.add(path)
                v.el = elements.getOrPut(path) { if (v.tag == "canvas") io.dcloud.uniapp.runtime.UniCanvasElement() else UniElement(v.tag) }
                v.el!!.vnode = v
            }
            v.children.forEachIndexed { i, c -> walk(c, path + "/" + (c.key?.let { "k$it" } ?: i.toString())) }
            setRef(v)
        }
        walk(tree, "")
        for (k in children.keys.toList()) if (k !in seen) children.remove(k)?.unmount()
        elements.keys.retainAll(seenElements)
        subTree = tree
    }

    private fun setRef(v: VNode) {
        val r = v.props?.get("ref") ?: return
        val target: Any? = v.component?.proxy ?: v.el
        when (r) {
            is Ref<*> -> @Suppress("UNCHECKED_CAST") (r as Ref<Any?>).let { if (it.value !== target) it.value = target }
            is String -> (v.owner ?: this).refs[r] = target
            is Function<*> -> callFn(r, target)
        }
    }

    fun unmount() {
        if (isUnmounted) return
        for (c in children.values.toList()) c.unmount()
        children.clear()
        isUnmounted = true
        renderEffect?.stop()
        for (e in effects) e.stop()
        callHook("onUnmounted")
    }

    companion object {
        private var nextUid = 1
    }
}

/** Creates, sets up and first renders a component for [vnode]. */
fun mountComponent(vnode: VNode, parent: ComponentInternalInstance?, beforeRender: ((ComponentInternalInstance) -> Unit)? = null): ComponentInternalInstance {
    val type = vnode.type as CreateVueComponent
    val ins = ComponentInternalInstance(type, vnode, parent)
    vnode.component = ins
    ins.resolveProps(true)
    val prev = activeInstance
    activeInstance = ins
    try {
        ins.proxy = type.create(ins)
        val setup = type.setup
        val r = Reactivity.untracked { if (setup is Function2<*, *, *>) callFn(setup, ins.proxy, SetupContext(ins)) else callFn(setup, ins.proxy) }
        @Suppress("UNCHECKED_CAST")
        ins.render = r as? () -> Any? ?: ins.proxy.let { p -> { p.`$render`() } }
    } finally { activeInstance = prev }
    beforeRender?.invoke(ins)
    val e = Effect({ ins.renderNow() }) { Renderer.queue(ins) }
    ins.renderEffect = e
    val prevActive = Reactivity.active
    Reactivity.active = null
    try { e.run() } finally { Reactivity.active = prevActive }
    ins.isMounted = true
    ins.callHook("onMounted")
    return ins
}

open class VueComponent(val `$`: ComponentInternalInstance) {
    val `$props`: UTSJSONObject get() = `$`.props
    val `$exposed`: Map<String, Any?> get() = `$`.exposed
    val `$slots`: kotlin.collections.Map<String, Any?> get() = `$`.slots
    fun `$callMethod`(name: String, vararg args: Any?): Any? = callFn(unref(`$`.exposed[name]), *args)
    /** The render of a component whose setup returns none. */
    open fun `$render`(): Any? = null
}
typealias ComponentPublicInstance = VueComponent

// Render helpers used by the generated render functions.
private fun normalizeChildren(c: Any?, out: MutableList<VNode>) {
    when (c) {
        null, false, Unit -> {}
        is VNode -> out.add(c)
        is String -> out.add(VNode(Text, null, emptyList(), c, null, null))
        is Number -> out.add(VNode(Text, null, emptyList(), io.dcloud.uts.numberToString(c), null, null))
        is Iterable<*> -> for (x in c) normalizeChildren(x, out)
        is Array<*> -> for (x in c) normalizeChildren(x, out)
        else -> out.add(VNode(Text, null, emptyList(), c.toString(), null, null))
    }
}
fun normalizeVNodes(c: Any?): List<VNode> = ArrayList<VNode>().also { normalizeChildren(c, it) }
internal fun normalizeRoot(c: Any?): VNode = normalizeVNodes(c).let { if (it.size == 1) it[0] else VNode(Fragment, null, it, null, null, renderingInstance) }

fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number? = null, dynamicProps: Any? = null, isBlock: Boolean? = null): VNode =
    VNode(type, props, normalizeVNodes(children), null, null, renderingInstance)

@Suppress("UNCHECKED_CAST")
fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number? = null, dynamicProps: Any? = null): VNode {
    val slots = when (children) {
        null -> null
        is kotlin.collections.Map<*, *> -> children as kotlin.collections.Map<String, Any?>
        else -> mapOf("default" to { children })
    }
    if (type is CreateVueComponent) return VNode(type, props, emptyList(), null, slots, renderingInstance)
    // A built-in element used as a component: its default slot becomes its children.
    return VNode(type ?: Comment, props, normalizeVNodes(slots?.get("default")?.let { callFn(it) }), null, null, renderingInstance)
}
fun _cC(text: String = "", asBlock: Boolean = false): VNode = VNode(Comment, null, emptyList(), text, null, renderingInstance)

/** Keeps the slot's owner, so refs made in slot content belong to the component that wrote it. */
fun withSlotCtx(fn: Function<*>, ctx: Any? = null): Function<*> {
    val owner = renderingInstance
    fun within(call: () -> Any?): Any? { val p = renderingInstance; renderingInstance = owner; try { return call() } finally { renderingInstance = p } }
    if (fn is Function0<*>) return fun(): Any? = within { callFn(fn) }
    return fun(a: Any?): Any? = within { callFn(fn, a) }
}

/** Renders slot [name] of a component with [props], or [fallback] when the parent gave none. */
fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: Any? = null, fallback: (() -> Any?)? = null): VNode {
    val s = slots[name]
    val content = if (s != null) callFn(s, props ?: UTSJSONObject()) else fallback?.invoke()
    return VNode(Fragment, null, normalizeVNodes(content), null, null, renderingInstance)
}

fun resolveComponent(name: String): Any = name
fun resolveEasyComponent(name: String, cls: Any? = null): Any = cls ?: name
fun withModifiers(fn: Function<*>, modifiers: List<String>): Function<*> = fn

object RenderHelpers {
    fun <T> renderList(source: Iterable<T>?, fn: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        source?.forEachIndexed { i, x -> out.add(fn(x, i, i, null)) }
        return out
    }
    fun renderList(source: Number, fn: (Number, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        for (i in 0 until source.toInt()) out.add(fn(i + 1, i, i, null))
        return out
    }
    fun <V> renderList(source: kotlin.collections.Map<String, V>?, fn: (V, String, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        source?.entries?.forEachIndexed { i, e -> out.add(fn(e.value, e.key, i, null)) }
        return out
    }
}

fun setRefValue(target: kotlin.collections.MutableMap<String, Any?>, key: String, value: Any?) {
    val r = target[key]
    @Suppress("UNCHECKED_CAST")
    if (r is Ref<*>) (r as Ref<Any?>).value = value else target[key] = value
}

private fun hook(name: String, fn: Function<*>, target: GenericComponentInstance?) {
    ((target ?: activeInstance) as? ComponentInternalInstance)?.addHook(name, fn)
}
fun onMounted(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onMounted", fn, target)
fun onUnmounted(fn: () -> Unit, target: GenericComponentInstance? = null) = hook("onUnmounted", fn, target)

/** Runs after the pending re-renders of this loop turn. */
fun nextTick(fn: (() -> Unit)? = null): io.dcloud.uts.UTSPromise<Unit> = io.dcloud.uts.UTSPromise { res, _ -> HostLoop.post { Renderer.flush(); fn?.invoke(); res(Unit) } }

/** The v-show directive: a node it hides stays mounted and keeps its state, but does not show. */
val vShow: Any = "v-show"
fun withDirectives(vnode: VNode, directives: List<List<Any?>>): VNode {
    val hidden = directives.any { it.getOrNull(0) == vShow && !io.dcloud.uniapp.vue.shared.isTrue(it.getOrNull(1)) }
    if (!hidden) return vnode
    return VNode(vnode.type, LinkedHashMap(vnode.props ?: emptyMap()).apply { put("__hidden", true) }, vnode.children, vnode.text, vnode.slots, vnode.owner)
}
fun withScopedSlotCtx(fn: Function<*>, ctx: Any? = null): Function<*> = withSlotCtx(fn, ctx)
fun addLifecycleHook(name: String, fn: Function<*>, target: GenericComponentInstance?) = hook(name, fn, target)

fun _nCS(styles: UTSArray<out Any?>, vararg more: Any?): Map<String, Map<String, Map<String, Any>>> = Map()
@Suppress("UNCHECKED_CAST")
/** One class's style block, under the empty selector. */
fun _pS(style: Map<String, Any?>): Map<String, Map<String, Any>> = io.dcloud.uts._uM("" to style) as Map<String, Map<String, Any>>
fun _nP(props: Map<String, Map<String, Any?>>): Map<String, Map<String, Any>> = props as Map<String, Map<String, Any>>

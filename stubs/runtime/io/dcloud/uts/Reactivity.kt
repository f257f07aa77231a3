// Stand-in for the uni-app x runtime (not the real one): the dependency tracking under Vue's
// reactivity. Objects keep their own dependency table; an effect that reads a key while it runs
// is re-run (or scheduled) when that key is written.
package io.dcloud.uts

class Deps {
    val byKey = HashMap<Any, LinkedHashSet<Effect>>()
}

interface Trackable {
    val __deps: Deps
}

open class Effect(val fn: () -> Unit, var scheduler: ((Effect) -> Unit)? = null) {
    val deps = ArrayList<LinkedHashSet<Effect>>()
    var active = true
    fun run() {
        if (!active) return
        cleanup()
        val prev = Reactivity.active
        Reactivity.active = this
        try { fn() } finally { Reactivity.active = prev }
    }
    fun cleanup() { for (d in deps) d.remove(this); deps.clear() }
    fun stop() { active = false; cleanup() }
    open fun notifyChanged() { if (active) scheduler?.invoke(this) ?: run() }
}

object Reactivity {
    var active: Effect? = null
    private val others = java.util.IdentityHashMap<Any, Deps>()

    private fun depsOf(target: Any): Deps = if (target is Trackable) target.__deps else others.getOrPut(target) { Deps() }

    fun track(target: Any, key: Any) {
        val e = active ?: return
        val set = depsOf(target).byKey.getOrPut(key) { LinkedHashSet() }
        if (set.add(e)) e.deps.add(set)
    }

    fun trigger(target: Any, key: Any) {
        val deps = if (target is Trackable) target.__deps else (others[target] ?: return)
        val set = deps.byKey[key] ?: return
        for (e in set.toList()) if (e !== active) e.notifyChanged()
    }

    fun <T> untracked(fn: () -> T): T {
        val prev = active; active = null
        try { return fn() } finally { active = prev }
    }
}

// Helper shared by the cool-ui stand-ins in this folder (not part of the real library): reads class
// names out of the `pt` (pass-through) objects callers give, e.g. pt = {className, inner: {className}}.
package uni.UNID3380F0

/** The className found by following the keys in path from pt, or "" when a step is missing. */
internal fun coolUiPtClass(pt: Any?, vararg path: String): String {
    var o: Any? = pt
    for (k in path) o = (o as? kotlin.collections.Map<*, *>)?.get(k)
    return ((o as? kotlin.collections.Map<*, *>)?.get("className") as? String) ?: ""
}

/** Joins the non-blank class names with single spaces. */
internal fun coolUiClass(vararg names: String?): String = names.filter { !it.isNullOrBlank() }.joinToString(" ")

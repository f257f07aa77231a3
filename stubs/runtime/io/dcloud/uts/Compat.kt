// Stand-in for the uni-app x runtime (not the real one): the UTS names some of the app's pages were
// generated with: utsMapOf (the older spelling of _uM) and UTSJSONObject.getJSON.
package io.dcloud.uts

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = _uM(*pairs)

/** The member [key] as a JSON object, or null when it is missing or not an object. */
fun UTSJSONObject.getJSON(key: String): UTSJSONObject? = when (val v = get(key)) {
    is UTSJSONObject -> v
    is kotlin.collections.Map<*, *> -> UTSJSONObject(v.entries.associate { it.key.toString() to it.value })
    else -> null
}

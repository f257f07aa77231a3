// Stand-in for the uni-app x runtime (not the real one): render-time normalising helpers.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberToString

fun isTrue(v: Any?): Boolean = when (v) {
    null -> false
    is Boolean -> v
    is Number -> v.toDouble() != 0.0 && !v.toDouble().isNaN()
    is String -> v.isNotEmpty()
    else -> true
}

fun _tD(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is Number -> numberToString(v)
    is kotlin.collections.Map<*, *>, is Iterable<*> -> io.dcloud.uts.JSON.stringify(v)
    else -> v.toString()
}

fun _nC(v: Any?): String = when (v) {
    null -> ""
    is String -> v
    is kotlin.collections.Map<*, *> -> v.filter { isTrue(it.value) }.keys.joinToString(" ")
    is Iterable<*> -> v.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    else -> v.toString()
}

fun _nS(v: Any?): Map<String, Any?> {
    val out = Map<String, Any?>()
    // Splits a style string at every semicolon, unlike Vue's normalizeStyle, which keeps a
    // semicolon inside parentheses as part of the value.
    when (v) {
        is kotlin.collections.Map<*, *> -> for ((k, x) in v) out[k.toString()] = x
        is Iterable<*> -> for (x in v) out.putAll(_nS(x))
        is String -> for (part in v.split(";")) { val i = part.indexOf(':'); if (i > 0) out[part.substring(0, i).trim()] = part.substring(i + 1).trim() }
    }
    return out
}


// Stand-in for the uni-app x runtime (not the real one): the UTS names some of the app's pages were
// generated with: utsMapOf and utsArrayOf (the older spellings of _uM and _uA), Number.toFixed,
// UTSError (the type of thrown errors) and UTSJSONObject.getJSON.
package io.dcloud.uts

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = _uM(*pairs)
fun <T> utsArrayOf(vararg items: T): UTSArray<T> = _uA(*items)

/** The number with [digits] decimals, rounded half away from zero, as JavaScript prints it. */
fun Number.toFixed(digits: Number = 0): String =
    java.math.BigDecimal(this.toDouble().toString()).setScale(digits.toInt(), java.math.RoundingMode.HALF_UP).toPlainString()

open class UTSError(message: String? = null) : Exception(message)

/** The member [key] as a JSON object, or null when it is missing or not an object. */
fun UTSJSONObject.getJSON(key: String): UTSJSONObject? = when (val v = get(key)) {
    is UTSJSONObject -> v
    is kotlin.collections.Map<*, *> -> UTSJSONObject(v.entries.associate { it.key.toString() to it.value })
    else -> null
}

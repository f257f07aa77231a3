// Stand-in for the uni-app x runtime (not the real one): the JavaScript-style members the reading
// components call on strings, numbers, arrays, maps and JSON (toFixed, charCodeAt, includes, some,
// has, parseObject<T>), as extensions so that members of the same name win where they exist.
package io.dcloud.uts

import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

/** The number with exactly digits decimals, rounded half up on its exact value: 8.2.toFixed(3) is "8.200". */
fun Number.toFixed(digits: Number = 0): String =
    java.math.BigDecimal(this.toDouble()).setScale(digits.toInt(), java.math.RoundingMode.HALF_UP).toPlainString()

/** The UTF-16 code of the character at index, or null outside the string. */
fun String.charCodeAt(index: Number): Number? {
    val i = index.toInt()
    return if (i in 0 until this.length) this[i].code else null
}

fun String.includes(search: String): Boolean = (this as CharSequence).contains(search)

fun <E> UTSArray<E>.some(cb: (E) -> Boolean): Boolean {
    for (e in this) if (cb(e)) return true
    return false
}

@Suppress("UNCHECKED_CAST")
fun <K> Map<K, *>.has(key: K): Boolean = this.containsKey(if (key is Number) num(key.toDouble()) as K else key)

/** The text parsed into a T, field by field as JSON.parse<T> does; null when it does not fit. */
inline fun <reified T> JSON.parseObject(text: String): T? = JSON.parseType(text, typeOf<T>().javaType)

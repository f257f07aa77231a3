// Stand-in for the uni-app x runtime (not the real one): UTS number arithmetic with the
// JavaScript behaviour the app relies on. Results are Int when integral, else Double.
package io.dcloud.uts

fun num(d: Double): Number =
    if (d == kotlin.math.floor(d) && !d.isInfinite() && d >= Int.MIN_VALUE && d <= Int.MAX_VALUE && !(d == 0.0 && 1.0 / d < 0)) d.toInt() else d

private fun Number.d(): Double = this.toDouble()

operator fun Number.plus(other: Number): Number = num(d() + other.d())
operator fun Number.minus(other: Number): Number = num(d() - other.d())
operator fun Number.times(other: Number): Number = num(d() * other.d())
operator fun Number.div(other: Number): Number = num(d() / other.d())
operator fun Number.rem(other: Number): Number = num(d() % other.d())
operator fun Number.inc(): Number = num(d() + 1)
operator fun Number.dec(): Number = num(d() - 1)
operator fun Number.unaryMinus(): Number = num(-d())
operator fun Number.compareTo(other: Number): Int = d().compareTo(other.d())
operator fun Number.plus(other: String): String = numberToString(this) + other
operator fun String.plus(other: Number): String = this + numberToString(other)

fun numberEquals(a: Any?, b: Any?): Boolean {
    if (a is Number && b is Number) return a.toDouble() == b.toDouble()
    return a == b
}

fun numberToString(n: Number?, radix: Number = 10): String {
    if (n == null) return "null"
    val d = n.toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == kotlin.math.floor(d) && kotlin.math.abs(d) < 1e21) return java.lang.Long.toString(d.toLong(), radix.toInt())
    // For a fraction the radix is ignored and Kotlin's own format is used, so 1e-7 gives "1.0E-7";
    // JavaScript gives "1e-7" and honours the radix, as (0.5).toString(2) is "0.1".
    return d.toString()
}

/** A number in the given radix; anything else (a length given as text) as its text. */
fun Any?.toString(radix: Number): String = if (this is Number || this == null) numberToString(this as Number?, radix) else this.toString()

fun parseInt(s: String?, radix: Number = 10): Number {
    val m = Regex("^\\s*([+-]?)(\\w+)").find(s ?: "") ?: return Double.NaN
    val digits = m.groupValues[2].takeWhile { Character.digit(it, radix.toInt()) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    val v = java.math.BigInteger(digits, radix.toInt()).toDouble()
    return num(if (m.groupValues[1] == "-") -v else v)
}
fun parseFloat(s: String?): Number {
    val m = Regex("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").find(s ?: "") ?: return Double.NaN
    return num(m.value.trim().toDouble())
}
fun isNaN(n: Number?): Boolean = n == null || n.toDouble().isNaN()
object UTSNumber {
    fun isNaN(n: Number?): Boolean = io.dcloud.uts.isNaN(n)
}

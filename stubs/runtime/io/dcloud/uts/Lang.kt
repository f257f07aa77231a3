// Stand-in for the uni-app x runtime (not the real one): Date, Math, console, UTSAndroid,
// URI coding, string helpers and UTSRegExp with the JavaScript behaviour the app uses.
package io.dcloud.uts

import java.util.Calendar

open class Date {
    private val cal: Calendar = Calendar.getInstance()
    constructor() { cal.timeInMillis = HostLoop.now }
    constructor(ms: Number) { cal.timeInMillis = ms.toLong() }
    constructor(s: String) {
        val m = Regex("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?").find(s)
        if (m == null) cal.timeInMillis = Long.MIN_VALUE else {
            val g = m.groupValues
            cal.clear(); cal.set(g[1].toInt(), g[2].toInt() - 1, g[3].toInt(), g[4].ifEmpty { "0" }.toInt(), g[5].ifEmpty { "0" }.toInt(), g[6].ifEmpty { "0" }.toInt())
        }
    }
    constructor(y: Number, m: Number, d: Number = 1, h: Number = 0, mi: Number = 0, s: Number = 0) {
        cal.isLenient = true; cal.clear(); cal.set(y.toInt(), m.toInt(), d.toInt(), h.toInt(), mi.toInt(), s.toInt())
    }
    fun getTime(): Number = cal.timeInMillis
    fun getFullYear(): Number = cal.get(Calendar.YEAR)
    fun getMonth(): Number = cal.get(Calendar.MONTH)
    fun getDate(): Number = cal.get(Calendar.DAY_OF_MONTH)
    fun getDay(): Number = cal.get(Calendar.DAY_OF_WEEK) - 1
    fun getHours(): Number = cal.get(Calendar.HOUR_OF_DAY)
    fun getMinutes(): Number = cal.get(Calendar.MINUTE)
    fun getSeconds(): Number = cal.get(Calendar.SECOND)
    fun getMilliseconds(): Number = cal.get(Calendar.MILLISECOND)
    private fun set(f: Int, v: Number): Number { cal.isLenient = true; cal.set(f, v.toInt()); return cal.timeInMillis }
    fun setFullYear(v: Number) = set(Calendar.YEAR, v)
    fun setMonth(v: Number) = set(Calendar.MONTH, v)
    fun setDate(v: Number) = set(Calendar.DAY_OF_MONTH, v)
    fun setHours(v: Number) = set(Calendar.HOUR_OF_DAY, v)
    fun setMinutes(v: Number) = set(Calendar.MINUTE, v)
    fun setSeconds(v: Number) = set(Calendar.SECOND, v)
    fun setMilliseconds(v: Number) = set(Calendar.MILLISECOND, v)
    fun setTime(v: Number): Number { cal.timeInMillis = v.toLong(); return v }
    override fun toString(): String = java.text.SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss").format(cal.time)
    companion object {
        fun now(): Number = HostLoop.now
    }
}

object Math {
    val PI: Number = kotlin.math.PI
    fun floor(x: Number): Number = num(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = num(kotlin.math.ceil(x.toDouble()))
    fun round(x: Number): Number = num(kotlin.math.floor(x.toDouble() + 0.5))
    fun abs(x: Number): Number = num(kotlin.math.abs(x.toDouble()))
    fun max(vararg x: Number): Number = num(x.maxOf { it.toDouble() })
    fun min(vararg x: Number): Number = num(x.minOf { it.toDouble() })
    fun random(): Number = kotlin.random.Random.nextDouble()
    fun sin(x: Number): Number = num(kotlin.math.sin(x.toDouble()))
    fun cos(x: Number): Number = num(kotlin.math.cos(x.toDouble()))
    fun pow(x: Number, y: Number): Number = num(x.toDouble().pow(y.toDouble()))
    fun sqrt(x: Number): Number = num(kotlin.math.sqrt(x.toDouble()))
    private fun Double.pow(y: Double) = java.lang.Math.pow(this, y)
}

object console {
    /** Where log lines go; the host keeps them quiet unless asked. */
    var sink: (String, String) -> Unit = { _, _ -> }
    private fun text(a: Array<out Any?>) = a.joinToString(" ") { when (it) { is String -> it; is Number -> numberToString(it); is Throwable -> it.toString(); null -> "null"; else -> runCatching { JSON.stringify(it) }.getOrElse { _ -> it.toString() } } }
    fun log(vararg a: Any?) = sink("log", text(a))
    fun info(vararg a: Any?) = sink("info", text(a))
    fun warn(vararg a: Any?) = sink("warn", text(a))
    fun error(vararg a: Any?) = sink("error", text(a))
}

object UTSAndroid {
    fun `typeof`(v: Any?): String = when (v) {
        null -> "object"
        is String -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }
}

fun encodeURIComponent(s: String): String? =
    java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
        .replace("%28", "(").replace("%29", ")").replace("%7E", "~")
fun decodeURIComponent(s: String): String? = try { java.net.URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") } catch (e: Exception) { null }

open class UTSError(message: String? = null) : Exception() {
    override var message: String = message ?: ""
}

interface UTSEnumString { val value: String }
typealias number = Number
typealias string = String

fun resolveUTSKeyIterator(obj: Any?): List<String> = when (obj) {
    is kotlin.collections.Map<*, *> -> obj.keys.map { it.toString() }
    is UTSObject -> obj.keyNames()
    else -> emptyList()
}
fun resolveUTSValueIterator(obj: Any?): List<Any?> = when (obj) {
    is kotlin.collections.Map<*, *> -> obj.values.toList()
    is Iterable<*> -> obj.toList()
    else -> emptyList()
}

// String helpers with the JavaScript meaning.
fun String.toLowerCase(): String = this.lowercase()
fun String.toUpperCase(): String = this.uppercase()
fun String.replace(search: String, replacement: String): String { val i = indexOf(search); return if (i < 0) this else substring(0, i) + replacement + substring(i + search.length) }
fun String.replace(re: UTSRegExp, replacement: String): String = re.replaceIn(this, replacement)
fun String.split(sep: String): UTSArray<String> = UTSArray(if (sep.isEmpty()) this.map { it.toString() } else (this as CharSequence).split(sep))
fun String.split(re: UTSRegExp): UTSArray<String> = re.splitIn(this)
fun String.substring(start: Number): String = substring(minOf(length, maxOf(0, start.toInt())))
fun String.substring(start: Number, end: Number): String { var s = minOf(length, maxOf(0, start.toInt())); var e = minOf(length, maxOf(0, end.toInt())); if (s > e) { val t = s; s = e; e = t }; return substring(s, e) }
fun String.slice(start: Number, end: Number? = null): String {
    fun idx(v: Number) = v.toInt().let { if (it < 0) maxOf(0, length + it) else minOf(it, length) }
    val s = idx(start); val e = if (end == null) length else idx(end)
    return if (s < e) substring(s, e) else ""
}
fun String.indexOf(search: String): Number = (this as CharSequence).indexOf(search)
fun String.indexOf(search: String, from: Number): Number = (this as CharSequence).indexOf(search, from.toInt())
fun String.includes(search: String): Boolean = contains(search)
fun String.padStart(len: Number, pad: String): String {
    val need = len.toInt() - length
    if (need <= 0 || pad.isEmpty()) return this
    return pad.repeat(need / pad.length + 1).substring(0, need) + this
}
fun String.charCodeAt(i: Number): Number? = if (i.toInt() in indices) this[i.toInt()].code else null
fun String.match(re: UTSRegExp): UTSArray<String?>? = re.matchIn(this)
fun String.trim(): String = (this as CharSequence).trim().toString()

open class UTSRegExp(pattern: String, val flags: String = "") {
    val global = flags.contains('g')
    var lastIndex: Number = 0
    private val re = Regex(pattern, if (flags.contains('i')) setOf(RegexOption.IGNORE_CASE) else emptySet())
    fun test(s: String): Boolean = exec(s) != null
    fun exec(s: String): UTSArray<String?>? {
        val from = if (global) lastIndex.toInt() else 0
        if (from > s.length) { lastIndex = 0; return null }
        val m = re.find(s, from)
        if (m == null) { if (global) lastIndex = 0; return null }
        if (global) lastIndex = if (m.range.isEmpty()) m.range.first + 1 else m.range.last + 1
        return UTSArray(m.groups.map { it?.value })
    }
    internal fun matchIn(s: String): UTSArray<String?>? =
        if (global) re.findAll(s).map<MatchResult, String?> { it.value }.toList().takeIf { it.isNotEmpty() }?.let { UTSArray(it) }
        else re.find(s)?.let { m -> UTSArray(m.groups.map { it?.value }) }
    internal fun replaceIn(s: String, rep: String): String {
        val f = { m: MatchResult -> rep.replace("$&", m.value).let { r -> Regex("\\$(\\d)").replace(r) { g -> m.groups[g.groupValues[1].toInt()]?.value ?: "" } } }
        return if (global) re.replace(s, f) else re.find(s)?.let { s.substring(0, it.range.first) + f(it) + s.substring(it.range.last + 1) } ?: s
    }
    internal fun splitIn(s: String): UTSArray<String> {
        val out = UTSArray<String>(); var last = 0
        for (m in re.findAll(s)) { if (m.range.isEmpty()) continue; out.add(s.substring(last, m.range.first)); for (g in m.groups.drop(1)) g?.let { out.add(it.value) }; last = m.range.last + 1 }
        out.add(s.substring(last)); return out
    }
}

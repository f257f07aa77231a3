// Stand-in for the uni-app x runtime (not the real one): Date, Math, console, UTSAndroid,
// URI coding and string helpers with the JavaScript behaviour the app uses.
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
    fun setTime(v: Number): Number { cal.timeInMillis = v.toLong(); return v }
    // Setters as in JavaScript: out-of-range values roll over into the next field.
    private fun set(field: Int, v: Number): Number { cal.isLenient = true; cal.set(field, v.toInt()); return cal.timeInMillis }
    fun setFullYear(v: Number): Number = set(Calendar.YEAR, v)
    fun setMonth(v: Number): Number = set(Calendar.MONTH, v)
    fun setDate(v: Number): Number = set(Calendar.DAY_OF_MONTH, v)
    fun setHours(v: Number): Number = set(Calendar.HOUR_OF_DAY, v)
    fun setMinutes(v: Number): Number = set(Calendar.MINUTE, v)
    fun setSeconds(v: Number): Number = set(Calendar.SECOND, v)
    fun setMilliseconds(v: Number): Number = set(Calendar.MILLISECOND, v)
    override fun toString(): String = java.text.SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss").format(cal.time)
    companion object {
        fun now(): Number = HostLoop.now
    }
}

object Math {
    fun floor(x: Number): Number = num(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = num(kotlin.math.ceil(x.toDouble()))
    fun round(x: Number): Number = num(kotlin.math.floor(x.toDouble() + 0.5))
    fun abs(x: Number): Number = num(kotlin.math.abs(x.toDouble()))
    fun max(vararg x: Number): Number = num(x.maxOf { it.toDouble() })
    fun min(vararg x: Number): Number = num(x.minOf { it.toDouble() })
    fun random(): Number = kotlin.random.Random.nextDouble()
    val PI: Number = kotlin.math.PI
    fun sin(x: Number): Number = num(kotlin.math.sin(x.toDouble()))
    fun cos(x: Number): Number = num(kotlin.math.cos(x.toDouble()))
    fun pow(x: Number, y: Number): Number = num(java.lang.Math.pow(x.toDouble(), y.toDouble()))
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
    /** The Activity the host was given: none on the plain JVM; a test that needs one (Robolectric's) sets it. */
    var hostActivity: android.app.Activity? = null
    fun getUniActivity(): android.app.Activity? = hostActivity
    /** Who hears the Activity's results (request code, result code, data), in the order they asked. */
    val appActivityResultListeners = ArrayList<(Int, Int, android.content.Intent?) -> Unit>()
    fun onAppActivityResult(callback: (Int, Int, android.content.Intent?) -> Unit) { appActivityResultListeners.add(callback) }
    fun offAppActivityResult(callback: (Int, Int, android.content.Intent?) -> Unit) { appActivityResultListeners.remove(callback) }
    /** A path with a scheme, or an absolute one, as it is; a relative one in the host's data folder. */
    fun convert2AbsFullPath(path: String): String =
        if (path.contains("://") || path.startsWith("/")) path else java.io.File(io.dcloud.uniapp.extapi.HostDevice.dataDir, path).absolutePath
    /**
     * The host grants every permission it is asked for. Given an Activity, the system's prompt
     * shows in it until the answer (on the next turn): permission listeners hear of both.
     */
    fun requestSystemPermission(context: Any?, permissions: UTSArray<String>, success: (Boolean, UTSArray<String>) -> Unit, fail: (Boolean, UTSArray<String>) -> Unit) {
        val prompt = context != null
        if (prompt) uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener.confirmed(permissions)
        HostLoop.post {
            if (prompt) uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener.completed(permissions)
            success(true, permissions)
        }
    }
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



// String helpers with the JavaScript meaning.
fun String.toLowerCase(): String = this.lowercase()
fun String.toUpperCase(): String = this.uppercase()
fun String.split(sep: String): UTSArray<String> = UTSArray(if (sep.isEmpty()) this.map { it.toString() } else (this as CharSequence).split(sep))
fun String.indexOf(search: String): Number = (this as CharSequence).indexOf(search)
fun String.indexOf(search: String, from: Number): Number = (this as CharSequence).indexOf(search, from.toInt())
fun String.trim(): String = (this as CharSequence).trim().toString()

/** A JavaScript regular expression: its source and flags ("g" replaces every match, "i" ignores case). */
class UTSRegExp(val source: String, val flags: String = "") {
    val regex: Regex = Regex(source, if (flags.contains("i")) setOf(RegexOption.IGNORE_CASE) else emptySet())
    /** Where a global expression's next exec starts; a failed exec resets it to 0. */
    var lastIndex: Number = 0
    fun exec(s: String): RegExpExecArray? {
        val global = flags.contains("g")
        val from = if (global) lastIndex.toInt() else 0
        val m = if (from > s.length) null else regex.find(s, from)
        if (m == null) { if (global) lastIndex = 0; return null }
        if (global) lastIndex = if (m.range.isEmpty()) m.range.first + 1 else m.range.last + 1
        return RegExpExecArray(m.range.first, m.groups.map { it?.value })
    }
    fun test(s: String): Boolean = exec(s) != null
}
/** A match: the whole match, then each group (null where a group took no part), and where it starts. */
class RegExpExecArray(val index: Number, groups: List<String?>) : UTSArray<String?>(groups)
/** A global expression gives every match, another the first match with its groups; null when none. */
fun String.match(re: UTSRegExp): UTSArray<String?>? {
    if (!re.flags.contains("g")) return UTSRegExp(re.source, re.flags.replace("g", "")).exec(this)
    val all = re.regex.findAll(this).map<MatchResult, String?> { it.value }.toList()
    return if (all.isEmpty()) null else UTSArray(all)
}
fun String.replace(re: UTSRegExp, replacement: String): String =
    if (re.flags.contains("g")) re.regex.replace(this, replacement) else re.regex.replaceFirst(this, replacement)
fun String.substring(start: Number, end: Number): String {
    val s = start.toInt().coerceIn(0, length); val e = end.toInt().coerceIn(0, length)
    return if (s <= e) subSequence(s, e).toString() else subSequence(e, s).toString()
}
fun String.padStart(length: Number, pad: String = " "): String {
    if (this.length >= length.toInt() || pad.isEmpty()) return this
    val fill = StringBuilder(); while (fill.length < length.toInt() - this.length) fill.append(pad)
    return fill.substring(0, length.toInt() - this.length) + this
}
/** A part of the string, as in JavaScript: negative indexes count from the end. */
fun String.slice(start: Number, end: Number? = null): String {
    fun idx(v: Number) = v.toInt().let { if (it < 0) maxOf(0, length + it) else minOf(it, length) }
    val s = idx(start); val e = if (end == null) length else idx(end)
    return if (s < e) subSequence(s, e).toString() else ""
}

/** The last parse error of each thread, by thread name (null when the last parse succeeded). */
val globalError: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())
fun String.substring(start: Number): String = subSequence(start.toInt().coerceIn(0, length), length).toString()
/** Splits as JavaScript does with a regular expression: captured groups stay in the result. */
fun String.split(re: UTSRegExp): UTSArray<String> {
    val out = UTSArray<String>(); var last = 0
    for (m in re.regex.findAll(this)) {
        if (m.range.isEmpty()) continue
        out.add(substring(last, m.range.first)); m.groupValues.drop(1).forEach { out.add(it) }; last = m.range.last + 1
    }
    out.add(substring(last)); return out
}
/** The keys of an object, for `for (key in …)`. */
fun resolveUTSKeyIterator(obj: Any?): Iterable<String> = when (obj) {
    is kotlin.collections.Map<*, *> -> obj.keys.map { it.toString() }
    is UTSObject -> obj.keyNames()
    else -> emptyList()
}
/** The values of an array, for `for (value of …)`; anything else is not iterable. */
fun resolveUTSValueIterator(obj: Any?): Iterable<Any?> = obj as? Iterable<*> ?: throw UTSError("$obj is not iterable")
fun isArray(v: Any?): Boolean = v is List<*>

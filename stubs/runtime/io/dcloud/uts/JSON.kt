// Stand-in for the uni-app x runtime (not the real one): JSON. Text is read with Gson's parser;
// untyped values become UTSJSONObject, UTSArray, Number, String and Boolean; typed parses fill
// the app's data classes field by field, and a missing @JsonNotNull field makes the parse null.
package io.dcloud.uts

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

object JSON {
    fun stringify(v: Any?): String = StringBuilder().also { write(it, v) }.toString()

    fun parse(text: String): Any? = try { fromElement(JsonParser.parseString(text)) } catch (e: Exception) { null }
    /** The text parsed as an object; null when it is not one. */
    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject
    @JvmName("parseTyped")
    inline fun <reified T> parse(text: String): T? = parseType(text, typeOf<T>().javaType)
    /** An object of type T (`JSON.parseObject<T>`), as [parse]. */
    @JvmName("parseObjectOf")
    inline fun <reified T> parseObject(text: String): T? = parse<T>(text)

    /** The typed parser generated code reaches for: it fills the type as parse does. */
    object CacheParseGson {
        fun <T> fromJson(text: String, type: Type): T? = parseType(text, type)
    }
    val cacheParseGson: CacheParseGson get() = CacheParseGson
    @JvmName("cacheParser") fun getCacheParseGson(): CacheParseGson = CacheParseGson

    inline fun <reified T> parseArray(text: String): UTSArray<T>? = parseType(text, typeOf<UTSArray<T>>().javaType)

    @Suppress("UNCHECKED_CAST")
    fun <T> parseType(text: String, type: Type): T? = try { convert(parse(text), type) as T? } catch (e: Exception) { null }

    fun fromElement(e: JsonElement?): Any? = when {
        e == null || e.isJsonNull -> null
        e.isJsonObject -> UTSJSONObject().also { o -> for ((k, v) in e.asJsonObject.entrySet()) o[k] = fromElement(v) }
        e.isJsonArray -> UTSArray<Any?>().also { a -> for (v in e.asJsonArray) a.add(fromElement(v)) }
        e.asJsonPrimitive.isNumber -> num(e.asDouble)
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        // Interned, as the generated code compares strings with === as well as ==.
        else -> e.asString.intern()
    }

    private class Missing : RuntimeException()

    /** Turns an untyped value into [type]; throws where it does not fit. */
    fun convert(v: Any?, type: Type): Any? {
        val raw: Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> type.rawType as Class<*>
            is WildcardType -> return convert(v, type.upperBounds[0])
            else -> Any::class.java
        }
        if (v == null) return null
        return when {
            raw == Any::class.java -> v
            raw == String::class.java -> v as? String ?: (if (v is Number) numberToString(v) else v.toString())
            raw == java.lang.Boolean::class.java || raw == Boolean::class.javaPrimitiveType -> v as Boolean
            Number::class.java.isAssignableFrom(raw) || raw.isPrimitive -> when (raw) {
                java.lang.Integer::class.java, Int::class.javaPrimitiveType -> (v as Number).toInt()
                java.lang.Double::class.java, Double::class.javaPrimitiveType -> (v as Number).toDouble()
                java.lang.Long::class.java, Long::class.javaPrimitiveType -> (v as Number).toLong()
                java.lang.Float::class.java, Float::class.javaPrimitiveType -> (v as Number).toFloat()
                else -> v as Number
            }
            UTSJSONObject::class.java.isAssignableFrom(raw) -> v as UTSJSONObject
            java.util.List::class.java.isAssignableFrom(raw) -> {
                val el = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                UTSArray<Any?>().also { out -> for (x in v as Collection<*>) out.add(convert(x, el)) }
            }
            java.util.Map::class.java.isAssignableFrom(raw) -> {
                val el = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                val out = if (raw.isAssignableFrom(Map::class.java)) Map<String, Any?>() else UTSJSONObject()
                for ((k, x) in v as kotlin.collections.Map<*, *>) out[k.toString()] = convert(x, el)
                out
            }
            else -> {
                val src = v as? kotlin.collections.Map<*, *> ?: throw IllegalArgumentException("not an object")
                val obj = allocate(raw)
                var c: Class<*>? = raw
                while (c != null && c != Any::class.java) {
                    for (f in c.declaredFields) {
                        if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.name.startsWith("__")) continue
                        val value = src[f.name]
                        if (value == null && isNotNull(raw, f.name)) throw Missing()
                        f.isAccessible = true
                        if (value != null || !f.type.isPrimitive) f.set(obj, convert(value, f.genericType))
                    }
                    c = c.superclass
                }
                obj
            }
        }
    }

    private fun isNotNull(cls: Class<*>, name: String): Boolean =
        cls.kotlin.members.any { m -> m.name == name && m.annotations.any { it is JsonNotNull } }

    private val unsafe: sun.misc.Unsafe by lazy {
        val f = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe"); f.isAccessible = true; f.get(null) as sun.misc.Unsafe
    }
    private fun allocate(c: Class<*>): Any = runCatching { c.getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() } }
        .getOrElse { unsafe.allocateInstance(c) }.also { o ->
            // Allocation skips constructors, so the runtime's own bookkeeping fields are set here.
            var k: Class<*>? = c
            while (k != null) {
                k.declaredFields.find { it.name == "__deps" && !Modifier.isStatic(it.modifiers) }?.let { f ->
                    f.isAccessible = true; if (f.get(o) == null) f.set(o, Deps())
                }
                k = k.superclass
            }
        }

    private val gson = Gson()
    private fun quote(sb: StringBuilder, s: String) { sb.append(gson.toJson(s)) }

    private fun write(sb: StringBuilder, v: Any?) {
        // Writes any Kotlin map as an object of its entries, and any iterable as an array. This
        // covers the Map and Set classes of this runtime. JavaScript's JSON.stringify writes a Map
        // or a Set as {}.
        when (v) {
            null -> sb.append("null")
            is String -> quote(sb, v)
            is Number -> sb.append(if (v.toDouble().isNaN() || v.toDouble().isInfinite()) "null" else numberToString(v))
            is Boolean -> sb.append(v)
            is kotlin.collections.Map<*, *> -> {
                sb.append('{'); var first = true
                for ((k, x) in v.entries.toList()) { if (!first) sb.append(','); first = false; quote(sb, k.toString()); sb.append(':'); write(sb, x) }
                sb.append('}')
            }
            is Iterable<*> -> { sb.append('['); v.toList().forEachIndexed { i, x -> if (i > 0) sb.append(','); write(sb, x) }; sb.append(']') }
            is Array<*> -> write(sb, v.toList())
            is UTSObject -> {
                val o = UTSJSONObject()
                for (k in v.keyNames()) o[k] = v[k]
                write(sb, o)
            }
            is Enum<*> -> quote(sb, v.name)
            else -> quote(sb, v.toString())
        }
    }
}

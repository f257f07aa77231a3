// Stand-in for the uni-app x runtime (not the real one): the older form of the generated reactive
// wrappers (a CombinedObject whose accessors call track and trigger with the value), which some of
// the app's data types use.
package io.dcloud.uniapp.vue

import io.dcloud.uts.Reactivity
import io.dcloud.uts.UTSJSONObject

interface CombinedObject {
    val __v_raw_key: Any
    val __v_isReadonly_key: Any
    val __v_isShallow_key: Any
    val __v_skip_key: Any
    val __v_reactive_key: Any
    val __v_valid_key: Any
    fun __v_raw_get(): Any
    fun __v_raw_set(value: Any): Boolean
    fun __v_isReadonly_get(): Boolean
    fun __v_isReadonly_set(value: Boolean): Boolean
    fun __v_isShallow_get(): Boolean
    fun __v_isShallow_set(value: Boolean): Boolean
    fun __v_skip_get(): Boolean
    fun __v_skip_set(value: Boolean): Boolean
    fun __v_reactive_get(): Boolean
    fun __v_reactive_set(value: Boolean): Boolean
    fun __v_valid_get(): Boolean
    fun __v_valid_set(value: Boolean): Boolean
    fun toJSON(): UTSJSONObject
}

/** Records that the running effect read [key] of [raw], and hands back the value read. */
fun <T> track(raw: Any, key: String, value: T): T { Reactivity.track(raw, key); return toReactive(value) }
/** Tells the effects that read [key] of [raw] that it changed. */
fun <T> trigger(raw: Any, key: String, value: T) { Reactivity.trigger(raw, key) }

/** The raw object's fields as a JSON object. */
fun get___v_raw_toJSON(raw: Any): UTSJSONObject? =
    io.dcloud.uts.JSON.parse(io.dcloud.uts.JSON.stringify(raw)) as? UTSJSONObject

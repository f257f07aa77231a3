/*
 * Wraps a `Config` so that each of its four fields is read and written through the raw instance,
 * with reactive hooks. Getters pass the raw value and the readonly and shallow flags to `_tRG` and
 * return its result. Setters first ask `__v_canSet`, then store the new value on the raw object,
 * then call `_tRS` with the old and new values. The superclass constructor copies the raw fields,
 * but the overridden accessors never read those copies. `__v_clone` makes another proxy over the
 * same raw object with different flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ConfigReactiveObject (
    __v_raw: Config,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
):Config(
     __v_raw.fontSize,
     __v_raw.zIndex,
     __v_raw.startDate,
     __v_raw.endDate
),IUTSReactive<Config> {
/**
 * Every accessor below goes through this reference, so changes land on the original `Config`, not
 * on the copied constructor values.
 */
override var __v_raw = __v_raw
    override var __v_isReadonly = __v_isReadonly
    override var __v_isShallow = __v_isShallow
    override var __v_skip = __v_skip

    /**
     * Picks the `IUTSReactive` implementation over the one inherited through `Config`.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
override fun `__v_clone`(
		__v_isReadonly: Boolean,
		__v_isShallow: Boolean,
		__v_skip: Boolean
): ConfigReactiveObject {
		// The clone shares `__v_raw`, so writes through either proxy are seen by both.
		return ConfigReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
override var fontSize: Number?
	get() {
		return `_tRG`(
      this.`__v_raw`,
      "fontSize",
      this.__v_raw.fontSize,
      this.`__v_isReadonly`,
      this.`__v_isShallow`
)
	}
	set(value) {
// When `__v_canSet` refuses, the setter returns without touching the raw object or calling `_tRS`.
if (!this.`__v_canSet`("fontSize")) {
			return
		}
		// The old value is read before the write so `_tRS` gets both, e.g. fontSize going from 14
		// to 16 passes 14 and 16.
		val oldValue = this.__v_raw.fontSize
		this.__v_raw.fontSize = value
		 `_tRS`(
            this.`__v_raw`,
            "fontSize",
            oldValue,
            value
)
	}
/**
 * Same get and set pattern as fontSize, but keyed "zIndex".
 */
override var zIndex: Number
	get() {
		return `_tRG`(
      this.`__v_raw`,
      "zIndex",
      this.__v_raw.zIndex,
      this.`__v_isReadonly`,
      this.`__v_isShallow`
)
	}
	set(value) {
if (!this.`__v_canSet`("zIndex")) {
			return
		}
		val oldValue = this.__v_raw.zIndex
		this.__v_raw.zIndex = value
		 `_tRS`(
            this.`__v_raw`,
            "zIndex",
            oldValue,
            value
)
	}
override var startDate: String
	get() {
		return `_tRG`(
      this.`__v_raw`,
      "startDate",
      this.__v_raw.startDate,
      this.`__v_isReadonly`,
      this.`__v_isShallow`
)
	}
	set(value) {
if (!this.`__v_canSet`("startDate")) {
			return
		}
		val oldValue = this.__v_raw.startDate
		this.__v_raw.startDate = value
		 `_tRS`(
            this.`__v_raw`,
            "startDate",
            oldValue,
            value
)
	}
override var endDate: String
	get() {
		return `_tRG`(
      this.`__v_raw`,
      "endDate",
      this.__v_raw.endDate,
      this.`__v_isReadonly`,
      this.`__v_isShallow`
)
	}
	set(value) {
if (!this.`__v_canSet`("endDate")) {
			return
		}
		val oldValue = this.__v_raw.endDate
		this.__v_raw.endDate = value
		 `_tRS`(
            this.`__v_raw`,
            "endDate",
            oldValue,
            value
)
	}
}

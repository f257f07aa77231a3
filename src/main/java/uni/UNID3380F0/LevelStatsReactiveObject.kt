/*
 * Gives a reactive view over a LevelStats, with the readonly, shallow and skip flags fixed at
 * construction. Every property reads and writes the shared raw object, passing reads through _tRG
 * and writes through _tRS.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values handed to the LevelStats constructor only fill the superclass fields; the overridden
 * accessors below never use them and always go to __v_raw.
 */
class LevelStatsReactiveObject (
    __v_raw: LevelStats,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : LevelStats(__v_raw.level, __v_raw.accuracy, __v_raw.levelCount), IUTSReactive<LevelStats> {
    override var __v_raw: LevelStats = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * The clone wraps the same raw object, so only the flags differ and a change made through
     * either view is seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LevelStatsReactiveObject {
        return LevelStatsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var level: String
        get() {
            return _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // If __v_canSet rejects the key, the assignment is silently dropped and the raw value
            // stays unchanged.
            if (!__v_canSet("level")) {
                return
            }
            val oldValue = __v_raw.level
            // The raw field is updated before _tRS runs, and _tRS receives both the old and the
            // new value.
            __v_raw.level = value
            _tRS(__v_raw, "level", oldValue, value)
        }
    override var accuracy: Number
        get() {
            return _tRG(__v_raw, "accuracy", __v_raw.accuracy, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("accuracy")) {
                return
            }
            val oldValue = __v_raw.accuracy
            __v_raw.accuracy = value
            _tRS(__v_raw, "accuracy", oldValue, value)
        }
    override var levelCount: Number
        get() {
            return _tRG(__v_raw, "levelCount", __v_raw.levelCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("levelCount")) {
                return
            }
            val oldValue = __v_raw.levelCount
            __v_raw.levelCount = value
            _tRS(__v_raw, "levelCount", oldValue, value)
        }
}

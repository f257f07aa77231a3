/*
 * Wraps a ChapterItem so that every property read and write goes through the uni-app reactivity
 * helpers instead of plain fields. Each getter reads the value from __v_raw and returns whatever
 * _tRG gives back for it under the readonly and shallow flags. Each setter first asks __v_canSet,
 * then writes __v_raw and passes the old and new value to _tRS. The wrapped ChapterItem is the
 * shared state: clones made by __v_clone point at the same raw object, so a write through any of
 * them is seen by all.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChapterItemReactiveObject : ChapterItem, IUTSReactive<ChapterItem> {
    /**
     * The wrapped item; every overridden property below reads and writes this object, not the
     * fields inherited from ChapterItem.
     */
    override var __v_raw: ChapterItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass constructor receives the raw item's values as they stand at wrap time, but
     * the accessors below read __v_raw instead of those inherited fields.
     */
    constructor(__v_raw: ChapterItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.ariticleId, __v_raw.titleEN, __v_raw.titleCN, __v_raw.limit, __v_raw.offset, __v_raw.paragraphIndex, __v_raw.paragraphCount, __v_raw.hasQuiz, __v_raw.sort, __v_raw.progress, __v_raw.firstReadCompletedAt) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * super<IUTSReactive> picks the reactive interface's implementation over the superclass one;
     * toLog and toLogV2Simple below do the same.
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
    /**
     * Returns a new wrapper over the same __v_raw with other flags, so both wrappers read and
     * write one raw item.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChapterItemReactiveObject {
        return ChapterItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var ariticleId: String
        get() {
            // The current raw value goes to _tRG with the key name and both flags, and callers get
            // whatever _tRG returns; every getter below follows this pattern.
            val ariticleId = this.__v_raw.ariticleId
            return _tRG(__v_raw, "ariticleId", ariticleId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently: the raw item
            // keeps its value and _tRS is not called. Every setter below starts with the same
            // check.
            if (!__v_canSet("ariticleId")) {
                return
            }
            // The old value must be read before the write so _tRS gets both; reading it afterwards
            // would pass the new value twice. Example: changing ariticleId from "a1" to "b2" calls
            // _tRS with "a1" and "b2".
            val ariticleId = this.__v_raw.ariticleId
            this.__v_raw.ariticleId = value
            _tRS(this.__v_raw, "ariticleId", ariticleId, value)
        }
    override var titleEN: String
        get() {
            val titleEN = this.__v_raw.titleEN
            return _tRG(__v_raw, "titleEN", titleEN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("titleEN")) {
                return
            }
            val titleEN = this.__v_raw.titleEN
            this.__v_raw.titleEN = value
            _tRS(this.__v_raw, "titleEN", titleEN, value)
        }
    /**
     * titleCN is nullable, so a null passes through to __v_raw and _tRS like any other value.
     */
    override var titleCN: String?
        get() {
            val titleCN = this.__v_raw.titleCN
            return _tRG(__v_raw, "titleCN", titleCN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("titleCN")) {
                return
            }
            val titleCN = this.__v_raw.titleCN
            this.__v_raw.titleCN = value
            _tRS(this.__v_raw, "titleCN", titleCN, value)
        }
    /**
     * Number-typed properties such as limit, offset and sort store whatever Number is assigned; no
     * conversion or range check happens here.
     */
    override var limit: Number
        get() {
            val limit = this.__v_raw.limit
            return _tRG(__v_raw, "limit", limit, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("limit")) {
                return
            }
            val limit = this.__v_raw.limit
            this.__v_raw.limit = value
            _tRS(this.__v_raw, "limit", limit, value)
        }
    override var offset: Number
        get() {
            val offset = this.__v_raw.offset
            return _tRG(__v_raw, "offset", offset, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("offset")) {
                return
            }
            val offset = this.__v_raw.offset
            this.__v_raw.offset = value
            _tRS(this.__v_raw, "offset", offset, value)
        }
    override var paragraphIndex: Number
        get() {
            val paragraphIndex = this.__v_raw.paragraphIndex
            return _tRG(__v_raw, "paragraphIndex", paragraphIndex, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("paragraphIndex")) {
                return
            }
            val paragraphIndex = this.__v_raw.paragraphIndex
            this.__v_raw.paragraphIndex = value
            _tRS(this.__v_raw, "paragraphIndex", paragraphIndex, value)
        }
    override var paragraphCount: Number
        get() {
            val paragraphCount = this.__v_raw.paragraphCount
            return _tRG(__v_raw, "paragraphCount", paragraphCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("paragraphCount")) {
                return
            }
            val paragraphCount = this.__v_raw.paragraphCount
            this.__v_raw.paragraphCount = value
            _tRS(this.__v_raw, "paragraphCount", paragraphCount, value)
        }
    override var hasQuiz: Boolean
        get() {
            val hasQuiz = this.__v_raw.hasQuiz
            return _tRG(__v_raw, "hasQuiz", hasQuiz, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("hasQuiz")) {
                return
            }
            val hasQuiz = this.__v_raw.hasQuiz
            this.__v_raw.hasQuiz = value
            _tRS(this.__v_raw, "hasQuiz", hasQuiz, value)
        }
    override var sort: Number
        get() {
            val sort = this.__v_raw.sort
            return _tRG(__v_raw, "sort", sort, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sort")) {
                return
            }
            val sort = this.__v_raw.sort
            this.__v_raw.sort = value
            _tRS(this.__v_raw, "sort", sort, value)
        }
    override var progress: Number
        get() {
            val progress = this.__v_raw.progress
            return _tRG(__v_raw, "progress", progress, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("progress")) {
                return
            }
            val progress = this.__v_raw.progress
            this.__v_raw.progress = value
            _tRS(this.__v_raw, "progress", progress, value)
        }
    /**
     * Nullable like titleCN; null is read and written the same way as a string.
     */
    override var firstReadCompletedAt: String?
        get() {
            val firstReadCompletedAt = this.__v_raw.firstReadCompletedAt
            return _tRG(__v_raw, "firstReadCompletedAt", firstReadCompletedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("firstReadCompletedAt")) {
                return
            }
            val firstReadCompletedAt = this.__v_raw.firstReadCompletedAt
            this.__v_raw.firstReadCompletedAt = value
            // _tRS runs last, when __v_raw already holds the new value.
            _tRS(this.__v_raw, "firstReadCompletedAt", firstReadCompletedAt, value)
        }
}

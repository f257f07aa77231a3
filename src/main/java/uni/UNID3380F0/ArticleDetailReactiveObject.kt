/*
 * Wraps an ArticleDetail so that property reads and writes pass through the reactive helpers. Each
 * overridden getter reads the live value from __v_raw and returns whatever _tRG gives back for it.
 * Each setter asks __v_canSet, writes into __v_raw, then calls _tRS with the old and new values.
 * The raw object is the only state the accessors touch, and wrappers made by __v_clone share it,
 * so a write through one is visible through all of them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * __v_raw is the object every accessor reads and writes. The superclass constructor receives a
 * snapshot of its values taken at construction, which the overridden accessors below never
 * consult. The three flags are fixed for each wrapper; to get different flags, __v_clone builds a
 * new wrapper.
 */
class ArticleDetailReactiveObject (
    override var __v_raw: ArticleDetail,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean): ArticleDetail(__v_raw.id, __v_raw.coverUrl, __v_raw.titleEN, __v_raw.titleCN, __v_raw.categories, __v_raw.level, __v_raw.lexile, __v_raw.wordCount, __v_raw.createdAt, __v_raw.status, __v_raw.opinionEN, __v_raw.opinionCN, __v_raw.audioUK, __v_raw.audioUS, __v_raw.durationUK, __v_raw.durationUS, __v_raw.source, __v_raw.isFavorite, __v_raw.detail, __v_raw.beforeOpinion, __v_raw.afterOpinion, __v_raw.changeOpinionRate, __v_raw.summary, __v_raw.groupId), IUTSReactive<ArticleDetail> {
    /**
     * The super<IUTSReactive> qualifier selects the interface's implementation, so serialization
     * goes through the reactive path rather than anything inherited via ArticleDetail. toLog and
     * toLogV2Simple below do the same.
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
     * Returns a fresh wrapper over the same __v_raw, not a copy of the data. For example,
     * __v_clone(true, false, false) yields a view whose flags differ but whose reads see the same
     * ArticleDetail, including later writes made through this wrapper.
     */
    override fun __v_clone (__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ArticleDetailReactiveObject {
        return ArticleDetailReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String?
        get() {
            // The raw value is read afresh on every access and passed along with the key and the
            // readonly and shallow flags. The getter returns _tRG's result, so callers get what
            // that helper yields rather than the field directly.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped without an error: __v_raw
            // keeps its value and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be captured before the write; if it were read afterwards, _tRS
            // would receive the new value twice. Setting id from "a" to "b" calls _tRS(__v_raw,
            // "id", "a", "b").
            val oldValue = __v_raw.id
            __v_raw.id = value
            // _tRS runs only after __v_raw already holds the new value. It runs even when the
            // value is unchanged, since no equality check is made here.
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var coverUrl: String?
        get() {
            return _tRG(__v_raw, "coverUrl", __v_raw.coverUrl, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("coverUrl")) {
                return
            }
            val oldValue = __v_raw.coverUrl
            __v_raw.coverUrl = value
            _tRS(__v_raw, "coverUrl", oldValue, value)
        }
    override var titleEN: String?
        get() {
            return _tRG(__v_raw, "titleEN", __v_raw.titleEN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("titleEN")) {
                return
            }
            val oldValue = __v_raw.titleEN
            __v_raw.titleEN = value
            _tRS(__v_raw, "titleEN", oldValue, value)
        }
    override var titleCN: String?
        get() {
            return _tRG(__v_raw, "titleCN", __v_raw.titleCN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("titleCN")) {
                return
            }
            val oldValue = __v_raw.titleCN
            __v_raw.titleCN = value
            _tRS(__v_raw, "titleCN", oldValue, value)
        }
    override var categories: UTSArray<String>?
        get() {
            // The array reference itself goes to _tRG. Replacing categories goes through the
            // setter, but mutating elements of the returned array never reaches this setter.
            return _tRG(__v_raw, "categories", __v_raw.categories, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("categories")) {
                return
            }
            val oldValue = __v_raw.categories
            __v_raw.categories = value
            _tRS(__v_raw, "categories", oldValue, value)
        }
    override var level: String?
        get() {
            return _tRG(__v_raw, "level", __v_raw.level, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("level")) {
                return
            }
            val oldValue = __v_raw.level
            __v_raw.level = value
            _tRS(__v_raw, "level", oldValue, value)
        }
    override var lexile: Number?
        get() {
            // Number? fields such as lexile are stored as given, including null, and no range or
            // sign check happens on either path.
            return _tRG(__v_raw, "lexile", __v_raw.lexile, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lexile")) {
                return
            }
            val oldValue = __v_raw.lexile
            __v_raw.lexile = value
            _tRS(__v_raw, "lexile", oldValue, value)
        }
    override var wordCount: Number?
        get() {
            return _tRG(__v_raw, "wordCount", __v_raw.wordCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("wordCount")) {
                return
            }
            val oldValue = __v_raw.wordCount
            __v_raw.wordCount = value
            _tRS(__v_raw, "wordCount", oldValue, value)
        }
    /**
     * createdAt is a plain String? and passes through both accessors without parsing or
     * validation.
     */
    override var createdAt: String?
        get() {
            return _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS(__v_raw, "createdAt", oldValue, value)
        }
    override var status: Number?
        get() {
            return _tRG(__v_raw, "status", __v_raw.status, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = __v_raw.status
            __v_raw.status = value
            _tRS(__v_raw, "status", oldValue, value)
        }
    override var opinionEN: String?
        get() {
            return _tRG(__v_raw, "opinionEN", __v_raw.opinionEN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("opinionEN")) {
                return
            }
            val oldValue = __v_raw.opinionEN
            __v_raw.opinionEN = value
            _tRS(__v_raw, "opinionEN", oldValue, value)
        }
    override var opinionCN: String?
        get() {
            return _tRG(__v_raw, "opinionCN", __v_raw.opinionCN, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("opinionCN")) {
                return
            }
            val oldValue = __v_raw.opinionCN
            __v_raw.opinionCN = value
            _tRS(__v_raw, "opinionCN", oldValue, value)
        }
    override var audioUK: String?
        get() {
            return _tRG(__v_raw, "audioUK", __v_raw.audioUK, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audioUK")) {
                return
            }
            val oldValue = __v_raw.audioUK
            __v_raw.audioUK = value
            _tRS(__v_raw, "audioUK", oldValue, value)
        }
    override var audioUS: String?
        get() {
            return _tRG(__v_raw, "audioUS", __v_raw.audioUS, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("audioUS")) {
                return
            }
            val oldValue = __v_raw.audioUS
            __v_raw.audioUS = value
            _tRS(__v_raw, "audioUS", oldValue, value)
        }
    override var durationUK: Number?
        get() {
            return _tRG(__v_raw, "durationUK", __v_raw.durationUK, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("durationUK")) {
                return
            }
            val oldValue = __v_raw.durationUK
            __v_raw.durationUK = value
            _tRS(__v_raw, "durationUK", oldValue, value)
        }
    override var durationUS: Number?
        get() {
            return _tRG(__v_raw, "durationUS", __v_raw.durationUS, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("durationUS")) {
                return
            }
            val oldValue = __v_raw.durationUS
            __v_raw.durationUS = value
            _tRS(__v_raw, "durationUS", oldValue, value)
        }
    override var source: String?
        get() {
            return _tRG(__v_raw, "source", __v_raw.source, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("source")) {
                return
            }
            val oldValue = __v_raw.source
            __v_raw.source = value
            _tRS(__v_raw, "source", oldValue, value)
        }
    override var isFavorite: Boolean?
        get() {
            // Because it is Boolean?, isFavorite has three states: null is stored and forwarded as
            // is, distinct from false.
            return _tRG(__v_raw, "isFavorite", __v_raw.isFavorite, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isFavorite")) {
                return
            }
            val oldValue = __v_raw.isFavorite
            __v_raw.isFavorite = value
            _tRS(__v_raw, "isFavorite", oldValue, value)
        }
    override var detail: ArticleDetailContent?
        get() {
            return _tRG(__v_raw, "detail", __v_raw.detail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("detail")) {
                return
            }
            // Assigning detail swaps the whole ArticleDetailContent reference in __v_raw. Edits
            // made inside the old or new object do not pass through this setter.
            val oldValue = __v_raw.detail
            __v_raw.detail = value
            _tRS(__v_raw, "detail", oldValue, value)
        }
    override var beforeOpinion: Number?
        get() {
            return _tRG(__v_raw, "beforeOpinion", __v_raw.beforeOpinion, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("beforeOpinion")) {
                return
            }
            val oldValue = __v_raw.beforeOpinion
            __v_raw.beforeOpinion = value
            _tRS(__v_raw, "beforeOpinion", oldValue, value)
        }
    override var afterOpinion: Number?
        get() {
            return _tRG(__v_raw, "afterOpinion", __v_raw.afterOpinion, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("afterOpinion")) {
                return
            }
            val oldValue = __v_raw.afterOpinion
            __v_raw.afterOpinion = value
            _tRS(__v_raw, "afterOpinion", oldValue, value)
        }
    override var changeOpinionRate: Number?
        get() {
            return _tRG(__v_raw, "changeOpinionRate", __v_raw.changeOpinionRate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("changeOpinionRate")) {
                return
            }
            // changeOpinionRate is stored as assigned. Nothing here derives it from beforeOpinion
            // or afterOpinion, so updating those leaves it untouched.
            val oldValue = __v_raw.changeOpinionRate
            __v_raw.changeOpinionRate = value
            _tRS(__v_raw, "changeOpinionRate", oldValue, value)
        }
    override var summary: String?
        get() {
            return _tRG(__v_raw, "summary", __v_raw.summary, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("summary")) {
                return
            }
            val oldValue = __v_raw.summary
            __v_raw.summary = value
            _tRS(__v_raw, "summary", oldValue, value)
        }
    /**
     * As in every property above, the key string must match the property name in all three helper
     * calls. A new field needs its own override here and an extra argument in the superclass call.
     */
    override var groupId: String?
        get() {
            return _tRG(__v_raw, "groupId", __v_raw.groupId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("groupId")) {
                return
            }
            val oldValue = __v_raw.groupId
            __v_raw.groupId = value
            _tRS(__v_raw, "groupId", oldValue, value)
        }
}

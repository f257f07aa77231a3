/*
 * Wraps a QuizListItem so that reads and writes of its twelve fields go through the reactive
 * helpers `_tRG` and `_tRS`. Each getter returns the field of `__v_raw` passed through `_tRG`
 * along with the readonly and shallow flags. Each setter first asks `__v_canSet`, then writes into
 * `__v_raw`, and then reports the old and new value to `_tRS`. All field state lives in the
 * wrapped raw item, so wrappers that `__v_clone` builds over the same item share every value.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class QuizListItemReactiveObject : QuizListItem, IUTSReactive<QuizListItem> {
    /**
     * The plain item that every accessor below reads from and writes to; the overridden accessors
     * never read the values handed to the superclass constructor.
     */
    override var __v_raw: QuizListItem
    /**
     * The readonly and shallow flags go to `_tRG` on every read, and `__v_clone` is the way to get
     * a wrapper with other flags over the same raw item.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass requires constructor arguments, so the raw item's current values are passed
     * in; after construction the accessors ignore that copy and go straight to `__v_raw`.
     */
    constructor(__v_raw: QuizListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.articleId, __v_raw.titleEN, __v_raw.titleCN, __v_raw.answer, __v_raw.explanationEN, __v_raw.explanationCN, __v_raw.sort, __v_raw.type, __v_raw.quizType, __v_raw.options, __v_raw.userAnswer) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Explicitly picks the IUTSReactive implementation instead of anything inherited through
     * QuizListItem; `toLog` and `toLogV2Simple` below do the same.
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
     * Builds a new wrapper over the same `__v_raw`, so a readonly or shallow view and the original
     * see each other's writes through the shared raw item.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): QuizListItemReactiveObject {
        return QuizListItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // Every getter has this shape: the raw value, its property name and both flags go to
            // `_tRG`, and whatever `_tRG` returns is what callers get.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            // When `__v_canSet` refuses the key, the assignment is dropped silently: no exception
            // is thrown, the raw item keeps its value and `_tRS` is not called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be read before the write so `_tRS` receives both; for example,
            // setting id from "a" to "b" passes oldValue "a" and newValue "b". The remaining
            // setters repeat this check, read, write, notify sequence with their own key.
            val oldValue = __v_raw.id
            __v_raw.id = newValue
            _tRS(__v_raw, "id", oldValue, newValue)
        }
    override var articleId: String
        get() {
            return _tRG(__v_raw, "articleId", __v_raw.articleId, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("articleId")) {
                return
            }
            val oldValue = __v_raw.articleId
            __v_raw.articleId = newValue
            _tRS(__v_raw, "articleId", oldValue, newValue)
        }
    override var titleEN: String
        get() {
            return _tRG(__v_raw, "titleEN", __v_raw.titleEN, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("titleEN")) {
                return
            }
            val oldValue = __v_raw.titleEN
            __v_raw.titleEN = newValue
            _tRS(__v_raw, "titleEN", oldValue, newValue)
        }
    override var titleCN: String
        get() {
            return _tRG(__v_raw, "titleCN", __v_raw.titleCN, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("titleCN")) {
                return
            }
            val oldValue = __v_raw.titleCN
            __v_raw.titleCN = newValue
            _tRS(__v_raw, "titleCN", oldValue, newValue)
        }
    override var answer: String
        get() {
            return _tRG(__v_raw, "answer", __v_raw.answer, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("answer")) {
                return
            }
            val oldValue = __v_raw.answer
            __v_raw.answer = newValue
            _tRS(__v_raw, "answer", oldValue, newValue)
        }
    override var explanationEN: String
        get() {
            return _tRG(__v_raw, "explanationEN", __v_raw.explanationEN, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("explanationEN")) {
                return
            }
            val oldValue = __v_raw.explanationEN
            __v_raw.explanationEN = newValue
            _tRS(__v_raw, "explanationEN", oldValue, newValue)
        }
    override var explanationCN: String
        get() {
            return _tRG(__v_raw, "explanationCN", __v_raw.explanationCN, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("explanationCN")) {
                return
            }
            val oldValue = __v_raw.explanationCN
            __v_raw.explanationCN = newValue
            _tRS(__v_raw, "explanationCN", oldValue, newValue)
        }
    override var sort: Number
        get() {
            return _tRG(__v_raw, "sort", __v_raw.sort, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("sort")) {
                return
            }
            val oldValue = __v_raw.sort
            __v_raw.sort = newValue
            _tRS(__v_raw, "sort", oldValue, newValue)
        }
    override var type: Number
        get() {
            return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = __v_raw.type
            __v_raw.type = newValue
            _tRS(__v_raw, "type", oldValue, newValue)
        }
    override var quizType: String
        get() {
            return _tRG(__v_raw, "quizType", __v_raw.quizType, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("quizType")) {
                return
            }
            val oldValue = __v_raw.quizType
            __v_raw.quizType = newValue
            _tRS(__v_raw, "quizType", oldValue, newValue)
        }
    /**
     * Only replacing the whole array reference runs this setter and reaches `_tRS`; changing
     * elements inside the existing array does not pass through here.
     */
    override var options: UTSArray<Option>
        get() {
            return _tRG(__v_raw, "options", __v_raw.options, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("options")) {
                return
            }
            val oldValue = __v_raw.options
            __v_raw.options = newValue
            _tRS(__v_raw, "options", oldValue, newValue)
        }
    /**
     * The type is nullable, so assigning null goes through the same check, write and `_tRS` call
     * as any other value.
     */
    override var userAnswer: Answer?
        get() {
            return _tRG(__v_raw, "userAnswer", __v_raw.userAnswer, __v_isReadonly, __v_isShallow)
        }
        set(newValue) {
            if (!__v_canSet("userAnswer")) {
                return
            }
            val oldValue = __v_raw.userAnswer
            __v_raw.userAnswer = newValue
            _tRS(__v_raw, "userAnswer", oldValue, newValue)
        }
}

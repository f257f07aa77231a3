/*
 * Wraps a UserPreferences instance so that each property read goes through _tRG and each write
 * through __v_canSet and _tRS. The wrapped instance, kept in __v_raw, is the one copy of the data.
 * UserPreferences.__v_create builds this object, and __v_clone makes siblings with other flags
 * around the same raw object, so all of them read and write the same state. The readonly and
 * shallow flags go into every _tRG call, but the write path does not pass them on.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UserPreferencesReactiveObject : UserPreferences, IUTSReactive<UserPreferences> {
    /**
     * The wrapped UserPreferences that every property accessor below reads from and writes to.
     */
    override var __v_raw: UserPreferences
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The values handed to super only fill the base class's own fields at construction. Every
     * overridden property below reads and writes __v_raw instead, so those copies are not what
     * callers see.
     */
    constructor(
        __v_raw: UserPreferences,
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ) : super(__v_raw.showChineseTitle, __v_raw.allowDictBeforeQuiz, __v_raw.autoPronounceWord, __v_raw.allowTransBeforeQuiz, __v_raw.allowExplanationDuringQuiz, __v_raw.allowSentenceTranslation, __v_raw.accent, __v_raw.enFont, __v_raw.cnFont, __v_raw.fontSizeIndex) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Picks the IUTSReactive versions of these three methods over the ones inherited through
     * UserPreferences.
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
    override fun __v_clone(
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ): UserPreferencesReactiveObject {
        // The clone keeps the same __v_raw rather than a copy, so a write through either object
        // changes what both read; only the three flags differ.
        return UserPreferencesReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var showChineseTitle: Boolean
        get() {
            // Reads go to __v_raw, not to this object's inherited field, and the result of _tRG is
            // returned, given the key, the current raw value and both flags.
            return _tRG(this.__v_raw, "showChineseTitle", this.__v_raw.showChineseTitle, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns early and __v_raw keeps its old
            // value; the same guard opens every setter below.
            if (!__v_canSet("showChineseTitle")) {
                return
            }
            // The old value must be read before the assignment. For example, changing
            // showChineseTitle from false to true hands false and true to _tRS, while reading it
            // afterwards would pass true twice.
            var showChineseTitle = this.__v_raw.showChineseTitle
            this.__v_raw.showChineseTitle = value
            _tRS(this.__v_raw, "showChineseTitle", showChineseTitle, value)
        }
    override var allowDictBeforeQuiz: Boolean
        get() {
            return _tRG(this.__v_raw, "allowDictBeforeQuiz", this.__v_raw.allowDictBeforeQuiz, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("allowDictBeforeQuiz")) {
                return
            }
            var allowDictBeforeQuiz = this.__v_raw.allowDictBeforeQuiz
            this.__v_raw.allowDictBeforeQuiz = value
            _tRS(this.__v_raw, "allowDictBeforeQuiz", allowDictBeforeQuiz, value)
        }
    override var autoPronounceWord: Boolean
        get() {
            return _tRG(this.__v_raw, "autoPronounceWord", this.__v_raw.autoPronounceWord, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("autoPronounceWord")) {
                return
            }
            var autoPronounceWord = this.__v_raw.autoPronounceWord
            this.__v_raw.autoPronounceWord = value
            _tRS(this.__v_raw, "autoPronounceWord", autoPronounceWord, value)
        }
    override var allowTransBeforeQuiz: Boolean
        get() {
            return _tRG(this.__v_raw, "allowTransBeforeQuiz", this.__v_raw.allowTransBeforeQuiz, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("allowTransBeforeQuiz")) {
                return
            }
            var allowTransBeforeQuiz = this.__v_raw.allowTransBeforeQuiz
            this.__v_raw.allowTransBeforeQuiz = value
            _tRS(this.__v_raw, "allowTransBeforeQuiz", allowTransBeforeQuiz, value)
        }
    override var allowExplanationDuringQuiz: Boolean
        get() {
            return _tRG(this.__v_raw, "allowExplanationDuringQuiz", this.__v_raw.allowExplanationDuringQuiz, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("allowExplanationDuringQuiz")) {
                return
            }
            var allowExplanationDuringQuiz = this.__v_raw.allowExplanationDuringQuiz
            this.__v_raw.allowExplanationDuringQuiz = value
            _tRS(this.__v_raw, "allowExplanationDuringQuiz", allowExplanationDuringQuiz, value)
        }
    override var allowSentenceTranslation: Boolean
        get() {
            return _tRG(this.__v_raw, "allowSentenceTranslation", this.__v_raw.allowSentenceTranslation, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("allowSentenceTranslation")) {
                return
            }
            var allowSentenceTranslation = this.__v_raw.allowSentenceTranslation
            this.__v_raw.allowSentenceTranslation = value
            _tRS(this.__v_raw, "allowSentenceTranslation", allowSentenceTranslation, value)
        }
    /**
     * The String and Number properties repeat the boolean pattern, each passing its own name as
     * the key to __v_canSet, _tRG and _tRS.
     */
    override var accent: String
        get() {
            return _tRG(this.__v_raw, "accent", this.__v_raw.accent, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("accent")) {
                return
            }
            var accent = this.__v_raw.accent
            this.__v_raw.accent = value
            _tRS(this.__v_raw, "accent", accent, value)
        }
    override var enFont: String
        get() {
            return _tRG(this.__v_raw, "enFont", this.__v_raw.enFont, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("enFont")) {
                return
            }
            var enFont = this.__v_raw.enFont
            this.__v_raw.enFont = value
            _tRS(this.__v_raw, "enFont", enFont, value)
        }
    override var cnFont: String
        get() {
            return _tRG(this.__v_raw, "cnFont", this.__v_raw.cnFont, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("cnFont")) {
                return
            }
            var cnFont = this.__v_raw.cnFont
            this.__v_raw.cnFont = value
            _tRS(this.__v_raw, "cnFont", cnFont, value)
        }
    override var fontSizeIndex: Number
        get() {
            return _tRG(this.__v_raw, "fontSizeIndex", this.__v_raw.fontSizeIndex, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("fontSizeIndex")) {
                return
            }
            // For example, setting fontSizeIndex from 2 to 3 stores 3 in __v_raw and hands 2 then
            // 3 to _tRS; the value is stored as given, with no range check here.
            var fontSizeIndex = this.__v_raw.fontSizeIndex
            this.__v_raw.fontSizeIndex = value
            _tRS(this.__v_raw, "fontSizeIndex", fontSizeIndex, value)
        }
}

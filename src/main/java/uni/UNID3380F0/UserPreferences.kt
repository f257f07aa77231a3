/*
 * Holds a user's display and quiz settings as a reactive object: six boolean switches that default
 * to false, plus an accent, two font names and a font-size index that callers must supply. Vue
 * reactivity asks __v_create for a proxy, which wraps this instance so that reads and writes of
 * these fields are tracked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserPreferences (
    showChineseTitle: Boolean = false,
    allowDictBeforeQuiz: Boolean = false,
    autoPronounceWord: Boolean = false,
    allowTransBeforeQuiz: Boolean = false,
    allowExplanationDuringQuiz: Boolean = false,
    allowSentenceTranslation: Boolean = false,
    accent: String,
    enFont: String,
    cnFont: String,
    fontSizeIndex: Number
) : UTSReactiveObject() {
    @JsonNotNull
    open var showChineseTitle: Boolean = showChineseTitle
    @JsonNotNull
    open var allowDictBeforeQuiz: Boolean = allowDictBeforeQuiz
    @JsonNotNull
    open var autoPronounceWord: Boolean = autoPronounceWord
    @JsonNotNull
    open var allowTransBeforeQuiz: Boolean = allowTransBeforeQuiz
    @JsonNotNull
    open var allowExplanationDuringQuiz: Boolean = allowExplanationDuringQuiz
    @JsonNotNull
    open var allowSentenceTranslation: Boolean = allowSentenceTranslation
    @JsonNotNull
    open var accent: String = accent
    @JsonNotNull
    open var enFont: String = enFont
    @JsonNotNull
    open var cnFont: String = cnFont
    @JsonNotNull
    open var fontSizeIndex: Number = fontSizeIndex
    /**
     * Each call returns a new UserPreferencesReactiveObject around this same instance, so every
     * proxy shares these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserPreferencesReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

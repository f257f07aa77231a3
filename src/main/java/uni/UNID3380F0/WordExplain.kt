/*
 * Every field is nullable with a null default, so an entry that lacks any of them still parses.
 * fetchWordExplain parses the service's data object into this type. ensureLoaded then copies its
 * non-null fields, except id and word, onto a word card.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

/**
 * A dictionary entry as the word service returns it: the word, its phonetics, meanings,
 * definitions, examples, phrases and derived words.
 */
open class WordExplain(
    open var phrases: UTSArray<Phrase>? = null,
    open var examples: UTSArray<Example>? = null,
    open var definitions: UTSArray<Definition>? = null,
    open var derivatives: UTSArray<Derivative>? = null,
    open var id: String? = null,
    open var word: String? = null,
    open var phonetic: String? = null,
    open var sw: String? = null,
    open var definition: String? = null,
    open var translation: String? = null,
    open var pos: String? = null,
    open var collins: String? = null,
    open var oxford: Boolean? = null,
    open var tag: String? = null,
    open var bnc: String? = null,
    open var frq: String? = null,
    open var exchange: String? = null,
    open var detail: String? = null,
    open var audio: String? = null,
    open var ipaus: String? = null,
    open var ipauk: String? = null
) : UTSReactiveObject() {
    /**
     * Hands the reactive runtime a WordExplainReactiveObject over this entry.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WordExplainReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

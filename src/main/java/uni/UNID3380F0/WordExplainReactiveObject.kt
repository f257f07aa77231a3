/*
 * Wraps a WordExplain so that every property read and write goes through the raw instance held in
 * __v_raw. Each getter passes the raw object, the property key, the raw field value and the
 * readonly and shallow flags to _tRG, and returns what it gives back. Each setter first asks
 * __v_canSet about the key, writes the raw field only when allowed, and then passes the key with
 * the old and new values to _tRS. __v_clone builds another wrapper over the same raw object, so
 * wrappers made from one WordExplain share its field state.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The constructor copies all 21 values from __v_raw into WordExplain, but the accessors do not
 * return those copies. Each of the 21 properties below is overridden to read and write __v_raw
 * instead.
 */
class WordExplainReactiveObject(__v_raw: WordExplain, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WordExplain(__v_raw.phrases, __v_raw.examples, __v_raw.definitions, __v_raw.derivatives, __v_raw.id, __v_raw.word, __v_raw.phonetic, __v_raw.sw, __v_raw.definition, __v_raw.translation, __v_raw.pos, __v_raw.collins, __v_raw.oxford, __v_raw.tag, __v_raw.bnc, __v_raw.frq, __v_raw.exchange, __v_raw.detail, __v_raw.audio, __v_raw.ipaus, __v_raw.ipauk), IUTSReactive<WordExplain> {
	/**
	 * Every accessor below reads and writes this object. If it is replaced, later reads and writes
	 * go to a different WordExplain, and __v_clone passes this same reference on.
	 */
	override var __v_raw: WordExplain = __v_raw;
	/**
	 * Forwarded with __v_isShallow to each getter's _tRG call; __v_clone can build a wrapper over
	 * the same raw object with new values for all three flags.
	 */
	override var __v_isReadonly: Boolean = __v_isReadonly;
	override var __v_isShallow: Boolean = __v_isShallow;
	override var __v_skip: Boolean = __v_skip;
	/**
	 * super<IUTSReactive> selects the IUTSReactive implementation rather than one inherited
	 * through WordExplain; toLog and toLogV2Simple below do the same.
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
	 * Wraps this.__v_raw itself, not a copy, so writes made through the original wrapper or the
	 * clone land in the same WordExplain.
	 */
	override open fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WordExplainReactiveObject {
		return WordExplainReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	override open var phrases: UTSArray<Phrase>?
		get() {
			// The key string, the raw field and the type argument must all name the same property.
			// Here the current raw value of phrases goes to _tRG with the readonly and shallow
			// flags, and the result is returned unchanged.
			return _tRG<UTSArray<Phrase>?>(this.__v_raw, "phrases", this.__v_raw.phrases, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			// When __v_canSet rejects the key, the assignment is dropped without an error, leaving
			// __v_raw unchanged and _tRS uncalled.
			if (this.__v_canSet("phrases").not()) {
				return;
			}
			// Captured before the write, because afterwards __v_raw.phrases already holds the new
			// value and _tRS would receive the same value twice.
			val oldValue = this.__v_raw.phrases;
			this.__v_raw.phrases = value;
			// Runs only after __v_raw holds the new value and receives the key, the old value and
			// the new value; a null value is passed on like any other.
			_tRS(this.__v_raw, "phrases", oldValue, value);
		}
	override open var examples: UTSArray<Example>?
		get() {
			return _tRG<UTSArray<Example>?>(this.__v_raw, "examples", this.__v_raw.examples, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("examples").not()) {
				return;
			}
			val oldValue = this.__v_raw.examples;
			this.__v_raw.examples = value;
			_tRS(this.__v_raw, "examples", oldValue, value);
		}
	/**
	 * The type allows setting null for the Definition array, and such a write goes through the
	 * same __v_canSet check and _tRS call.
	 */
	override open var definitions: UTSArray<Definition>?
		get() {
			return _tRG<UTSArray<Definition>?>(this.__v_raw, "definitions", this.__v_raw.definitions, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("definitions").not()) {
				return;
			}
			val oldValue = this.__v_raw.definitions;
			this.__v_raw.definitions = value;
			_tRS(this.__v_raw, "definitions", oldValue, value);
		}
	/**
	 * Last of the four array-typed properties; every property after it holds a single scalar
	 * value.
	 */
	override open var derivatives: UTSArray<Derivative>?
		get() {
			return _tRG<UTSArray<Derivative>?>(this.__v_raw, "derivatives", this.__v_raw.derivatives, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("derivatives").not()) {
				return;
			}
			val oldValue = this.__v_raw.derivatives;
			this.__v_raw.derivatives = value;
			_tRS(this.__v_raw, "derivatives", oldValue, value);
		}
	override open var id: String?
		get() {
			return _tRG<String?>(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("id").not()) {
				return;
			}
			val oldValue = this.__v_raw.id;
			this.__v_raw.id = value;
			_tRS(this.__v_raw, "id", oldValue, value);
		}
	override open var word: String?
		get() {
			return _tRG<String?>(this.__v_raw, "word", this.__v_raw.word, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("word").not()) {
				return;
			}
			val oldValue = this.__v_raw.word;
			this.__v_raw.word = value;
			_tRS(this.__v_raw, "word", oldValue, value);
		}
	override open var phonetic: String?
		get() {
			return _tRG<String?>(this.__v_raw, "phonetic", this.__v_raw.phonetic, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("phonetic").not()) {
				return;
			}
			val oldValue = this.__v_raw.phonetic;
			this.__v_raw.phonetic = value;
			_tRS(this.__v_raw, "phonetic", oldValue, value);
		}
	/**
	 * The key string "sw" must stay equal to the property name in both the _tRG and _tRS calls.
	 */
	override open var sw: String?
		get() {
			return _tRG<String?>(this.__v_raw, "sw", this.__v_raw.sw, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("sw").not()) {
				return;
			}
			val oldValue = this.__v_raw.sw;
			this.__v_raw.sw = value;
			_tRS(this.__v_raw, "sw", oldValue, value);
		}
	/**
	 * This single String? is separate from the definitions array above; their keys differ only by
	 * the trailing s.
	 */
	override open var definition: String?
		get() {
			return _tRG<String?>(this.__v_raw, "definition", this.__v_raw.definition, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("definition").not()) {
				return;
			}
			val oldValue = this.__v_raw.definition;
			this.__v_raw.definition = value;
			_tRS(this.__v_raw, "definition", oldValue, value);
		}
	override open var translation: String?
		get() {
			return _tRG<String?>(this.__v_raw, "translation", this.__v_raw.translation, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("translation").not()) {
				return;
			}
			val oldValue = this.__v_raw.translation;
			this.__v_raw.translation = value;
			_tRS(this.__v_raw, "translation", oldValue, value);
		}
	override open var pos: String?
		get() {
			return _tRG<String?>(this.__v_raw, "pos", this.__v_raw.pos, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("pos").not()) {
				return;
			}
			val oldValue = this.__v_raw.pos;
			this.__v_raw.pos = value;
			_tRS(this.__v_raw, "pos", oldValue, value);
		}
	override open var collins: String?
		get() {
			return _tRG<String?>(this.__v_raw, "collins", this.__v_raw.collins, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("collins").not()) {
				return;
			}
			val oldValue = this.__v_raw.collins;
			this.__v_raw.collins = value;
			_tRS(this.__v_raw, "collins", oldValue, value);
		}
	/**
	 * oxford is the only Boolean? property, so _tRG is typed Boolean? here, while the setter
	 * follows the same steps as the others.
	 */
	override open var oxford: Boolean?
		get() {
			return _tRG<Boolean?>(this.__v_raw, "oxford", this.__v_raw.oxford, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("oxford").not()) {
				return;
			}
			val oldValue = this.__v_raw.oxford;
			this.__v_raw.oxford = value;
			_tRS(this.__v_raw, "oxford", oldValue, value);
		}
	override open var tag: String?
		get() {
			return _tRG<String?>(this.__v_raw, "tag", this.__v_raw.tag, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("tag").not()) {
				return;
			}
			val oldValue = this.__v_raw.tag;
			this.__v_raw.tag = value;
			_tRS(this.__v_raw, "tag", oldValue, value);
		}
	override open var bnc: String?
		get() {
			return _tRG<String?>(this.__v_raw, "bnc", this.__v_raw.bnc, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("bnc").not()) {
				return;
			}
			val oldValue = this.__v_raw.bnc;
			this.__v_raw.bnc = value;
			_tRS(this.__v_raw, "bnc", oldValue, value);
		}
	override open var frq: String?
		get() {
			return _tRG<String?>(this.__v_raw, "frq", this.__v_raw.frq, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("frq").not()) {
				return;
			}
			val oldValue = this.__v_raw.frq;
			this.__v_raw.frq = value;
			_tRS(this.__v_raw, "frq", oldValue, value);
		}
	override open var exchange: String?
		get() {
			return _tRG<String?>(this.__v_raw, "exchange", this.__v_raw.exchange, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("exchange").not()) {
				return;
			}
			val oldValue = this.__v_raw.exchange;
			this.__v_raw.exchange = value;
			_tRS(this.__v_raw, "exchange", oldValue, value);
		}
	override open var detail: String?
		get() {
			return _tRG<String?>(this.__v_raw, "detail", this.__v_raw.detail, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("detail").not()) {
				return;
			}
			val oldValue = this.__v_raw.detail;
			this.__v_raw.detail = value;
			_tRS(this.__v_raw, "detail", oldValue, value);
		}
	override open var audio: String?
		get() {
			return _tRG<String?>(this.__v_raw, "audio", this.__v_raw.audio, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("audio").not()) {
				return;
			}
			val oldValue = this.__v_raw.audio;
			this.__v_raw.audio = value;
			_tRS(this.__v_raw, "audio", oldValue, value);
		}
	override open var ipaus: String?
		get() {
			return _tRG<String?>(this.__v_raw, "ipaus", this.__v_raw.ipaus, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("ipaus").not()) {
				return;
			}
			val oldValue = this.__v_raw.ipaus;
			this.__v_raw.ipaus = value;
			_tRS(this.__v_raw, "ipaus", oldValue, value);
		}
	/**
	 * Last of the 21 overrides; ipaus and ipauk differ by one letter in both key and field, so
	 * each must use its own name consistently.
	 */
	override open var ipauk: String?
		get() {
			return _tRG<String?>(this.__v_raw, "ipauk", this.__v_raw.ipauk, this.__v_isReadonly, this.__v_isShallow);
		}
		set(value) {
			if (this.__v_canSet("ipauk").not()) {
				return;
			}
			val oldValue = this.__v_raw.ipauk;
			this.__v_raw.ipauk = value;
			_tRS(this.__v_raw, "ipauk", oldValue, value);
		}
}

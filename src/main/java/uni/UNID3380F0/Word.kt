/*
 * Holds a word's text and translation as non-null JSON fields; __v_create wraps this instance in a
 * WordReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Word : UTSReactiveObject {
	constructor(
		text: String,
		translation: String
	) : super() {
		this.text = text
		this.translation = translation
	}
	@JsonNotNull
	open var text: String
	@JsonNotNull
	open var translation: String

	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return WordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}

/*
 * Captures a ComponentInternalInstance and passes it, with the text and lang arguments, to
 * setupLambda52PlayPhonetic on every call.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class PlayPhoneticAdapter(private val ins: ComponentInternalInstance): (String?, String) -> Unit {
	override fun invoke(text: String?, lang: String): Unit {
		return GenComponentsWordCard.setupLambda52PlayPhonetic(ins, text, lang)
	}
}

/*
 * Forwards a chosen popover menu item to GenPagesReadClassicPad with the popover flag, the
 * component refs, the quiz print callback, the translation flag and the promise-returning
 * translation-limit check.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

class OnPopoverItemClickRef(private val popoverVisible: Ref<Boolean>, private val refs: Refs, private val printQuiz: () -> Unit, private val showTranslation: Ref<Boolean>, private val checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>) {
    operator fun invoke(item: PopoverMenuItem) {
        return GenPagesReadClassicPad.onPopoverItemClick(popoverVisible, refs, printQuiz, showTranslation, checkTranslationLimit, item)
    }
}

/*
 * Serves as the popover menu click handler: each PopoverMenuItem is forwarded with the popover
 * visibility ref, the refs holder, the quiz print callback, the translation flag and the limit
 * check to GenPagesReadClassicPhone.onPopoverItemClick.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class SetupOnPopoverItemClick (
    private val popoverVisible: Ref<Boolean>,
    private val refs: Refs,
    private val printQuiz: () -> Unit,
    private val showTranslation: Ref<Boolean>,
    private val checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>
) : (PopoverMenuItem) -> Unit {
    override fun invoke(item: PopoverMenuItem) {
        GenPagesReadClassicPhone.onPopoverItemClick(this@SetupOnPopoverItemClick.popoverVisible, this@SetupOnPopoverItemClick.refs, this@SetupOnPopoverItemClick.printQuiz, this@SetupOnPopoverItemClick.showTranslation, this@SetupOnPopoverItemClick.checkTranslationLimit, item)
    }
}

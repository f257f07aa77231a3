/*
 * Forwards a chosen popover menu item to
 * GenPagesReadArticlePad.setupLambda211GenOnPopoverItemClickFn, together with the captured
 * visibility and mount flags, printQuiz, showTranslation, refs and checkTranslationLimit.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class GenPagesReadArticlePadOnPopoverItemClick (
    private val popoverVisible: Ref<Boolean>,
    private val immediateShowPrintPopup: Ref<Boolean>,
    private val componentsMounted: Ref<Boolean>,
    private val printQuiz: () -> Unit,
    private val showTranslation: Ref<Boolean>,
    private val refs: Refs,
    private val checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>
) : Function1<PopoverMenuItem__1, Unit> {
    override operator fun invoke(item: PopoverMenuItem__1) {
        return GenPagesReadArticlePad.setupLambda211GenOnPopoverItemClickFn(this.popoverVisible, this.immediateShowPrintPopup, this.componentsMounted, this.printQuiz, this.showTranslation, this.refs, this.checkTranslationLimit, item)
    }
}

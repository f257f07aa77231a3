/*
 * Forwards a popover menu item click to onPopoverItemClick with popup, debug, translation,
 * favorite and text-setting state plus the page refs.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

// Bound reference to setup's local gen_onPopoverItemClick_fn
internal class OnPopoverItemClickHandler(private val popoverVisible: Ref<Boolean>, private val immediateShowPrintPopup: Ref<Boolean>, private val componentsMounted: Ref<Boolean>, private val printQuiz: () -> Unit, private val showDebug: Ref<Boolean>, private val showTranslation: Ref<Boolean>, private val handleFavoriteClick: () -> Unit, private val textSettingsFontSizeIndex: Ref<Number>, private val textSettingsPopupVisible: Ref<Boolean>, private val refs: Refs, private val checkTranslationLimit: ((Boolean) -> Unit) -> UTSPromise<Unit>): (PopoverMenuItem__1) -> Unit {
    override fun invoke(item: PopoverMenuItem__1) {
        // checkTranslationLimit returns a UTSPromise, and printQuiz and handleFavoriteClick are
        // passed uncalled; whether and when any of them runs is up to onPopoverItemClick.
        GenPagesReadArticlePhone.onPopoverItemClick(popoverVisible, immediateShowPrintPopup, componentsMounted, printQuiz, showDebug, showTranslation, handleFavoriteClick, textSettingsFontSizeIndex, textSettingsPopupVisible, refs, checkTranslationLimit, item)
    }
}

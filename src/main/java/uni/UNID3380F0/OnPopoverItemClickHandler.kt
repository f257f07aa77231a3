package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

// Bound reference to setup's local gen_onPopoverItemClick_fn
internal class OnPopoverItemClickHandler(private val popoverVisible: Ref<Boolean?>, private val immediateShowPrintPopup: Ref<Boolean?>, private val componentsMounted: Ref<Boolean?>, private val printQuiz: KFunction<Unit>, private val showDebug: Ref<Boolean?>, private val showTranslation: Ref<Boolean?>, private val handleFavoriteClick: KFunction<Unit>, private val textSettingsFontSizeIndex: Ref<Number?>, private val textSettingsPopupVisible: Ref<Boolean?>, private val refs: Refs, private val checkTranslationLimit: KFunction<UTSPromise<Unit>>): (item: PopoverMenuItem) -> Unit {
    override fun invoke(item: PopoverMenuItem) {
        // printQuiz, handleFavoriteClick and checkTranslationLimit are passed as function
        // references, not called here. checkTranslationLimit returns a UTSPromise, while this
        // invoke returns Unit and itself awaits nothing.
        GenPagesReadArticlePhone.`setup$lambda$260$gen_onPopoverItemClick_fn`(popoverVisible, immediateShowPrintPopup, componentsMounted, printQuiz, showDebug, showTranslation, handleFavoriteClick, textSettingsFontSizeIndex, textSettingsPopupVisible, refs, checkTranslationLimit, item)
    }
}

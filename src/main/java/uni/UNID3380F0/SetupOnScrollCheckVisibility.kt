/*
 * A no-argument scroll handler that forwards the scroll timer ref, the debounce time, the two
 * height refs, the read-status updater and the paragraph count ref to
 * GenPagesReadClassicPhone.onScrollCheckVisibility.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.Ref.ObjectRef

internal class SetupOnScrollCheckVisibility (
    private val scrollTimer: Ref<Number?>,
    private val scrollDebounceTime: Number,
    private val dcHeight: Ref<Number>,
    private val statusBarHeight: Ref<Number>,
    private val updateReadStatus: (index: Number, total: Number) -> Unit,
    private val currentChapterParagraphCount: Ref<Number>
) : () -> Unit {
    override fun invoke() {
        GenPagesReadClassicPhone.onScrollCheckVisibility(this@SetupOnScrollCheckVisibility.scrollTimer, this@SetupOnScrollCheckVisibility.scrollDebounceTime, this@SetupOnScrollCheckVisibility.dcHeight, this@SetupOnScrollCheckVisibility.statusBarHeight, this@SetupOnScrollCheckVisibility.updateReadStatus, this@SetupOnScrollCheckVisibility.currentChapterParagraphCount)
    }
}

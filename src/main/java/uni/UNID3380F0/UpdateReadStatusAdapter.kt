/*
 * Exposes the page's read-status update as a plain (Number, Number) function that forwards
 * captured state and both arguments to a static helper.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

// Bound reference to the page's gen_updateReadStatus_fn with its captured state.
internal class UpdateReadStatusAdapter(
    private val maxReadParagraphIndex: Ref<Number>,
    private val progressUpdateTimer: kotlin.jvm.internal.Ref.ObjectRef<Number?>,
    private val updateReadingProgress: (Number, Number) -> Unit
) : (Number, Number) -> Unit {
    override fun invoke(paragraphIndex: Number, paragraphCount: Number): Unit {
        // The ObjectRef box lets the helper replace the timer value shared with the page.
        return GenPagesReadClassicPad.setupLambda136GenUpdateReadStatusFn(maxReadParagraphIndex, progressUpdateTimer, updateReadingProgress, paragraphIndex, paragraphCount)
    }
}

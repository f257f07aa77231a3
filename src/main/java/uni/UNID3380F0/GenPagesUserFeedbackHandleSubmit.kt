/*
 * A submit callback holding the activeId ref, the form and the options list, which passes them to
 * the submit function and returns its promise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

internal class GenPagesUserFeedbackHandleSubmit(private val activeId: Ref<Number>, private val form: FormType, private val feedbackOptions: UTSArray<FeedbackOption>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesUserFeedback.gen_handleSubmit_fn(activeId, form, feedbackOptions)
    }
}

/*
 * Binds the shared feedback form to the image chooser as a callback.
 */
package uni.UNID3380F0

internal class GenPagesUserFeedbackChooseImage(private val form: FormType): () -> Unit {
    override fun invoke() {
        GenPagesUserFeedback.gen_chooseImage_fn(form)
    }
}

package uni.UNID3380F0

/**
 * Forwards index unchanged with the shared form; nothing checks its range here.
 */
internal class GenPagesUserFeedbackRemoveImage(private val form: FormType): (Number) -> Unit {
    override fun invoke(index: Number) {
        GenPagesUserFeedback.gen_removeImage_fn(form, index)
    }
}

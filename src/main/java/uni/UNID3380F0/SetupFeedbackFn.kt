/*
 * Adapts the page's feedback function into a one-string callback that carries its refs.
 */
package uni.UNID3380F0

internal class SetupFeedbackFn(private val refs: Refs): (String) -> Unit {
    override fun invoke(word: String) {
        return GenPagesReadArticlePhone.feedback(this.refs, word)
    }
}

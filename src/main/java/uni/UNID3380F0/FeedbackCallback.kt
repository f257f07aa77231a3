/*
 * Forwards each feedback word with the page's refs to genFeedback.
 */
package uni.UNID3380F0


internal class FeedbackCallback(private val refs: Refs) : Function1<String, Unit> {
    override fun invoke(word: String) {
        GenPagesReadArticlePad.genFeedback(this.refs, word);
    }
}

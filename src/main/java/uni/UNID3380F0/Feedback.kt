/*
 * Packages the captured Refs into a String callback that hands each message to
 * GenPagesReadClassicPad.feedback.
 */
package uni.UNID3380F0

internal class Feedback : Function1<String, Unit> {
    private val refs: Refs
    constructor(refs: Refs) {
        this.refs = refs
    }
    override operator fun invoke(message: String) {
        return GenPagesReadClassicPad.feedback(refs, message)
    }
}

/*
 * Returns a closure that forwards the captured refs and each content string to
 * GenPagesReadClassicPhone.feedback.
 */
package uni.UNID3380F0

fun classicPhoneFeedback(refs: Refs): (content: String) -> Unit {
    return fun(content: String) {
        return GenPagesReadClassicPhone.feedback(refs, content);
    }
    ;
}

package uni.UNID3380F0

fun feedback(refs: Refs): (content: String) -> Unit {
    // Binds refs so callers pass only the content to the page's shared handler.
    return fun(content: String) {
        return GenPagesReadClassicPhone.`setup$lambda$132$gen_feedback_fn`(refs, content);
    }
    ;
}

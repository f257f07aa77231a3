/*
 * Being an object, one shared instance serves every caller, as no page state is captured; a null
 * explain is forwarded unchanged.
 */
package uni.UNID3380F0

// Calls the page's gen_isCardComplete_fn member.
internal object IsCardCompleteFn : (WordExplain?) -> Boolean {
    override fun invoke(explain: WordExplain?): Boolean {
        return GenPagesDetailWord.`setup$lambda$38$gen_isCardComplete_fn`(explain)
    }
}

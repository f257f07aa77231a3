/*
 * Adapts addWord to a one-argument function by binding checkWordExist, passing each word straight
 * through.
 */
package uni.UNID3380F0


internal class SetupAddWordFn (
  private val checkWordExist: (word: String) -> Unit
) : Function1<String, Unit> {
  override fun invoke(word: String) {
    GenPagesReadArticlePhone.addWord(checkWordExist, word)
  }
}

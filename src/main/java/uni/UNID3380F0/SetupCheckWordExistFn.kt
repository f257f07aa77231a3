/*
 * Binds the page's isWordInBook Ref so checkWordExist can be invoked with just the word.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

internal class SetupCheckWordExistFn (
  private val isWordInBook: Ref<String?>
) : Function1<String, Unit> {
  override fun invoke(word: String) {
    GenPagesReadArticlePhone.checkWordExist(isWordInBook, word)
  }
}

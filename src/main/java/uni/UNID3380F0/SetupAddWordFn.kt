package uni.UNID3380F0

import kotlin.reflect.KFunction

/**
 * Adapts the addWord body to a one-argument callable that also carries checkWordExist.
 */
internal class SetupAddWordFn (
  private val checkWordExist: KFunction<Unit>
) : Function1<String, Unit> {
  override fun invoke(word: String) {
    GenPagesReadArticlePhone.`setup$lambda$260$gen_addWord_fn`(checkWordExist, word)
  }
}

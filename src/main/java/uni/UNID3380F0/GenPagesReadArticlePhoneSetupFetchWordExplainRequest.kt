/*
 * Empty TypeToken subclass whose captured type is Any, so no narrower target type is recorded.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class `GenPagesReadArticlePhone$setup$lambda$260$gen_fetchWordExplain_fn$lambda$95$lambda$94$$inlined$request$1` : TypeToken<Any>() {
}

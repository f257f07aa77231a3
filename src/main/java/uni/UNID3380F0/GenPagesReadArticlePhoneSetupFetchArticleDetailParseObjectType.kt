/*
 * Empty TypeToken subclass whose generic supertype keeps ArticleDetail available for parsing at
 * runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class `GenPagesReadArticlePhone$setup$lambda$260$gen_fetchArticleDetail_fn$lambda$159$lambda$157$$inlined$parseObjectType$1` : TypeToken<ArticleDetail>() {
}

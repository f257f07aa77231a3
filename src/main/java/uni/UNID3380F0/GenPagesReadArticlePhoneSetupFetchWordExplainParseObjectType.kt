/*
 * Empty TypeToken subclass whose generic supertype keeps WordExplain available for parsing at
 * runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class `GenPagesReadArticlePhone$setup$lambda$260$gen_fetchWordExplain_fn$lambda$95$lambda$91$$inlined$parseObjectType$1` : TypeToken<WordExplain>() {
}

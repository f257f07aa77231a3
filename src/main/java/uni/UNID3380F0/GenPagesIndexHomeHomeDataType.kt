package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

// Type token for parsing the latest articles list.
class `GenPagesIndexHome$setup$lambda$56$gen_getHomeData_fn$lambda$14$$inlined$parseType$default$1` : TypeToken<UTSArray<LatestArticle>>() {
}

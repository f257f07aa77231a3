package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

// Type token for parsing the recommended categories list.
class `GenPagesIndexHome$setup$lambda$56$gen_getRecommendCategories_fn$lambda$11$$inlined$parseType$default$1` : TypeToken<UTSArray<UTSJSONObject>>() {
}

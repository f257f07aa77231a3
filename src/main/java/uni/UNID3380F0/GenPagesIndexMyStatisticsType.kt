package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

// Type token for parsing the user statistics response.
class `GenPagesIndexMy$setup$lambda$84$gen_getStatistics_fn$lambda$20$$inlined$parseType$default$1` : TypeToken<Statistic>() {
}

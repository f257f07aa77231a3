/*
 * Captures the LevelStats type token that fetchLevelStats passes to fromJson.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ParseLevelStatsType : TypeToken<LevelStats>()

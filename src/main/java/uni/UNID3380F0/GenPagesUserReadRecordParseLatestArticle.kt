package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

// Carries the generic type LatestArticle for JSON parsing
class GenPagesUserReadRecordParseLatestArticle: TypeToken<LatestArticle>()

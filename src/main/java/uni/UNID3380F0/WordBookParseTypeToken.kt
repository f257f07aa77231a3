package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures WordBook for Gson; loadMore uses it to parse responses.
 */
class WordBookParseTypeToken : TypeToken<WordBook>()

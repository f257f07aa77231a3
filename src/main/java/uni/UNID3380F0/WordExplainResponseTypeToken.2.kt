package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing records WordExplainResponse so the parsed value has that class.
 */
class WordExplainResponseTypeToken : TypeToken<WordExplainResponse>()

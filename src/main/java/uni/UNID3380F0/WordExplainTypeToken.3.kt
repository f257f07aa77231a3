package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing records WordExplain at runtime so parsing targets that class.
 */
class WordExplainTypeToken : TypeToken<WordExplain>()

package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * This captures WordExplain as the runtime target type for JSON parsing.
 */
class WordExplainTypeToken : TypeToken<WordExplain>()

package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing keeps WordExplainResponse as the runtime target type Gson parses into.
 */
class WordExplainResponseTypeToken: TypeToken<WordExplainResponse>() {
}

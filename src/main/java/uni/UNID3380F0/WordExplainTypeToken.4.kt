package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Anonymous-subclass type capture lets Gson build WordExplain despite type erasure.
 */
class WordExplainTypeToken: TypeToken<WordExplain>() {
}

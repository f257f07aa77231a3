/*
 * Gives JSON parsing the WordExplainResponse type through a TypeToken subclass.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class WordExplainResponseTypeToken : TypeToken<WordExplainResponse>()

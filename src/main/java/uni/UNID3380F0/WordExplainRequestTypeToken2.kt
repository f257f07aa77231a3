/*
 * Also targets Any, so parsing yields an untyped value rather than a specific class.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class WordExplainRequestTypeToken2 : TypeToken<Any>()

/*
 * Uses Any as the target type, so the parsed result's shape is not narrowed.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class WordExplainRequestTypeToken1 : TypeToken<Any>()

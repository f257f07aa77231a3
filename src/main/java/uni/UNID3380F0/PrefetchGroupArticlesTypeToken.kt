/*
 * Keeps the UTSArray<Any> type for JSON parsing, so elements are read without a specific element
 * type.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class PrefetchGroupArticlesTypeToken : TypeToken<UTSArray<Any>>()

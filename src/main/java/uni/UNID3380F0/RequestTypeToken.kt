/*
 * Captures Any as the target generic type for Gson deserialization.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class RequestTypeToken : TypeToken<Any>()

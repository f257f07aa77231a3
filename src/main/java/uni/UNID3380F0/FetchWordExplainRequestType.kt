/*
 * Subclassing TypeToken keeps the Any? type argument readable at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class FetchWordExplainRequestType: TypeToken<Any?>()

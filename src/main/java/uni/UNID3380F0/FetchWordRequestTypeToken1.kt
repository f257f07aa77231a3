/*
 * Subclasses Gson's TypeToken to capture the type Any at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class FetchWordRequestTypeToken1 : TypeToken<Any>()

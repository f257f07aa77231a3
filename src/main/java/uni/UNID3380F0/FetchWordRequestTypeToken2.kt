/*
 * Subclasses Gson's TypeToken so the type Any is available at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class FetchWordRequestTypeToken2 : TypeToken<Any>()

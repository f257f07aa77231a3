/*
 * Keeps UTSArray<UTSJSONObject> readable at runtime so Gson can parse JSON object arrays.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class UTSJSONObjectArrayTypeToken : TypeToken<UTSArray<UTSJSONObject>>()

/*
 * Captures a UTSArray of UTSJSONObject so each element is parsed as a generic JSON object.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class UtsJsonObjectListTypeToken : TypeToken<UTSArray<UTSJSONObject>>()

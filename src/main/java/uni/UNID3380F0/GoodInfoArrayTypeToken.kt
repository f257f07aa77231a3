/*
 * Keeps the full generic type UTSArray<GoodInfo> for Gson deserialization, which erasure would
 * otherwise lose.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class GoodInfoArrayTypeToken : TypeToken<UTSArray<GoodInfo>>()

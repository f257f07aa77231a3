/*
 * Captures PassThrough__3 as a generic type that Gson can read at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class PassThroughTypeToken1 : TypeToken<PassThrough__3>() {
}

/*
 * Captures the same PassThrough__3 type as PassThroughTypeToken1, in a separate class.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class PassThroughTypeToken2 : TypeToken<PassThrough__3>() {
}

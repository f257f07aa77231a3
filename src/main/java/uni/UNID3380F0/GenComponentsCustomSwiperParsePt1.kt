/*
 * Captures PassThrough__23 as a runtime generic type token for reflection-based JSON parsing.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class GenComponentsCustomSwiperParsePt1 : TypeToken<PassThrough__23>()

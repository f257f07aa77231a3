/*
 * A second type token capturing the same PassThrough__23 type for reflection-based parsing.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class GenComponentsCustomSwiperParsePt2 : TypeToken<PassThrough__23>()

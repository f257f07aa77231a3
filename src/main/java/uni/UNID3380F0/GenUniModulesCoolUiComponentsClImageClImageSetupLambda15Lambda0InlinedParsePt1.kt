/*
 * Subclassing TypeToken keeps the PassThrough__7 type argument visible at runtime for Gson
 * parsing.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class GenUniModulesCoolUiComponentsClImageClImageSetupLambda15Lambda0InlinedParsePt1 : TypeToken<PassThrough__7>() {
}

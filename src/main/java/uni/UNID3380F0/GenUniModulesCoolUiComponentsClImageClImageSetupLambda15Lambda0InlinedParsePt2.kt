/*
 * An empty TypeToken subclass records PassThrough__7 as its generic superclass, so Gson reads the
 * target type.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class GenUniModulesCoolUiComponentsClImageClImageSetupLambda15Lambda0InlinedParsePt2 : TypeToken<PassThrough__7>() {
}

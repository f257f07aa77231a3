/*
 * Subclasses Gson's TypeToken with Any, capturing the type argument for runtime reflection.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class RequestObjectTypeToken1: TypeToken<Any>() {
}

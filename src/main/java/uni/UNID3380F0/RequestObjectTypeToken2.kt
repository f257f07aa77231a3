/*
 * Subclasses Gson's TypeToken with Any, so the anonymous subclass preserves its type argument.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class RequestObjectTypeToken2: TypeToken<Any>() {
}

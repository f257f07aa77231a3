/*
 * Gives JSON parsing the plain Any type; there is no generic argument to keep.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class RequestObjectTypeToken : TypeToken<Any>()

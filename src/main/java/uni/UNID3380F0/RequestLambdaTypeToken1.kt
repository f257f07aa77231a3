package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclasses TypeToken to capture the type Any for Gson.
 */
class RequestLambdaTypeToken1 : TypeToken<Any>()

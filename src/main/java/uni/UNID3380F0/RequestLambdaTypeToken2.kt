package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclasses TypeToken so Gson can read the type Any.
 */
class RequestLambdaTypeToken2 : TypeToken<Any>()

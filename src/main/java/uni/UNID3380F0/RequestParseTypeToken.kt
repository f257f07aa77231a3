package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclasses TypeToken so Gson can resolve ServiceResponse at runtime.
 */
class RequestParseTypeToken : TypeToken<ServiceResponse>()

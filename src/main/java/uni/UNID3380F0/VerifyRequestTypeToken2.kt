package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclasses TypeToken so the type Any is available to Gson.
 */
class VerifyRequestTypeToken2 : TypeToken<Any>()

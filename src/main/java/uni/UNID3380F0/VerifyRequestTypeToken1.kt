package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclasses Gson's TypeToken to capture the type Any at runtime.
 */
class VerifyRequestTypeToken1 : TypeToken<Any>()

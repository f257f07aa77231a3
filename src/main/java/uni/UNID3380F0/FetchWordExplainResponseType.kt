/*
 * Exposes WordExplainResponse as a runtime type through the TypeToken subclass pattern.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class FetchWordExplainResponseType: TypeToken<WordExplainResponse>()

/*
 * Records UTSArray<Any?> as a runtime type, so elements are typed only as Any?.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class PrefetchGroupArticlesType: TypeToken<UTSArray<Any?>>()

/*
 * Captures ArticleDetail as a runtime generic type for Gson deserialization.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ArticleDetailTypeToken : TypeToken<ArticleDetail>()

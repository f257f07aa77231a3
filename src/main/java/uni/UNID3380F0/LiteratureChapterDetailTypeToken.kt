/*
 * Captures LiteratureChapterDetail as a concrete type so JSON can be parsed into it.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class LiteratureChapterDetailTypeToken : TypeToken<LiteratureChapterDetail>()

/*
 * Captures ChapterDetail as a runtime type for Gson-style deserialization.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ChapterDetailTypeToken : TypeToken<ChapterDetail>()

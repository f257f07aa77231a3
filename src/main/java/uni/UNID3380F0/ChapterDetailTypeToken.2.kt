package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps ChapterDetail at runtime for Gson despite type erasure.
 */
class ChapterDetailTypeToken: TypeToken<ChapterDetail>() {
}

package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Keeps the LiteratureChapterDetail type available at runtime for JSON deserialization.
 */
class ChapterListRefreshChapterDetailType : TypeToken<LiteratureChapterDetail>() {
}

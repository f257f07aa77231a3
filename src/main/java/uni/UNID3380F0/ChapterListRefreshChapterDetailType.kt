/*
 * TypeToken subclass that keeps the LiteratureChapterDetail type available at runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

class ChapterListRefreshChapterDetailType : TypeToken<LiteratureChapterDetail>() {
}

package uni.UNID3380F0

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * The target type is not generic, yet the subclass still records LiteratureChapterDetail.
 */
class LiteratureChapterDetailTypeToken : TypeToken<LiteratureChapterDetail>()

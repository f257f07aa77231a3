/*
 * Captures UTSArray<QuizListItem> as a runtime type, since generic arguments are otherwise erased.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ArticleQuizListType: TypeToken<UTSArray<QuizListItem>>()

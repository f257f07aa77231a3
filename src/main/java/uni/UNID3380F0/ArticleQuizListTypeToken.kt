/*
 * Subclassing TypeToken keeps the generic UTSArray<QuizListItem> type available to JSON parsing at
 * runtime.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ArticleQuizListTypeToken : TypeToken<UTSArray<QuizListItem>>()

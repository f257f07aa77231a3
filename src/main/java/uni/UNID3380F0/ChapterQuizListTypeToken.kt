/*
 * Subclassing keeps the generic argument visible at runtime, so Gson can deserialize a
 * QuizListItem UTSArray.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ChapterQuizListTypeToken : TypeToken<UTSArray<QuizListItem>>()

/*
 * Keeps the generic UTSArray<QuizType> type at runtime for fetchQuizType parsing.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ParseQuizTypeArrayType : TypeToken<UTSArray<QuizType>>()

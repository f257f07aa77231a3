/*
 * Keeps UTSArray<QuizTypeStats> generic information for parsing in fetchQuizTypeStats.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class ParseQuizTypeStatsArrayType : TypeToken<UTSArray<QuizTypeStats>>()

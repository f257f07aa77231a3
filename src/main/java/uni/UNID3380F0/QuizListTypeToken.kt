/*
 * Keeps the QuizListItem element type of the UTSArray available when a quiz list is parsed.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class QuizListTypeToken : TypeToken<UTSArray<QuizListItem>>()

/*
 * Records one answer: quiz id, chosen option id and answer text, all required non-null.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QuizUserAnswer(
    @JsonNotNull
    var quizId: String,
    @JsonNotNull
    var optionId: String,
    @JsonNotNull
    var answer: String
) : UTSObject() {}

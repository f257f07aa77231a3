/*
 * Groups three non-null strings, image, title and desc, into one record.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QuizRateTip (
    @JsonNotNull
    open var image: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var desc: String
) : UTSObject()

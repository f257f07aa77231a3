package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 题目类型
 */
open class QuizType (
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var typeName: String,
    @JsonNotNull
    open var count: Number
) : UTSObject()

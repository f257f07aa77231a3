/*
 * One feedback choice, holding a numeric id, an icon code and the text shown for it.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 反馈选项
 */
open class FeedbackOption : UTSObject {
    @JsonNotNull
    open var id: Number;
    @JsonNotNull
    open var iconCode: String;
    @JsonNotNull
    open var text: String;
    constructor(id: Number, iconCode: String, text: String) {
        this.id = id
        this.iconCode = iconCode
        this.text = text
    }
}

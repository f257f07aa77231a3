/*
 * Groups an optional class name with optional pass-through props for a text part and an icon part,
 * all defaulting to null.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class Toggle : UTSObject {
    var className: String?
    var text: PassThroughProps?
    var icon: PassThroughProps?

    constructor(className: String? = null, text: PassThroughProps? = null, icon: PassThroughProps? = null) : super() {
        this.className = className
        this.text = text
        this.icon = icon
    }
}

/*
 * Plain pair of a label and a numeric value that extends UTSObject and, unlike Option, defines no
 * __v_create.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Option__1 : UTSObject {
    @JsonNotNull
    open var label: String
    @JsonNotNull
    open var value: Number
    constructor(label: String, value: Number) : super() {
        this.label = label
        this.value = value
    }
}

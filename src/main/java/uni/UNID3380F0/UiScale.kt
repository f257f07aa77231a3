/*
 * Bundles two size functions: scale maps a number to a number and px maps a number to a string.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class UiScale : UTSObject {
    var scale: (size: Number) -> Number

    var px: (size: Number) -> String

    constructor(scale: (size: Number) -> Number, px: (size: Number) -> String) : super() {
        this.scale = scale
        this.px = px
    }
}

/*
 * Holds a single debug flag, false unless set, as a UTSObject.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WxConfig(
    @JsonNotNull
    open var debug: Boolean = false
) : UTSObject() {
}

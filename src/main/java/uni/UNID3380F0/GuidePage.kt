package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One slide of the first-run guide: its background colour, picture and button image.
 */
open class GuidePage(
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var bgColor: String,
    @JsonNotNull
    open var image: String,
    @JsonNotNull
    open var button: String
) : UTSObject()

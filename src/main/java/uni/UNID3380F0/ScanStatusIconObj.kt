package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The look of the login QR overlay for one scan status: icon name, icon colour and title.
 */
open class ScanStatusIconObj(
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var title: String
) : UTSObject()

/*
 * Wraps one required CacheData value in a UTSObject.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UseCache constructor(
    @JsonNotNull
    open var cache: CacheData
) : UTSObject()

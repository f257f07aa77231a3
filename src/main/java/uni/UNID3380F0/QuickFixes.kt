/*
 * Groups a render count with two string-keyed number maps, all three required and marked non-null.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSObject

open class QuickFixes(
    @JsonNotNull
    open var renderCount: Number,
    @JsonNotNull
    open var delays: Map<String, Number>,
    @JsonNotNull
    open var network: Map<String, Number>
) : UTSObject()

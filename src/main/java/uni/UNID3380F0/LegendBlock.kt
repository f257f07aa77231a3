package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One swatch of the heatmap's legend: its id and inline style (the shade).
 */
open class LegendBlock(
    @JsonNotNull open var id: String,
    @JsonNotNull open var style: String
) : UTSObject()

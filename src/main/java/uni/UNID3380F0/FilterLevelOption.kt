package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A level the reader header's picker offers: the label shown ("B1", "Level 7"), the picker value
 * and the article id (both the sibling article's id), and the short level ("B1", "7").
 */
open class FilterLevelOption(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var level: String
) : UTSObject()

package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * One card of the level picker: its label, the level value it selects, its picture and the
 * picture's size on a phone and on a pad.
 */
open class LevelOption(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var desc: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var img: String,
    @JsonNotNull
    open var phoneWidth: Number,
    @JsonNotNull
    open var phoneHeight: Number,
    @JsonNotNull
    open var padWidth: Number,
    @JsonNotNull
    open var padHeight: Number
) : UTSObject()

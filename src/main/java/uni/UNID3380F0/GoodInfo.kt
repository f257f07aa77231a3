package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A membership plan: its name (the second character is the period, 月/季/年), the price paid
 * (realAmount) and the original price (amount, struck through on the discounted type 3 plans),
 * and its place in the row (sort; sort 3 is the hot plan).
 */
open class GoodInfo(
    @JsonNotNull
    open var id: String,
    open var name: String? = null,
    @JsonNotNull
    open var type: Number,
    @JsonNotNull
    open var amount: Number,
    @JsonNotNull
    open var realAmount: Number,
    @JsonNotNull
    open var sort: Number
) : UTSObject()

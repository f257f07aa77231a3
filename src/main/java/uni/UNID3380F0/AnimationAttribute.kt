/*
 * Holds one animated property's name, its start, end and current values as strings with a unit,
 * and its numeric progress.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AnimationAttribute(
    @JsonNotNull
    var fromValue: String,
    @JsonNotNull
    var toValue: String,
    @JsonNotNull
    var unit: String,
    @JsonNotNull
    var currentValue: String,
    @JsonNotNull
    var progress: Number,
    @JsonNotNull
    var propertyName: String
) : UTSObject()

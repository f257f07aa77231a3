/*
 * Plain data record for one particle, with position, motion, tilt and wobble numbers, a ColorRGB
 * color and tick counters.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Every field is marked JsonNotNull, so each must be present when parsed; nothing here checks that
 * tick stays within totalTicks.
 */
public open class Particle (
    @JsonNotNull
    open var x: Number,
    @JsonNotNull
    open var y: Number,
    @JsonNotNull
    open var wobble: Number,
    @JsonNotNull
    open var velocity: Number,
    @JsonNotNull
    open var angle2D: Number,
    @JsonNotNull
    open var tiltAngle: Number,
    @JsonNotNull
    open var color: ColorRGB,
    @JsonNotNull
    open var tick: Number,
    @JsonNotNull
    open var totalTicks: Number,
    @JsonNotNull
    open var decay: Number,
    @JsonNotNull
    open var random: Number,
    @JsonNotNull
    open var tiltSin: Number,
    @JsonNotNull
    open var tiltCos: Number,
    @JsonNotNull
    open var wobbleX: Number,
    @JsonNotNull
    open var wobbleY: Number,
    @JsonNotNull
    open var depth: Number,
) : UTSObject()

// Stand-in for the uni-app x runtime (not the real one): the canvas element and its 2D context.
// Nothing is drawn: the context keeps its state and the drawing calls made since its last reset,
// and the element keeps its backing-store size.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.numberToString

/** A canvas element: its backing-store size in physical pixels (300 x 150 until set) and its 2D context. */
open class UniCanvasElement : UniElement("canvas") {
    var width: Number = 300
    var height: Number = 150
    val context2d: CanvasRenderingContext2D by lazy { CanvasRenderingContext2D(this) }
}

/** The 2D context of a canvas: the fill style and the calls made since the last reset(), e.g. "moveTo 3 4". */
open class CanvasRenderingContext2D(val canvas: UniCanvasElement) {
    var fillStyle: Any = "#000000"
    val calls = ArrayList<String>()

    private fun record(name: String, vararg args: Number) {
        calls.add((listOf(name) + args.map { numberToString(it) }).joinToString(" "))
    }

    /** Clears the canvas and puts the state back to its defaults. */
    fun reset() {
        calls.clear()
        fillStyle = "#000000"
    }
    fun beginPath() = record("beginPath")
    fun moveTo(x: Number, y: Number) = record("moveTo", x, y)
    fun lineTo(x: Number, y: Number) = record("lineTo", x, y)
    fun closePath() = record("closePath")
    fun fill() { calls.add("fill " + fillStyle.toString()) }
}

/*
 * A confetti burst component: it draws a full-screen canvas and animates a set of coloured
 * particles on it until each one has lived for its tick count, then emits "finished". The setup
 * function holds all shared state (canvas contexts, particle array, animation flag) in closures.
 * Mounting waits 100 ms, then gets the canvas context, sizes it by the pixel ratio, builds
 * particles and starts the render loop. Each render moves and draws every live particle once and
 * schedules itself again through requestAnimationFrame. The exposed reset rebuilds the particles
 * and restarts the loop only if it has stopped.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.createCanvasContextAsync
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.replace
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.unaryMinus
import uts.sdk.modules.DCloudUniCanvas.CanvasContext
import uts.sdk.modules.DCloudUniCanvas.CreateCanvasContextAsyncOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenComponentsConfetti : VueComponent {
  constructor(__ins: ComponentInternalInstance) : super(__ins)
  open var particleCount: Number by `$props`
  open var angle: Number by `$props`
  open var spread: Number by `$props`
  open var startVelocity: Number by `$props`
  open var decay: Number by `$props`
  open var ticks: Number by `$props`
  open var zIndex: Number by `$props`
  open var colors: UTSArray<String> by `$props`
  open var width: Number by `$props`
  open var height: Number by `$props`
  open var x: Number by `$props`
  open var y: Number by `$props`
  /**
   * Reads and writes the "reset" entry in the exposed map, so a parent holding this component can
   * call reset() to fire another burst.
   */
  open var reset: () -> Unit
    get() {
      return unref(this.`$exposed`["reset"]) as () -> Unit
    }
    set(value) {
      setRefValue(this.`$exposed`, "reset", value)
    }
  companion object {
    var setup: (GenComponentsConfetti, SetupContext) -> Any? = fun(props: GenComponentsConfetti, __props: SetupContext): Any? {
      val expose = __props.expose
      val ref = getCurrentInstance()!!
      val `__ins` = ref
      @Suppress("UNCHECKED_CAST", "USELESS_CAST") val _ctx = ref.proxy as GenComponentsConfetti
      val `__renderCache` = ref.renderCache
      fun emit(event: String, vararg do_not_transform_spread: Any?) {
        `__ins`.emit(event, *do_not_transform_spread)
      }
      val _instance = getCurrentInstance()!!
      val proxy = _instance.proxy
      // The same id goes on the rendered canvas element and into createCanvasContextAsync, which
      // is how the context finds this instance's canvas.
      val canvasId = "confetti_" + uuid()
      val dpr = getDevicePixelRatio()
      var canvasCtx: CanvasContext? = null
      var drawCtx: CanvasRenderingContext2D? = null
      // Shared by initParticles, render and reset; isAnimating is the only thing that keeps the
      // frame loop going.
      var particles: UTSArray<Particle> = _uA()
      var isAnimating = false
      // Strips every non-hex character, so "#FA7921" becomes "FA7921" and parses to r=250, g=121,
      // b=33.
      fun gen_parseColor_fn(color: String): ColorRGB {
        var hex = color.replace(UTSRegExp("""[^0-9a-f]""", "gi"), "")
        // Expand shorthand hex such as "abc" to "aabbcc"
        if (hex.length < 6) {
          hex = "" + hex[0] + hex[0] + hex[1] + hex[1] + hex[2] + hex[2]
        }
        return ColorRGB(r = parseInt(hex.substring(0, 2), 16), g = parseInt(hex.substring(2, 4), 16), b = parseInt(hex.substring(4, 6), 16))
      }
      val parseColor = ::gen_parseColor_fn
      // Replaces the whole particle array. Colours cycle through props.colors by index. With angle
      // 90 and spread 100, angle2D falls between -π/2-0.87 and -π/2+0.87, so particles head upward
      // (canvas y grows downward). With startVelocity 45, the starting speed is 22.5 to 67.5.
      fun gen_initParticles_fn() {
        particles = _uA()
        val angle = props.angle * (Math.PI / 180)
        val spread = props.spread * (Math.PI / 180)
        var i: Number = 0
        while(i < props.particleCount){
          val item = props.colors[i % props.colors.length]
          val _x = props.x
          val _y = props.y
          val wobble = 0.5 * Math.random() + 0.6
          val wobbleRadius = 10 * Math.random()
          val velocity = 0.5 * props.startVelocity + Math.random() * props.startVelocity
          val angle2D = -angle + (0.5 * spread - Math.random() * spread)
          val tiltAngle = Math.random() * Math.PI
          val color = parseColor(item)
          val totalTicks = props.ticks
          val decay = props.decay
          val depth = Math.random() + 5
          particles.push(Particle(_x, _y, wobble, velocity, angle2D, tiltAngle, color, 0, totalTicks, decay, 0, 0, 0, 0, 0, depth))
          i++
        }
      }
      val initParticles = ::gen_initParticles_fn
      fun gen_render_fn() {
        // Returning here ends the loop, either after unmount or before the canvas exists, because
        // no further frame is requested.
        if (!isAnimating || drawCtx == null) return
        // Clears the previous frame, since every visible particle is redrawn from scratch.
        drawCtx!!.reset()
        var activeParticles: Number = 0
        var i: Number = 0
        while(i < particles.length){
          // Expired particles stay in the array but are skipped and not counted as active.
          if (particles[i].tick >= particles[i].totalTicks) {
            i++
            continue
          }
          activeParticles++
          particles[i].x += Math.cos(particles[i].angle2D) * particles[i].velocity
          // Beyond the launch direction, each frame adds a constant 5*depth fall, about 25 to 30
          // units, because depth is in [5, 6). Decay then shrinks only the launch speed (0.9 turns
          // 45 into 40.5), so the fall soon dominates.
          particles[i].y += Math.sin(particles[i].angle2D) * particles[i].velocity + 5 * particles[i].depth
          particles[i].wobble += 0.1
          particles[i].velocity *= particles[i].decay
          particles[i].tiltAngle += 0.02 * Math.random() + 0.12
          particles[i].tiltSin = Math.sin(particles[i].tiltAngle)
          particles[i].tiltCos = Math.cos(particles[i].tiltAngle)
          particles[i].random = Math.random() + 4
          particles[i].wobbleX = particles[i].x + 10 * Math.cos(particles[i].wobble) * particles[i].depth
          particles[i].wobbleY = particles[i].y + 10 * Math.sin(particles[i].wobble) * particles[i].depth
          // Opacity fades linearly with age: at tick 75 of 150, alpha is 0.5.
          val progress = particles[i].tick / particles[i].totalTicks
          val alpha = 1 - progress
          drawCtx!!.fillStyle = "rgba(" + particles[i].color.r.toString(10) + ", " + particles[i].color.g.toString(10) + ", " + particles[i].color.b.toString(10) + ", " + alpha.toString(10) + ")"
          drawCtx!!.beginPath()
          // The particle is a four-corner shape built from its position, wobble point and tilt.
          // Logical coordinates are multiplied by dpr to match the enlarged backing canvas.
          drawCtx!!.moveTo(Math.floor(particles[i].x * dpr), Math.floor(particles[i].y * dpr))
          drawCtx!!.lineTo(Math.floor(particles[i].wobbleX * dpr), Math.floor(particles[i].y * dpr + particles[i].random * particles[i].tiltSin * dpr))
          drawCtx!!.lineTo(Math.floor((particles[i].wobbleX + particles[i].random * particles[i].tiltCos) * dpr), Math.floor((particles[i].wobbleY + particles[i].random * particles[i].tiltSin) * dpr))
          drawCtx!!.lineTo(Math.floor((particles[i].x + particles[i].random * particles[i].tiltCos) * dpr), Math.floor(particles[i].wobbleY * dpr))
          drawCtx!!.closePath()
          drawCtx!!.fill()
          particles[i].tick++
          i++
        }
        // The loop goes on while any particle is still alive. Once none is, the flag is cleared so
        // reset can start a new loop, and "finished" is emitted.
        if (activeParticles > 0) {
          canvasCtx?.requestAnimationFrame({ _ ->
            gen_render_fn()
          })
        } else {
          isAnimating = false
          emit("finished")
        }
      }
      val render = ::gen_render_fn
      fun gen_initCanvas_fn() {
        createCanvasContextAsync(CreateCanvasContextAsyncOptions(id = canvasId, component = proxy, success = fun(res: CanvasContext){
          canvasCtx = res
          drawCtx = res.getContext("2d")!!
          // The backing store is dpr times the prop size, while the element's style keeps the prop
          // size in px. This keeps strokes sharp on dense screens.
          drawCtx!!.canvas.width = props.width * dpr
          drawCtx!!.canvas.height = props.height * dpr
          initParticles()
          isAnimating = true
          render()
        }))
      }
      val initCanvas = ::gen_initCanvas_fn
      // If a loop is already running, it simply picks up the new array. Calling render again would
      // start a second loop and double the update rate.
      val reset = fun(){
        initParticles()
        if (!isAnimating) {
          isAnimating = true
          render()
        }
      }
      // The canvas context is requested 100 ms after mount, not straight away.
      onMounted(fun(){
        setTimeout(fun(){
          initCanvas()
        }, 100)
      })
      // Only clears the flag, and the pending frame callback then exits at its first check.
      onUnmounted(fun(){
        isAnimating = false
      })
      expose(_uM("reset" to reset))
      // Render function producing the single fixed canvas. Its id, CSS size and z-index come from
      // canvasId and the props.
      return fun(): Any? {
        return _cE("canvas", _uM("class" to "confetti-canvas", "id" to canvasId, "style" to _nS(_uM("width" to (_ctx.width).toString(10) + "px", "height" to (_ctx.height).toString(10) + "px", "zIndex" to _ctx.zIndex))), null, 4)
      }
    }
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy { 
      _nCS(_uA(styles0))
    }
    var inheritAttrs = true
    var inject: Map<String, Map<String, Any?>> = _uM()
    /**
     * Defaults for width, height, x and y come from getSystemInfoSync when this map is built. By
     * default the burst starts at half the window width and 40% of its height.
     */
    var props = _nP(_uM("particleCount" to _uM("type" to "Number", "default" to 150), "angle" to _uM("type" to "Number", "default" to 90), "spread" to _uM("type" to "Number", "default" to 100), "startVelocity" to _uM("type" to "Number", "default" to 45), "decay" to _uM("type" to "Number", "default" to 0.9), "ticks" to _uM("type" to "Number", "default" to 150), "zIndex" to _uM("type" to "Number", "default" to 999), "colors" to _uM("type" to "Array", "default" to fun(): UTSArray<String> {
      return _uA(
        "#5BC0EB",
        "#2176AE",
        "#FDE74C",
        "#9BC53D",
        "#E55934",
        "#FA7921",
        "#FF4242"
      )
    }), "width" to _uM("type" to "Number", "default" to getSystemInfoSync().windowWidth), "height" to _uM("type" to "Number", "default" to getSystemInfoSync().windowHeight), "x" to _uM("type" to "Number", "default" to getSystemInfoSync().windowWidth / 2), "y" to _uM("type" to "Number", "default" to getSystemInfoSync().windowHeight * 0.4)))
    var propsNeedCastKeys = _uA(
      "particleCount",
      "angle",
      "spread",
      "startVelocity",
      "decay",
      "ticks",
      "zIndex",
      "colors",
      "width",
      "height",
      "x",
      "y"
    )
    /**
     * "finished" is the only declared event, emitted once per burst when every particle has
     * expired.
     */
    var emits: Map<String, Any?> = _uM("finished" to null)
    var components: Map<String, CreateVueComponent> = _uM()
    /**
     * Fixed at the top-left with pointer events off, so the overlay covers the page without
     * blocking touches underneath.
     */
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        return _uM("confetti-canvas" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "pointerEvents" to "none")))
      }
  }
}

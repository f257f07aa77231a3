// Stand-in for cool-ui's element animation helper (not the real one): nothing moves on the text
// host, so an animation only reports its start and, after its duration on the loop's clock, its end.
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.setTimeout

class ClAnimation(val element: UniElement, val options: AnimationOptions) {
    fun slideInDown(): ClAnimation = this
    fun play() {
        options.start?.invoke()
        setTimeout(fun() { options.complete?.invoke() }, options.duration ?: 300)
    }
}

fun createAnimation(element: UniElement, options: AnimationOptions): ClAnimation = ClAnimation(element, options)

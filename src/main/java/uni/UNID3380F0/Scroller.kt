package uni.UNID3380F0

import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

/**
 * Page-scroll bus: every page's onPageScroll emits its scrollTop here, and listeners such as the
 * home header's fade subscribe with on and leave with off.
 */
open class Scroller {
    private val listeners: UTSArray<(top: Number) -> Unit> = _uA()
    open fun emit(top: Number) {
        for (cb in listeners.slice()) {
            cb(top)
        }
    }
    open fun on(cb: (top: Number) -> Unit) {
        this.listeners.push(cb)
    }
    open fun off(cb: (top: Number) -> Unit) {
        this.listeners.remove(cb)
    }
}

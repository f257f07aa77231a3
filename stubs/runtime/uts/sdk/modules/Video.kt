// Stand-in for the uni-app x runtime (not the real one): the video element's error event and the
// video context. There is no video playback: a context keeps whether it was asked to play or pause.
@file:Suppress("PackageDirectoryMismatch")
package uts.sdk.modules.DCloudUniVideo

import io.dcloud.uniapp.runtime.UniEvent

class UniVideoErrorEventDetail(val errCode: Number, val errMsg: String) {
    override fun toString(): String = "{errCode: $errCode, errMsg: $errMsg}"
}
class UniVideoErrorEvent(val detail: UniVideoErrorEventDetail) : UniEvent("error")

/** The context of the video element with this id on a page or in a component. */
open class VideoContext(val id: String) {
    var paused: Boolean = true
        private set
    fun pause() { paused = true }
}

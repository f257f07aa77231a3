/*
 * Describes an audio player as a plain object: the source, duration and current time, plus
 * function-typed members that control playback or register a listener. Each on* member takes a
 * no-argument callback, except onError, whose callback gets an InnerAudioContextError;
 * obeyMuteSwitch defaults to false.
 */
package uni.UNID3380F0

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject
import io.dcloud.uts.number
import io.dcloud.uts.string

open class LocalInnerAudioContext(
    @JsonNotNull open var src: string,
    @JsonNotNull open var duration: number,
    @JsonNotNull open var currentTime: number,
    @JsonNotNull open var obeyMuteSwitch: Boolean = false,
    open var pause: () -> Unit,
    open var play: () -> Unit,
    open var stop: () -> Unit,
    open var destroy: () -> Unit,
    open var seek: (position: number) -> Unit,
    open var onPlay: (cb: () -> Unit) -> Unit,
    open var onPause: (cb: () -> Unit) -> Unit,
    open var onStop: (cb: () -> Unit) -> Unit,
    open var onEnded: (cb: () -> Unit) -> Unit,
    open var onTimeUpdate: (cb: () -> Unit) -> Unit,
    open var onCanplay: (cb: () -> Unit) -> Unit,
    open var onError: (cb: (res: InnerAudioContextError) -> Unit) -> Unit
) : UTSObject()

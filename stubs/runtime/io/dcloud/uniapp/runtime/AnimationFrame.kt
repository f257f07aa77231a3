// Stand-in for the uni-app x runtime (not the real one): animation frames, one each 16 ms of the
// host loop's clock; the callback gets the loop's time.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.HostLoop

fun requestAnimationFrame(callback: (Number) -> Unit): Number = io.dcloud.uts.setTimeout(fun() { callback(HostLoop.now) }, 16)
fun cancelAnimationFrame(id: Number) = io.dcloud.uts.clearTimeout(id)

// Stand-in for the uni-app x runtime (not the real one): createVideoContext, the context of the
// video element with this id in the given page or component.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniVideo.VideoContext

fun createVideoContext(videoId: String, component: Any? = null): VideoContext? = VideoContext(videoId)

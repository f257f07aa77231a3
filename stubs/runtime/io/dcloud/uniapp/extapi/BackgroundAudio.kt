// Stand-in for the uni-app x runtime (not the real one): getBackgroundAudioManager, the one shared
// background player (uts.sdk.modules.DCloudUniGetBackgroundAudioManager.BackgroundAudioManager).
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniGetBackgroundAudioManager.BackgroundAudioManager

private val sharedBackgroundAudio: BackgroundAudioManager by lazy { BackgroundAudioManager() }

fun getBackgroundAudioManager(): BackgroundAudioManager = sharedBackgroundAudio

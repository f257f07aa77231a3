package uni.UNID3380F0

import uts.sdk.modules.DCloudUniCreateInnerAudioContext.ICreateInnerAudioContextFail

/**
 * The error an inner audio context reports to its onError callback (LocalInnerAudioContext).
 */
typealias InnerAudioContextError = ICreateInnerAudioContextFail

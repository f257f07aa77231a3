/*
 * Wraps the shared audio context slot in a function that forwards it to
 * GenComponentsReadContentFooter and returns the InnerAudioContext that call yields.
 */
package uni.UNID3380F0

import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext

class ResetInnerAudioContextFn (private val innerAudioContext: ObjectRef<Any?>): Function0<InnerAudioContext> {
    override fun invoke(): InnerAudioContext {
        return GenComponentsReadContentFooter.`setup$lambda$23$gen_resetInnerAudioContext_fn`(innerAudioContext)
    }
}

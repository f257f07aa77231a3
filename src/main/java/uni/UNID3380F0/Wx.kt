package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

open class Wx {
    open var code: Ref<String> = ref("")
    // Named apart from the getter of `code` on the JVM
    @JvmName("getCode_2")
    fun getCode(): UTSPromise<String> {
        // Always resolves with an empty string and never touches code.
        return wrapUTSPromise(suspend {
            await(UTSPromise<String>(fun(resolve, _) {
                resolve("")
            }
            ))
        }
        )
    }
}

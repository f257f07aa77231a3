/*
 * Binds the reactive image-mode state so each call forwards it with the new mode to
 * GenComponentsReadContentBody.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class UpdateImageModeFn (private val imageMode: Ref<String>): Function1<String, Unit> {
    override fun invoke(mode: String) {
        return GenComponentsReadContentBody.`setup$lambda$75$gen_updateImageMode_fn`(imageMode, mode)
    }
}

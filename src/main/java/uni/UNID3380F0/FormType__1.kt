package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * The partner application form: the description and the chosen screenshots' paths.
 */
open class FormType__1(
    @JsonNotNull
    open var content: String,
    @JsonNotNull
    open var images: UTSArray<String>
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FormType__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

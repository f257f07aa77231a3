/*
 * Holds the settings for a confirm prompt: a required title and message plus optional callbacks,
 * button texts, visibility flags and a duration, all defaulting to null. __v_create wraps the
 * instance in ClConfirmOptionsReactiveObject.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ClConfirmOptions : UTSReactiveObject {
    @JsonNotNull
    var title: String
    @JsonNotNull
    var message: String
    var callback: ((String) -> Unit)? = null
    /**
     * beforeClose receives a string and a ClConfirmBeforeCloseEvent whose close, showLoading and
     * hideLoading callbacks it can call.
     */
    var beforeClose: ((String, ClConfirmBeforeCloseEvent) -> Unit)? = null
    var confirmText: String? = null
    var showConfirm: Boolean? = null
    var cancelText: String? = null
    var showCancel: Boolean? = null
    var duration: Number? = null
    constructor(title: String, message: String, callback: ((String) -> Unit)? = null, beforeClose: ((String, ClConfirmBeforeCloseEvent) -> Unit)? = null, confirmText: String? = null, showConfirm: Boolean? = null, cancelText: String? = null, showCancel: Boolean? = null, duration: Number? = null) : super() {
        this.title = title
        this.message = message
        this.callback = callback
        this.beforeClose = beforeClose
        this.confirmText = confirmText
        this.showConfirm = showConfirm
        this.cancelText = cancelText
        this.showCancel = showCancel
        this.duration = duration
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClConfirmOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

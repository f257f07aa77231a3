/*
 * Carries three callbacks, close, showLoading and hideLoading, as one reactive object; __v_create
 * wraps this instance in ClConfirmBeforeCloseEventReactiveObject with the requested readonly,
 * shallow and skip flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ClConfirmBeforeCloseEvent : UTSReactiveObject {
    var close: () -> Unit
    var showLoading: () -> Unit
    var hideLoading: () -> Unit
    constructor(close: () -> Unit, showLoading: () -> Unit, hideLoading: () -> Unit) : super() {
        this.close = close
        this.showLoading = showLoading
        this.hideLoading = hideLoading
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClConfirmBeforeCloseEventReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

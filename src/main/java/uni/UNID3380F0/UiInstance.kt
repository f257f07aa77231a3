/*
 * Holds the three function fields a page supplies for confirm dialogs, tips and toasts. Ui looks
 * up an instance by page path and calls these fields, and because they are var they can be swapped
 * after construction.
 */
package uni.UNID3380F0

import io.dcloud.uts.UTSObject

open class UiInstance : UTSObject {
    var showConfirm: (options: ClConfirmOptions) -> Unit

    var showTips: (message: String, callback: (res: String) -> Unit) -> Unit

    var showToast: (options: ClToastOptions) -> Unit

    constructor(showConfirm: (options: ClConfirmOptions) -> Unit, showTips: (message: String, callback: (res: String) -> Unit) -> Unit, showToast: (options: ClToastOptions) -> Unit) : super() {
        this.showConfirm = showConfirm
        this.showTips = showTips
        this.showToast = showToast
    }
}

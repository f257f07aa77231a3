// Stand-in for cool-ui's own types and globals that the first-commit cool-ui files name (not the real
// library; written from those files): the icon/header pass-through props, the toast options, the
// drag position, the library config (config__1), the per-page UI instances (list) and useParent.
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSObject

/** pt entry of an icon (cl-icon's className, name, size and color). */
open class ClIconProps(
    open var className: String? = null,
    open var name: String? = null,
    open var size: Number? = null,
    open var color: String? = null
) : UTSObject()

/** pt entry of cl-popup's header. */
open class HeaderPassThrough(
    open var className: String? = null,
    open var style: Any? = null
) : UTSObject()

/** What a toast shows (the fields a ToastItem is made from). */
open class ClToastOptions(
    @JsonNotNull
    open var message: String,
    open var icon: String? = null,
    open var image: String? = null,
    open var position: String? = null,
    open var duration: Number? = null
) : UTSObject()

/** Where a dragged element is, and whether a drag is going on. */
open class Position(
    @JsonNotNull
    open var x: Number,
    @JsonNotNull
    open var y: Number,
    @JsonNotNull
    open var isDragging: Boolean
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PositionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

/** The library's config; only fontSize (a text scale, none set) is read, by Size__1. */
val config__1 = Config(fontSize = null, zIndex = 600, startDate = "", endDate = "")

/** The UI instance (confirm, tips, toast) each page registers, by the page's path. */
val list = Map<String, UiInstance>()

/** The nearest ancestor component named [name] of the component being set up, or null. */
fun useParent(name: String): Any? {
    var p = getCurrentInstance()?.parent
    while (p != null) {
        if (p.type.name == name) return p.proxy
        p = p.parent
    }
    return null
}

/** Reactive wrapper over ClConfirmOptions (its fields are final, so it keeps the raw object and flags). */
class ClConfirmOptionsReactiveObject(
    override var __v_raw: ClConfirmOptions,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : ClConfirmOptions(__v_raw.title, __v_raw.message, __v_raw.callback, __v_raw.beforeClose, __v_raw.confirmText, __v_raw.showConfirm, __v_raw.cancelText, __v_raw.showCancel, __v_raw.duration), IUTSReactive<ClConfirmOptions> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClConfirmOptionsReactiveObject {
        return ClConfirmOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override fun toJSON(): Any? = super<IUTSReactive>.toJSON()
    override fun toLog(): Any? = super<IUTSReactive>.toLog()
    override fun toLogV2Simple(): Any? = super<IUTSReactive>.toLogV2Simple()
}

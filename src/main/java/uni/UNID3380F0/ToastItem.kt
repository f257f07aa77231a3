/*
 * Holds the state of one toast entry, with flags for shown and opened, optional icon and image
 * paths, and the text, placement and display time. __v_create hands reactive code a proxy over the
 * item.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ToastItem : UTSReactiveObject {
    @JsonNotNull
    open var id: Number
    @JsonNotNull
    open var visible: Boolean
    @JsonNotNull
    open var isOpen: Boolean
    open var icon: String?
    open var image: String?
    @JsonNotNull
    open var message: String
    @JsonNotNull
    open var position: String
    @JsonNotNull
    open var duration: Number

    /**
     * Only id, message, position and duration must be given. Both flags default to false, and icon
     * and image default to null.
     */
    constructor(id: Number, visible: Boolean = false, isOpen: Boolean = false, icon: String? = null, image: String? = null, message: String, position: String, duration: Number) : super() {
        this.id = id
        this.visible = visible
        this.isOpen = isOpen
        this.icon = icon
        this.image = image
        this.message = message
        this.position = position
        this.duration = duration
    }

    /**
     * The proxy wraps this very instance, so writes made through it change this object's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ToastItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

/*
 * Tab entry with a required label and value and an optional disabled flag, extending
 * UTSReactiveObject so it can be wrapped reactively.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ClTabsItem(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: Any,
    open var disabled: Boolean? = null
) : UTSReactiveObject() {
    /**
     * Builds the wrapper as a ClTabsItemReactiveObject backed by this instance, passing the three
     * flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClTabsItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

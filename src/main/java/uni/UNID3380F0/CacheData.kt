/*
 * Holds a non-null numeric key; __v_create wraps this very instance in a CacheDataReactiveObject
 * carrying the requested readonly, shallow and skip flags.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CacheData (
    @JsonNotNull
    open var key: Number,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CacheDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

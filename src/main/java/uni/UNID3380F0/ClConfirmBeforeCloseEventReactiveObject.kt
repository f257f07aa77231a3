/*
 * Reactive wrapper for a ClConfirmBeforeCloseEvent that keeps the raw event plus the readonly,
 * shallow and skip flags. It overrides no properties, so its three callbacks are the references
 * passed from the raw event at construction.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.IUTSReactive

class ClConfirmBeforeCloseEventReactiveObject : ClConfirmBeforeCloseEvent, IUTSReactive<ClConfirmBeforeCloseEvent> {
    override var __v_raw: ClConfirmBeforeCloseEvent
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: ClConfirmBeforeCloseEvent, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.close, __v_raw.showLoading, __v_raw.hideLoading) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * Builds a fresh wrapper from __v_raw, so it takes the raw event's callbacks as they are at
     * clone time.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClConfirmBeforeCloseEventReactiveObject {
        return ClConfirmBeforeCloseEventReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}

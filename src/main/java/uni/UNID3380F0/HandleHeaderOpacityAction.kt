/*
 * Adapts the header-opacity handler to a one-argument function: the two element refs are fixed at
 * construction, and each invoke passes them with the given opacity to
 * GenPagesIndexHome.genHandleHeaderOpacityFn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref

internal class HandleHeaderOpacityAction : Function1<Number, Unit> {
    private val headerLogoRef: Ref<UniElement?>
    private val headerCategoryRef: Ref<UniElement?>
    constructor(headerLogoRef: Ref<UniElement?>, headerCategoryRef: Ref<UniElement?>){
        this.headerLogoRef = headerLogoRef
        this.headerCategoryRef = headerCategoryRef
    }
    override fun invoke(opacity: Number) {
        return GenPagesIndexHome.genHandleHeaderOpacityFn(headerLogoRef, headerCategoryRef, opacity)
    }
}

/*
 * A no-argument callback that passes the componentsMounted ref and the refs object to
 * GenPagesReadArticlePad.gen_showReadBeforeOption_fn.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class ShowReadBeforeOptionFn(private val componentsMounted: Ref<Boolean>, private val refs: Refs): Function0<Unit> {
    override fun invoke() {
        return GenPagesReadArticlePad.gen_showReadBeforeOption_fn(this.componentsMounted, this.refs)
    }
}

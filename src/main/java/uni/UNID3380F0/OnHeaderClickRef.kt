/*
 * Forwards a header click with the current book id ref to GenPagesReadClassicPad.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref

class OnHeaderClickRef(private val currentBookId: Ref<String>) {
    operator fun invoke() {
        return GenPagesReadClassicPad.setupLambda136GenOnHeaderClickFn(currentBookId)
    }
}

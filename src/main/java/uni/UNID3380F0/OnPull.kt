/*
 * Zero-argument callable that holds a refresh function and a nullable ref to a ClListView
 * component. Invoking it calls GenPagesIndexWord's onPull function with both and returns that
 * call's UTSPromise, so callers can chain on its completion.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

class OnPull(private val refresh: Function1<UTSJSONObject, UTSPromise<Unit>>, private val listViewRef: Ref<GenUniModulesCoolUiComponentsClListViewClListView?>): Function0<UTSPromise<Unit>> {
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesIndexWord.`setup$lambda$61$gen_onPull_fn`(this.refresh, this.listViewRef)
    }
}

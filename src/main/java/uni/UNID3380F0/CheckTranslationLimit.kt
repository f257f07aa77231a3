/*
 * Adapts the translation-limit check into a one-argument function. The two refs are captured at
 * construction, and each call passes them with the given Boolean callback to
 * GenPagesReadClassicPad.setupGenCheckTranslationLimit, returning its promise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class CheckTranslationLimit : Function1<Function1<Boolean, Unit>, UTSPromise<Unit>> {
    private val hasCheckedTranslationLimit: Ref<Boolean>
    private val notVipVisible: Ref<Boolean>
    constructor(hasCheckedTranslationLimit: Ref<Boolean>, notVipVisible: Ref<Boolean>) {
        this.hasCheckedTranslationLimit = hasCheckedTranslationLimit
        this.notVipVisible = notVipVisible
    }
    override operator fun invoke(p1: Function1<Boolean, Unit>): UTSPromise<Unit> {
        return GenPagesReadClassicPad.setupGenCheckTranslationLimit(hasCheckedTranslationLimit, notVipVisible, p1)
    }
}

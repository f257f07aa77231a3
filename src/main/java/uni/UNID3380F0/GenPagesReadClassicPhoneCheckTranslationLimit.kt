/*
 * Binds the two refs into a closure that hands each onChecked handler to
 * GenPagesReadClassicPhone.checkTranslationLimit and returns its promise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

fun classicPhoneCheckTranslationLimit(hasCheckedTranslationLimit: Ref<Boolean>, notVipVisible: Ref<Boolean>): (onChecked: (isAllowed: Boolean) -> Unit) -> UTSPromise<Unit> {
    // Every call reuses the same captured Ref objects.
    return fun(onChecked: (isAllowed: Boolean) -> Unit): UTSPromise<Unit> {
        return GenPagesReadClassicPhone.checkTranslationLimit(hasCheckedTranslationLimit, notVipVisible, onChecked);
    }
    ;
}

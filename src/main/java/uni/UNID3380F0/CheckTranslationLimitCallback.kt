package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Wraps gen_checkTranslationLimit_fn as a function of a (Boolean) -> Unit result callback; the
 * captured refs are the caller's own objects, so writes through them reach the caller.
 */
internal class CheckTranslationLimitCallback(private val hasCheckedTranslationLimit: Ref<Boolean>, private val currentArticleStatus: Ref<Number>, private val notVipVisible: Ref<Boolean>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_checkTranslationLimit_fn", "setup\$lambda\$211\$gen_checkTranslationLimit_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/functions/Function1;)Lio/dcloud/uts/UTSPromise;", 0), Function1<(Boolean) -> Unit, UTSPromise<Unit>> {
    override fun invoke(p1: (Boolean) -> Unit): UTSPromise<Unit> {
        return GenPagesReadArticlePad.`setup$lambda$211$gen_checkTranslationLimit_fn`(this.hasCheckedTranslationLimit, this.currentArticleStatus, this.notVipVisible, p1);
    }
}

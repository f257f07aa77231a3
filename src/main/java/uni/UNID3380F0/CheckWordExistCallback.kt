package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Forwards the word and the captured isWordInBook ref to gen_checkWordExist_fn; nothing is
 * returned.
 */
internal class CheckWordExistCallback(private val isWordInBook: Ref<String>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_checkWordExist_fn", "setup\$lambda\$211\$gen_checkWordExist_fn(Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(p1: String) {
        GenPagesReadArticlePad.`setup$lambda$211$gen_checkWordExist_fn`(this.isWordInBook, p1);
    }
}

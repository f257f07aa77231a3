package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * One-argument function object that forwards the word, with the captured isWordInBook ref and
 * checkWordExist function, to gen_addWord_fn.
 */
internal class AddWordCallback(private val isWordInBook: Ref<String>, private val checkWordExist: KFunction<Unit>) : FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_addWord_fn", "setup\$lambda\$211\$gen_addWord_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Ljava/lang/String;)V", 0), Function1<String, Unit> {
    override fun invoke(p1: String) {
        GenPagesReadArticlePad.`setup$lambda$211$gen_addWord_fn`(this.isWordInBook, this.checkWordExist, p1);
    }
}

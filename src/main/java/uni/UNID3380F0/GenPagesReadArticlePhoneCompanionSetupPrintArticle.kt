/*
 * Turns the three print option flags into a call to GenPagesReadArticlePhone.printArticle, passing
 * refs, the non-VIP popup flag and the current article refs with them.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

// Function reference to the page's article print routine.
internal class GenPagesReadArticlePhoneCompanionSetupPrintArticle (
    val refs: Refs,
    val notVipVisible: Ref<Boolean>,
    val currentArticleObj: Ref<ArticleDetail?>,
    val currentArticleId: Ref<String>
) : Function3<Boolean, Boolean, Boolean, UTSPromise<Unit>> {
    override fun invoke(includeMyWords: Boolean, includeTranslation: Boolean, includePictures: Boolean): UTSPromise<Unit> {
        // The flags follow the captured values in the order includeMyWords, includeTranslation,
        // includePictures, and the handler's promise is returned as is.
        return GenPagesReadArticlePhone.printArticle(this.refs, this.notVipVisible, this.currentArticleObj, this.currentArticleId, includeMyWords, includeTranslation, includePictures)
    }
}

/*
 * The unchecked cast assumes applyNewArticle accepts one ArticleDetail and returns a UTSPromise.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import kotlin.reflect.KFunction

// Applies the loaded article, then hides the loading indicator after a short delay.
@Suppress("UNCHECKED_CAST")
suspend fun setupGenGetArticleDetailFn1(applyNewArticle: KFunction<UTSPromise<Unit>>, newArticle: ArticleDetail): Number {
    (applyNewArticle as (ArticleDetail) -> UTSPromise<Unit>)(
        newArticle
    ).await()
    // The timer starts only after the await resumes, and its handle is returned.
    return setTimeout(fun(){
        hideLoading(null)
    }, 300)
}

/*
 * Opens the opinion result page straight from a route that carries the question and both opinions,
 * so no reading comes first, and checks what the page draws and where its button leads.
 */
package uni.UNID3380F0

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The opinion result shown after the after-reading opinion. */
class OpinionResultTest {
    @Test
    fun showsTheChangeAndMarksTheReviewDone() {
        val app = AppHarness().signedIn("opinion").start()
        // The question is URL-encoded in the route and shows decoded; afterOpinion 3 is drawn as
        // the checked Unsure radio, and rate 40 as 40%.
        val page = app.run("open /pages/read/article/opinion-result?id=a1&question=Do%20pets%20feel%20happy%3F&beforeOpinion=1&afterOpinion=3&rate=40")
        assertTrue(page, page.contains("text \"Do pets feel happy?\""))
        assertTrue(page, Regex("radio \"Unsure\" checked=true \\[7]").containsMatchIn(page))
        assertTrue(page, page.contains("\"40%\""))
        app.run("tap \"查看翻译和习题解析\"")
        // The button moves the article record to status 5 and goes home.
        assertEquals(5, app.server.userArticle(app.server.userForCode("opinion").id, "a1").status)
        assertEquals("pages/index/home", app.page())
        // An unchanged opinion shows no change block.
        val kept = app.run("open /pages/read/article/opinion-result?id=a2&beforeOpinion=2&afterOpinion=2&rate=10")
        assertFalse(kept, kept.contains("你阅读文章后改变了自己的观点。"))
    }
}

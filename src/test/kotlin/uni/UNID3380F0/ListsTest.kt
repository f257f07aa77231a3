/*
 * Tests the list pages for signed-in readers: the bookshelf with paging, category and read filters
 * and the book tab, the favourites list, and search. The reader's level is set on the server user
 * before start, and the lists are compared with what the server holds for that level. titles()
 * pulls English titles out of the dump. The logged helper returns only the log lines that a set of
 * commands produced, which is how page opens and toasts are checked.
 */
package uni.UNID3380F0

import io.dcloud.uniapp.extapi.`$emit`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bookshelf, favourites and search lists. */
class ListsTest {
    /**
     * The level is set on the server user before start, because the lists the server returns
     * depend on it.
     */
    private fun reader(code: String, level: String = "A1"): AppHarness {
        val app = AppHarness().signedIn(code)
        app.server.userForCode(code).level = level
        return app.start()
    }
    /**
     * Matches a quoted line that begins with a capital letter and is followed by a quoted line
     * containing a CJK character. An English title dumped just above its Chinese title, such as
     * "Tom Rides a Bike", is captured.
     */
    private fun titles(page: String): List<String> = Regex("\n\\s+\"([A-Z][^\"]+)\"\n\\s+\"[^\"]*[\\u4e00-\\u9fff]").findAll(page).map { it.groupValues[1] }.toList()
    private fun AppHarness.logged(vararg commands: String): List<String> { val m = host.log.size; run(*commands); return logSince(m) }

    @Test
    fun bookshelfPagesFiltersAndOpens() {
        val app = reader("shelf")
        val first = app.run("open /pages/index/bookshelf")
        // The shelf shows ten titles a page. Scrolling node 12, the list, to its bottom adds the
        // next ten.
        assertEquals(10, titles(first).size)
        assertTrue(first.contains("loadmore \"上拉加载更多\""))
        val more = app.run("scroll 12 bottom")
        assertEquals(20, titles(more).size)
        val nature = app.run("tap \"Nature\"")
        assertTrue(titles(nature).isNotEmpty())
        // The filtered count must match the server's A1 articles whose lower-case categories
        // contain "nature". Since the loadmore text reads "没有更多了", they all fit on one page.
        assertEquals(app.server.articlesAt("A1").count { "nature" in app.server.categoriesOf(it) }, titles(nature).size)
        assertTrue(nature.contains("loadmore \"没有更多了\""))
        // Signed in, the read filter lists only what this reader has read.
        app.server.userArticle(app.server.userForCode("shelf").id, "a1").status = 2
        app.run("tap \"All\"", "tap \"筛选\"", "tap \"已读\"", "tap \"确定\"")
        assertEquals(listOf("My Cat Likes the Sun"), titles(app.host.show()))
        assertTrue(app.logged("tap \"My Cat Likes the Sun\"").contains("[page] /pages/read/article/phone"))
        assertEquals("a1", app.stored("articleId"))
        app.run("back")
        app.run("tap \"搜索\"")
        assertEquals("pages/index/search", app.page())
    }

    @Test
    fun moreFromHomeAndTheBookList() {
        val app = reader("books")
        app.run("tap \"More\"")
        assertEquals("pages/index/bookshelf", app.page())
        // tabName "book" is passed through router-params. Opening home and then the shelf again
        // makes the shelf read it and show the book tab.
        io.dcloud.uniapp.extapi.setStorageSync("router-params", io.dcloud.uts._uO("tabName" to "book"))
        val books = app.run("open /pages/index/home", "open /pages/index/bookshelf")
        assertTrue(books, books.contains(app.server.books[0].get("titleEN").asString))
        val title = app.server.books[0].get("titleEN").asString
        val star = Regex("text icon=heart \\[(\\d+)]").find(books)!!.groupValues[1]
        assertTrue(app.logged("tap $star").contains("[toast] 已收藏"))
        // The favourite tap creates exactly one userBooks record, marked favourite. A second tap
        // on the same heart removes the mark.
        assertEquals(true, app.server.userBooks.values.single().favorite)
        assertTrue(app.logged("tap $star").contains("[toast] 已取消收藏"))
        // The book's page: its details, its author and its chapters.
        val book = app.run("tap \"$title\"")
        assertEquals("pages/detail/book", app.page())
        // The seed book has two chapters. "龟兔赛跑" opens the first of them in the phone reader.
        assertTrue(book, book.contains("\"共2章\""))
        assertTrue(book, book.contains("\"The Tortoise and the Hare\""))
        assertTrue(app.run("tap \"作者\"").contains("A storyteller of ancient Greece."))
        app.run("tap \"狐狸与葡萄\"")
        assertEquals("pages/read/classic/phone", app.page())
    }

    @Test
    fun refreshListDataReloadsTheShelf() {
        val app = reader("refresh")
        app.run("open /pages/index/bookshelf")
        // A deep copy keeps the first article's other fields. The new id, title and later
        // createdAt put it first in the list.
        app.server.articles.add(0, app.server.articles[0].deepCopy().apply { addProperty("id", "new1"); addProperty("titleEN", "Brand New Story"); addProperty("createdAt", "2030-01-01 00:00:00") })
        `$emit`("refresh-list-data")
        // The shelf is left and opened again so that the reloaded list is what gets dumped.
        val after = app.run("open /pages/index/home", "open /pages/index/bookshelf")
        assertEquals("Brand New Story", titles(after).first())
        // Each tab exits on a second back within two seconds.
        for (tab in listOf("word", "favorite", "bookshelf")) {
            // On each tab, the wait between the two backs lets the two-second window pass, so the
            // app must not exit.
            app.run("open /pages/index/$tab", "back", "wait 3000", "back")
            assertFalse(app.host.exited)
        }
        app.run("back", "back")
        assertTrue(app.host.exited)
    }

    @Test
    fun searchMarksTheKeywordAndPages() {
        val app = reader("search")
        // Node 2 is the search input. Confirming it while empty gives a toast and no search.
        assertTrue(app.logged("open /pages/index/search", "confirm 2").contains("[toast] 请输入搜索内容"))
        val found = app.run("input 2 lighthouse", "confirm 2")
        // The keyword is set apart in the title, in the title's own case.
        assertTrue(found, Regex("text \"The Old \"\n\\s+text \"Lighthouse\"").containsMatchIn(found) || found.contains("text \"Lighthouse\""))
        assertTrue(found, found.contains("古老的灯塔"))
        assertTrue(app.logged("tap \"古老的灯塔\"").contains("[page] /pages/read/article/phone"))
        app.run("back")
        val none = app.run("tap 3")
        assertFalse(none, none.contains("古老的灯塔"))
    }

    @Test
    fun favouritesListTheReadersArticles() {
        val app = reader("fav")
        val id = app.server.userForCode("fav").id
        // Both records are marked favourite on the server before the page loads.
        for (a in listOf("a1", "a2")) app.server.userArticle(id, a).apply { favorite = true }
        val page = app.run("open /pages/index/favorite")
        // The regex takes the text dumped right after each cover image. The list is expected in
        // this order: a2's title before a1's.
        assertEquals(listOf("A Day at the Market", "My Cat Likes the Sun"), Regex("image src=[^\n]+\n\\s+\"([^\"]+)\"").findAll(page).map { it.groupValues[1] }.toList())
        assertTrue(app.logged("tap \"My Cat Likes the Sun\"").contains("[page] /pages/read/article/phone"))
    }
}

/*
 * Calls the router, storage and request helpers directly against one started returning-guest
 * harness. Each test advances the host loop, with wait or HostLoop.runFor, so navigation, replies
 * and expiry have happened before the asserts.
 */
package uni.UNID3380F0

import io.dcloud.uts.HostLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the first screens rest on: router query and params, storage expiry, the request envelope. */
class RulesTest {
    /**
     * Created for each test method, because JUnit 4 makes a new instance for each one.
     */
    private val app = AppHarness().returningGuest().start()

    @Test
    fun routerPutsQueryInTheUrlAndParamsInStorage() {
        router.push(PushOptions(path = "/pages/common/webview", query = _uO("url" to "a%20b", "title" to "T"), params = _uO("id" to "7")))
        app.run("wait 100")
        assertEquals("/pages/common/webview", router.path())
        // The query value comes back as given, still percent-encoded.
        assertEquals("a%20b", router.query()["url"])
        // The params come back through router.params().
        assertEquals("7", router.params()["id"])
        // A tab page is reached by switchTab whatever mode is asked for; back on one page goes home.
        router.push(PushOptions(path = "/pages/index/home", mode = "navigateTo"))
        app.run("wait 100")
        assertEquals("/pages/index/home", router.path())
    }

    @Test
    fun storageExpiresAfterItsSeconds() {
        storage.set("k", "v", 60)
        assertFalse(storage.isExpired("k"))
        HostLoop.runFor(60_000)
        // Advancing exactly the 60 seconds is enough for the key to count as expired.
        assertTrue(storage.isExpired("k"))
        // A key that was never set also counts as expired.
        assertTrue(storage.isExpired("never-set"))
        storage.remove("k")
        assertNull(storage.get("k"))
    }

    @Test
    fun requestResolvesDataAndRejectsWithTheServersMessage() {
        var data: Any? = null
        request(RequestOptions__1("/api/Home/SystemOption")).then(fun(res: Any?) { data = res })
        var error: Any? = null
        request(RequestOptions__1("/api/User/Update", "POST", _uO("level" to "B1"))).`catch`(fun(err: Any) { error = err })
        var missing: Any? = null
        request(RequestOptions__1("/api/No/Such")).`catch`(fun(err: Any) { missing = err })
        // All three requests are waiting before this single wait, which lets each of them settle.
        app.run("wait 100")
        assertEquals(true, (data as UTSJSONObject)["showArticleInfo"])
        // A returning guest is not signed in, so the update is rejected with the server's message.
        assertEquals("未登录", (error as UTSJSONObject)["msg"])
        // An unknown route rejects with code 404 in the error object.
        assertEquals(404, ((missing as UTSJSONObject)["code"] as Number).toInt())
        val mark = app.host.log.size
        // The toast shows the msg field of the rejected error.
        formatErrorToast(error)
        assertTrue(app.logSince(mark).contains("[toast] 未登录"))
    }
}

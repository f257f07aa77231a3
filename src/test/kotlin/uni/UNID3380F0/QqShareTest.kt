package uni.UNID3380F0

import android.app.Activity
import com.tencent.tauth.Tencent
import io.dcloud.uts.HostLoop
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.laoqianjunziQq.QqBridgeFailure
import uts.sdk.modules.laoqianjunziQq.QqBridgeInitializeOptions
import uts.sdk.modules.laoqianjunziQq.QqBridgeReadyResult
import uts.sdk.modules.laoqianjunziQq.QqBridgeShareOptions
import uts.sdk.modules.laoqianjunziQq.QqBridgeShareResult
import uts.sdk.modules.laoqianjunziQq.getQqBridge

/** The footer's QQ share (RD24) through the QQ module, with an Android Activity handed to the host. */
@RunWith(RobolectricTestRunner::class)
class QqShareTest {
    @Test
    fun shareToQqReachesTheSdk() {
        UTSAndroid.hostActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val log = ArrayList<String>()
        // As the footer does on mount: consent, then initialize with the app's QQ app id.
        val qqBridge = getQqBridge()
        qqBridge.setPrivacyConsent(true)
        qqBridge.initialize(QqBridgeInitializeOptions(config.qqAppId, config.universalLink, fun(result: QqBridgeReadyResult){ log.add("ready") },
            fun(failure: QqBridgeFailure){ log.add("init failed " + failure.errMsg) }, fun(res: Any?){}))
        // As its shareArticle(2) does: a link share (mode 3) to a QQ friend (scene 0) with the thumbnail address.
        val thumbUrl = config.baseUrl + "/api/Article/GetThumbnail?id=42"
        qqBridge.share(QqBridgeShareOptions(3, 0, "趣味自然科普分享", "标题\nTitle", thumbUrl, thumbUrl, null, null, "https://fitread.example/a/42",
            null, null, null, null, null, fun(result: QqBridgeShareResult){ log.add("shared") }, fun(err: Any?){ log.add("share failed") }, fun(res: Any?){}))
        HostLoop.runFor(0)

        assertEquals(listOf("ready", "shared"), log)
        val share = Tencent.shares.single()
        assertEquals("qq", share.target)
        assertEquals(mapOf("title" to "趣味自然科普分享", "summary" to "标题\nTitle", "req_type" to 1,
            "targetUrl" to "https://fitread.example/a/42", "imageUrl" to thumbUrl), share.params)
    }
}

/** Without an Activity (the plain JVM), the QQ module reports that it cannot initialize, and a share is refused. */
class QqShareNoActivityTest {
    @Test
    fun withoutActivityInitializeAndShareFail() {
        val failures = ArrayList<QqBridgeFailure>()
        val qqBridge = getQqBridge()
        qqBridge.setPrivacyConsent(true)
        qqBridge.initialize(QqBridgeInitializeOptions(config.qqAppId, config.universalLink, fun(result: QqBridgeReadyResult){},
            fun(failure: QqBridgeFailure){ failures.add(failure) }, fun(res: Any?){}))
        qqBridge.share(QqBridgeShareOptions(3, 0, "t", "d", null, null, null, null, "https://fitread.example/a/1",
            null, null, null, null, null, fun(result: QqBridgeShareResult){}, fun(err: Any?){ failures.add(err as QqBridgeFailure) }, fun(res: Any?){}))

        assertEquals(listOf<Number>(102, 102), failures.map { it.errCode })
        assertEquals(listOf("未获取到当前 Activity，无法完成初始化", "插件尚未完成初始化"), failures.map { it.errMsg })
        assertTrue(Tencent.shares.isEmpty())
    }
}

/*
 * Runs under Robolectric with a real Activity set as the host. It asks for the camera permission
 * with a reason and checks that an alert titled 提示, with that reason as its message, is open
 * during the request. HostLoop.runFor(0) then lets the queued work run. Afterwards the callback
 * has reported all granted exactly once, and the notice is closed.
 */
package uni.UNID3380F0

import android.app.Activity
import io.dcloud.uts.HostLoop
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts._uA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import uts.sdk.modules.xxXXPermissions.xxPermissions

/** While permissions are asked (the avatar's camera and album), the notice with the reason shows in the Activity, and goes with the answer. */
@RunWith(RobolectricTestRunner::class)
class PermissionNoticeTest {
    @Test
    fun noticeShowsWhilePermissionsAreAsked() {
        UTSAndroid.hostActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = ArrayList<Boolean>()
        val reason = "为了提供头像上传功能，我们需要获取您的相机和相册（存储）权限以选择或拍摄图片。"
        // Only the first callback records allGranted; the second is left empty.
        xxPermissions.requestSystemPermission(_uA("android.permission.CAMERA"), reason, fun(allGranted, _){ answers.add(allGranted) }, fun(_, _){})

        val notice = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(notice)
        assertTrue(notice.isShowing)
        assertEquals("提示", shadowOf(notice).title)
        assertEquals(reason, shadowOf(notice).message)
        HostLoop.runFor(0)
        assertEquals(listOf(true), answers)
        assertFalse(notice.isShowing)
    }
}

/*
 * Shows a top-anchored alert while a runtime permission request is pending and closes it when the
 * request completes. xxPermissionsInit registers both callbacks, tosTxt holds the message, and dog
 * keeps the open dialog for the completion callback to dismiss.
 */
package uts.sdk.modules.xxXXPermissions

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity

import io.dcloud.uniapp.extapi.createRequestPermissionListener
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray

import uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener

var tosTxt: String = ""

class dogType(var dog: AlertDialog? = null)

val dog: dogType = dogType()

fun xxPermissionsInit() {
	val listener = createRequestPermissionListener() as RequestPermissionListener
	listener.onConfirm({ permissions: UTSArray<String> ->
		if(tosTxt != ""){
			dog.dog = showAlertDialog("提示", tosTxt);
		}else{
			tosTxt = "将向您申请权限，您同意后我们将继续。";
			dog.dog = showAlertDialog("提示", "将向您申请权限，您同意后我们将继续。");
		}
	})
	listener.onComplete({ permissions: UTSArray<String> ->
		tosTxt = ""
		dog.dog?.dismiss()
	});
}
fun showAlertDialog(title:String, message:String): AlertDialog{
	// Throws if no uni activity is available.
	val alertDialog = AlertDialog.Builder(UTSAndroid.getUniActivity()!! as Context).setTitle(title).setMessage(message).create()
	val window = alertDialog.getWindow()!!
    window.setGravity(Gravity.TOP)
	alertDialog.show()
	return alertDialog
}

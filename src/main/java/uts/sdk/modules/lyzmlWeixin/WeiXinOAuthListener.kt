/*
 * Turns DiffDev OAuth events into UTSJSONObject messages sent to the authCallback that auth last
 * stored. The code field marks the stage: 0 when the QR image arrives, 1 once it is scanned, 2
 * when authorization ends.
 */
package uts.sdk.modules.lyzmlWeixin

import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import io.dcloud.uts._uO
import io.dcloud.uts.console
import java.util.Base64

open class WeiXinOAuthListener : OAuthListener {

	/**
	 * The raw image bytes become a data:image/png;base64 string under result.imgBase64Str.
	 */
	override fun onAuthGotQrcode(qrcodeImgPath: String?, imgBuf: ByteArray) {
		console.log("====onAuthGotQrcode====", qrcodeImgPath, imgBuf);
		if(authCallback != null){
			authCallback(_uO(
				"code" to 0,
				"msg" to "onAuthGotQrcode",
				"result" to _uO(
					"imgBase64Str" to "data:image/png;base64," +Base64.getEncoder().encodeToString(imgBuf)
				)
			));
		}
	}
	override fun onQrcodeScanned() {
		if(authCallback != null){
			authCallback(_uO(
				"code" to 1,
				"msg" to "onQrcodeScanned"
			));
		}
	}
	override fun onAuthFinish(authErrCode: OAuthErrCode, authCode: String?) {
		console.log("====onAuthFinish====", authErrCode, authCode);
	    // The default text (authorization terminated) covers any code not listed; for example, -4
	    // yields the cancelled message and -5 the timeout one.
	    var errMsg = "授权终止";
	    when(authErrCode.getCode()){
	      0 -> {
	        errMsg = "授权成功";
	      }
	      -4 -> {
	        errMsg = "取消授权";
	      }
	      -5 -> {
	        errMsg = "授权超时";
	      }
	      -1 -> {
	        errMsg = "发生异常";
	      }
	      -2 -> {
	        errMsg = "网络异常";
	      }
	      -3 -> {
	        errMsg = "解析异常";
	      }
      }
	  // The raw errCode and the possibly null authCode are passed through alongside the translated
	  // message.
	  if(authCallback != null){
	  		authCallback(_uO(
	  			"code" to 2,
	  			"msg" to "onAuthFinish",
				"result" to _uO(
					"authCode" to authCode,
					"errCode" to authErrCode.getCode(),
					"errMsg" to errMsg
				)
	  		));
	  }
	}
}

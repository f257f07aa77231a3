/*
 * Starts a WeChat DiffDev QR-code authorization. auth detaches any earlier session, saves the
 * caller's callback in authCallback, and starts with the shared WeiXinOAuthListener, which reports
 * through that callback. stopAuth only detaches.
 */
package uts.sdk.modules.lyzmlWeixin

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.OAuthListener
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console

val wxOAuthListener: OAuthListener = WeiXinOAuthListener();
/**
 * Overwritten by each auth call, so only the latest caller hears events; before any call it only
 * logs.
 */
var authCallback: (result: UTSJSONObject) -> Unit = { result: UTSJSONObject ->
  console.log("====authCallback====", result);
};
//授权
val auth: (WeiXinAuthParam, (result: UTSJSONObject) -> Unit) -> Unit = { weiXinAuthParam: WeiXinAuthParam, callback: (result: UTSJSONObject) -> Unit ->
  DiffDevOAuthFactory.getDiffDevOAuth().detach();
  authCallback = callback;
  DiffDevOAuthFactory.getDiffDevOAuth().auth(weiXinAuthParam.appId, weiXinAuthParam.scope, weiXinAuthParam.nonceStr, weiXinAuthParam.timeStamp, weiXinAuthParam.signature, wxOAuthListener);
};
//停止监听
val stopAuth: () -> Unit = {
	DiffDevOAuthFactory.getDiffDevOAuth().detach();
}

/*
 * Bridges QQ sign-in, profile reading, sharing and sign-out to the Tencent Android SDK, and
 * reports each outcome through the caller's success, fail and complete callbacks. initialize must
 * run first, because it stores the SDK agent that the other operations check before they use it.
 * signIn, share, readProfile and signOut save their options in a ticket field and create a new
 * relay object as the SDK listener. For signIn and share, bindActivityResult sends the host
 * activity's result through Tencent.onActivityResultData to that relay. Privacy consent is a
 * global SDK flag checked by initialize, signIn and share, and share builds its request Bundle
 * through populateShareBundle.
 */
package uts.sdk.modules.laoqianjunziQq

import android.content.Intent
import android.os.Bundle

import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

import io.dcloud.uts.numberEquals
import io.dcloud.uts.UTSAndroid

class AndroidQqPort : QqBridgePort {
	// ════════════════════════════════════════════════════════════════════
	//  共享单例 + 原生 SDK 实例（登录 / 信息 / 分享链路共用）
	// ════════════════════════════════════════════════════════════════════

	companion object {

		/**
		 * Created eagerly along with the companion object. Another AndroidQqPort instance would
		 * keep its own agent, tickets and relays, separate from this one.
		 */
		var shared: AndroidQqPort = AndroidQqPort()

	}

	// ─── 原生 SDK 入口 ───────────────────────────────────────────────────────────

	var sdkAgent: Tencent? = null

	// ─── 各步骤当前的调用参数 ──────────────────────────────────────────────────

	var signInTicket: QqBridgeSignInOptions? = null
	/**
	 * Each ticket holds only the latest call's options, so a second call overwrites the first.
	 * populateShareBundle reports failures through shareTicket, which is why share sets it before
	 * building the Bundle.
	 */
	var shareTicket: QqBridgeShareOptions? = null
	var profileTicket: QqBridgeProfileOptions? = null
	var signOutTicket: QqBridgeSignOutOptions? = null

	// ─── 三个原生回调转发器 ────────────────────────────────────────────────────

	private var signInRelay: AndroidSignInRelay? = null
	/**
	 * Each call replaces the stored relay, so only the newest relay object for each operation is
	 * referenced here.
	 */
	private var shareRelay: AndroidShareRelay? = null
	private var profileRelay: AndroidProfileRelay? = null

	// ════════════════════════════════════════════════════════════════════
	//  隐私协议
	// ════════════════════════════════════════════════════════════════════

	override fun hasPrivacyConsent(): Boolean {
		// Tencent.isPermissionNotGranted() 为真表示「未授予权限」，反之则已授予。
		// 此处取反以符合「hasPrivacyConsent」的语义。
		return !Tencent.isPermissionNotGranted();
	}

	/**
	 * Sets the SDK-wide flag that hasPrivacyConsent reads. It must be true before initialize,
	 * signIn or share can get past their first check.
	 */
	override fun setPrivacyConsent(consentGranted: Boolean) {
		Tencent.setIsPermissionGranted(consentGranted);
	}

	/** 判定 QQ 是否已安装。 */
	override fun isQqAvailable(): Boolean {
		// Returns false both when initialize has not run and when there is no current activity. So
		// false does not always mean QQ is missing.
		var sdkAgentRef = sdkAgent;
		if (sdkAgentRef == null) {
			return false;
		}
		var activityRef = UTSAndroid.getUniActivity();
		if (activityRef == null) {
			return false;
		}
		return sdkAgentRef.isQQInstalled(activityRef);
	}

	// ════════════════════════════════════════════════════════════════════
	//  初始化（创建原生 SDK 实例）
	// ════════════════════════════════════════════════════════════════════

	override fun initialize(options: QqBridgeInitializeOptions) {
		// 步骤一：校验隐私授权，未同意者直接返回
		if (!hasPrivacyConsent()) {
			// Code 203 is built without a message, while the activity failure below passes an
			// explicit text.
			var failure = QqBridgeFailureImpl(203);
			options.fail?.invoke(failure as QqBridgeFailure);
			options.complete?.invoke(failure as QqBridgeFailure);
			return;
		}

		// 步骤二：获取当前 Activity，为空则返回失败
		var activityRef = UTSAndroid.getUniActivity();
		if (activityRef == null) {
			var failure = QqBridgeFailureImpl(102, "未获取到当前 Activity，无法完成初始化");
			options.fail?.invoke(failure as QqBridgeFailure);
			options.complete?.invoke(failure as QqBridgeFailure);
			return;
		}

		// 步骤三：使用 ApplicationContext 创建原生 SDK 实例
		var agent = Tencent.createInstance(options.appKey, activityRef.getApplicationContext());
		sdkAgent = agent;

		var result: QqBridgeReadyResult = QqBridgeReadyResult();
		options.success?.invoke(result);
		options.complete?.invoke(result);
	}

	// ════════════════════════════════════════════════════════════════════
	//  登录：传入当前 Activity 发起原生登录
	// ════════════════════════════════════════════════════════════════════

	override fun signIn(options: QqBridgeSignInOptions) {
		// The ticket is stored before any check, so even a call that fails right away replaces the
		// previous sign-in options.
		signInTicket = options;

		// 步骤一：未同意隐私协议者直接返回
		if (!hasPrivacyConsent()) {
			var failure = QqBridgeFailureImpl(203) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤二：未初始化者直接返回
		if (sdkAgent == null) {
			var failure = QqBridgeFailureImpl(102) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤三：未安装 QQ 者回调 fail
		if (!isQqAvailable()) {
			// isQqAvailable also fails when there is no activity, so a missing activity is
			// reported here as 101. The 102 check below fires only if the activity disappears
			// between the two lookups.
			var failure = QqBridgeFailureImpl(101) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤四：校验当前 Activity 存在
		var activityRef = UTSAndroid.getUniActivity();
		if (activityRef == null) {
			var failure = QqBridgeFailureImpl(102, "未获取到当前 Activity，无法发起登录") as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤五：创建原生登录回调转发器
		var freshRelay = AndroidSignInRelay();
		signInRelay = freshRelay;
		// The binding must happen before login so the SDK's activity result reaches this relay.
		// Only one result handler exists at a time, so this replaces any handler bound by an
		// earlier signIn or share.
		bindActivityResult(listener = freshRelay);

		// 步骤六：发起原生登录（scope 以逗号分隔）
		sdkAgent!!.login(activityRef, "get_user_info,get_simple_userinfo", freshRelay);
	}

	// ════════════════════════════════════════════════════════════════════
	//  读个人信息：发送 GET 请求 get_user_info 读出资料
	// ════════════════════════════════════════════════════════════════════

	override fun readProfile(options: QqBridgeProfileOptions) {
		profileTicket = options;

		// Android 原生资料请求不依赖 Activity，仅依赖登录态，故此仅校验登录态一项
		if (sdkAgent == null || !sdkAgent!!.isSessionValid) {
			var failure = QqBridgeFailureImpl(301) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 创建原生资料请求回调转发器
		var freshRelay = AndroidProfileRelay();
		profileRelay = freshRelay;

		// 发送 GET 请求 get_user_info 读出资料（第三参为请求方式）
		sdkAgent!!.requestAsync("get_user_info", null, "GET", freshRelay);
	}

	// ════════════════════════════════════════════════════════════════════
	//  分享（QQ 好友 / QQ 空间）
	// ════════════════════════════════════════════════════════════════════

	override fun share(options: QqBridgeShareOptions) {
		shareTicket = options;

		// 步骤一：未同意隐私协议者直接返回
		if (!hasPrivacyConsent()) {
			var failure = QqBridgeFailureImpl(203) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤二：未初始化者直接返回
		if (sdkAgent == null) {
			var failure = QqBridgeFailureImpl(102) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤三：未安装 QQ 者回调 fail
		if (!isQqAvailable()) {
			var failure = QqBridgeFailureImpl(101) as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤四：校验当前 Activity 存在
		var activityRef = UTSAndroid.getUniActivity();
		if (activityRef == null) {
			var failure = QqBridgeFailureImpl(102, "未获取到当前 Activity，无法拉起分享") as QqBridgeFailure;
			options.fail?.invoke(failure);
			options.complete?.invoke(failure);
			return;
		}

		// 步骤五：组装原生分享参数，校验必填字段
		var requestBundle = Bundle();
		// On false, populateShareBundle has already called fail and complete through shareTicket,
		// so share only returns.
		var populated = populateShareBundle(options, requestBundle);
		if (!populated) {
			return;
		}

		// 步骤六：创建原生分享回调转发器
		var freshRelay = AndroidShareRelay();
		shareRelay = freshRelay;
		bindActivityResult(listener = freshRelay);

		// 步骤七：targetScene 为 0 分享到 QQ 好友，否则分享到 QQ 空间
		if (numberEquals(options.targetScene, 0)) {
			sdkAgent!!.shareToQQ(activityRef, requestBundle, freshRelay);
		} else {
			sdkAgent!!.shareToQzone(activityRef, requestBundle, freshRelay);
		}
	}

	// ════════════════════════════════════════════════════════════════════
	//  登出
	// ════════════════════════════════════════════════════════════════════

	override fun signOut(options: QqBridgeSignOutOptions) {
		// Success is always reported, even when the agent or activity is null and logout was
		// skipped.
		signOutTicket = options;

		// 清除本地会话
		var activityRef = UTSAndroid.getUniActivity();
		if (sdkAgent != null && activityRef != null) {
			sdkAgent!!.logout(activityRef);
		}

		var result: QqBridgeSignOutResult = QqBridgeSignOutResult();
		options.success?.invoke(result);
		options.complete?.invoke(result);
	}

	// ════════════════════════════════════════════════════════════════════
	//  内部辅助
	// ════════════════════════════════════════════════════════════════════

	// ─── 注册 Activity 结果回调（先注销旧回调，再注册新回调）──────────────────

	private fun bindActivityResult(listener: IUiListener) {
		if (androidQqActivityRelay != null) {
			// The old handler is removed first so that one activity result is not dispatched to
			// two listeners.
			UTSAndroid.offAppActivityResult(androidQqActivityRelay!!);
		}
		// The lambda captures this call's listener. It checks sdkAgent when the result arrives,
		// not when it is bound, and converts the Number codes to Int for the SDK.
		androidQqActivityRelay = fun(requestCode: Number, resultCode: Number, intent: Any?) {
			if (sdkAgent != null) {
				// 交给 Tencent.onActivityResultData 处理，结果回调到 listener
				Tencent.onActivityResultData(requestCode.toInt(), resultCode.toInt(), intent as Intent?, listener);
			}
		};
		UTSAndroid.onAppActivityResult(androidQqActivityRelay!!);
	}

	// ─── 组装分享参数到 Bundle（返回 false 时已回调 fail 与 complete） ──────────

	private fun populateShareBundle(options: QqBridgeShareOptions, requestBundle: Bundle): Boolean {
		// 标题必填，缺失时返回 401
		var headlineRef = options.headline;
		// An empty headline counts as missing, so "" fails with 401 just like null.
		if (headlineRef == null || (headlineRef as Any?) == null || headlineRef.length == 0) {
			var failure = QqBridgeFailureImpl(401) as QqBridgeFailure;
			shareTicket?.fail?.invoke(failure);
			shareTicket?.complete?.invoke(failure);
			return false;
		}

		// 非默认模式要求摘要
		if (numberEquals(options.shareMode, 0) || (options.summary != null && (options.summary as Any?) != null && options.summary!!.length > 0)) {
			// ok
		} else {
			// A summary is required unless shareMode is 0. This check runs before the
			// mode-specific ones, so shareMode 3 with no summary and no pageLink reports 404, not
			// 407.
			var failure = QqBridgeFailureImpl(404) as QqBridgeFailure;
			shareTicket?.fail?.invoke(failure);
			shareTicket?.complete?.invoke(failure);
			return false;
		}

		// 标题
		requestBundle.putString("title", options.headline!!);
		// 摘要可选
		if (options.summary != null && (options.summary as Any?) != null) {
			// Only null is skipped here, so an empty summary in mode 0 is still put into the
			// Bundle.
			requestBundle.putString("summary", options.summary!!);
		}

		// 默认模式
		if (numberEquals(options.shareMode, 0)) {
			// Mode 0 uses req_type 1, but this method sets no targetUrl for it.
			requestBundle.putInt("req_type", 1);
		}

		// 图片模式：需提供本地图片
		if (numberEquals(options.shareMode, 1)) {
			if (options.localImage != null && (options.localImage as Any?) != null && options.localImage!!.length > 0) {
				// The image mode uses req_type 5, and the local path is converted to an absolute
				// path before it is stored.
				requestBundle.putInt("req_type", 5);
				requestBundle.putString("imageLocalUrl", UTSAndroid.convert2AbsFullPath(options.localImage!!));
			} else {
				var failure = QqBridgeFailureImpl(402) as QqBridgeFailure;
				shareTicket?.fail?.invoke(failure);
				shareTicket?.complete?.invoke(failure);
				return false;
			}
		}

		// 视频模式
		if (numberEquals(options.shareMode, 2)) {
			// 以 targetUrl 方式分享视频链接
			if (options.videoLink != null && (options.videoLink as Any?) != null && options.videoLink!!.length > 0) {
				// Video and link modes build the same req_type 1 with targetUrl. They differ only
				// in which option they read and in the error code: 406 for video, 407 for link.
				requestBundle.putInt("req_type", 1);
				requestBundle.putString("targetUrl", options.videoLink!!);
			} else {
				var failure = QqBridgeFailureImpl(406) as QqBridgeFailure;
				shareTicket?.fail?.invoke(failure);
				shareTicket?.complete?.invoke(failure);
				return false;
			}
		}

		// 链接模式
		if (numberEquals(options.shareMode, 3)) {
			if (options.pageLink != null && (options.pageLink as Any?) != null && options.pageLink!!.length > 0) {
				requestBundle.putInt("req_type", 1);
				requestBundle.putString("targetUrl", options.pageLink!!);
			} else {
				var failure = QqBridgeFailureImpl(407) as QqBridgeFailure;
				shareTicket?.fail?.invoke(failure);
				shareTicket?.complete?.invoke(failure);
				return false;
			}
		}

		// 音乐模式
		if (numberEquals(options.shareMode, 4)) {
			if (options.musicLink != null && (options.musicLink as Any?) != null && options.musicLink!!.length > 0) {
				// Music uses req_type 2, with the link stored under audio_url.
				requestBundle.putInt("req_type", 2);
				requestBundle.putString("audio_url", options.musicLink!!);
			} else {
				var failure = QqBridgeFailureImpl(408) as QqBridgeFailure;
				shareTicket?.fail?.invoke(failure);
				shareTicket?.complete?.invoke(failure);
				return false;
			}
		}

		// 可选预览图路径
		if (options.previewImage != null && (options.previewImage as Any?) != null && options.previewImage!!.length > 0) {
			// The preview image applies in every mode, and its path is converted the same way as
			// the local image.
			requestBundle.putString("imageUrl", UTSAndroid.convert2AbsFullPath(options.previewImage!!));
		}
		// A shareMode outside 0 to 4 also reaches this line, with only title, summary and preview
		// set and no req_type.
		return true;
	}

}

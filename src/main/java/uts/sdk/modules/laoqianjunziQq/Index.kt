/*
 * Holds the module's shared top-level values. These are a hook for forwarding activity results,
 * the error subject and the default message table read by QqBridgeFailureImpl, and getQqBridge,
 * which returns AndroidQqPort.shared typed as a QqBridgePort.
 */
package uts.sdk.modules.laoqianjunziQq

import android.content.Intent

import io.dcloud.uts.Map
import io.dcloud.uts._uA

/**
 * Starts as null. Its arguments are an activity result's request code, result code and intent.
 */
var androidQqActivityRelay: ((Int, Int, Intent?) -> Unit)? = null

val qqBridgeErrorSubject: String = "laoqianjunzi-qq";

// Default error messages keyed by error code
val qqBridgeErrorMessages: Map<Number, String> = Map<Number, String>(_uA(
    _uA(101, "当前设备未安装 QQ 客户端"),
    _uA(102, "插件尚未完成初始化"),
    _uA(201, "用户取消了当前操作"),
    _uA(202, "QQ 授权流程执行失败"),
    _uA(203, "用户尚未同意隐私授权"),
    _uA(204, "网络状态异常"),
    _uA(301, "读取 QQ 用户资料失败"),
    _uA(401, "分享标题不能为空"),
    _uA(402, "图片分享缺少本地图片路径"),
    _uA(403, "分享资源读取失败"),
    _uA(404, "当前分享类型缺少摘要信息"),
    _uA(405, "当前平台要求提供预览图"),
    _uA(406, "视频分享缺少视频地址"),
    _uA(407, "网页分享缺少页面地址"),
    _uA(408, "音乐分享缺少音频地址"),
    _uA(501, "鸿蒙分享缺少业务载荷"),
    _uA(502, "鸿蒙分享缺少时间戳"),
    _uA(503, "鸿蒙分享缺少随机数"),
    _uA(504, "鸿蒙分享缺少签名串"),
    _uA(505, "鸿蒙平台当前仅支持文本与图片分享"),
    _uA(801, "当前平台仅提供占位实现"),
    _uA(999, "发生了未归类的异常"),
))

val getQqBridge = fun(): QqBridgePort {
    return AndroidQqPort.shared;
}

// Stand-in for the uni-app x runtime (not the real one): uni.createRequestPermissionListener.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniCreateRequestPermissionListener.RequestPermissionListener

fun createRequestPermissionListener(): RequestPermissionListener =
    RequestPermissionListener().also { RequestPermissionListener.listeners.add(it) }

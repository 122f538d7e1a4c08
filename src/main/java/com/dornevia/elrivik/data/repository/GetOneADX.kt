/*
 * Builds a nested request body for one ad slot and posts it through the API service's getAdx call.
 * The body holds an impression list, device parameters, app identity and version, an sdk block and
 * a fixed "ver". The request runs in an async child of coroutineScope and is awaited immediately,
 * so the call returns only when the request has finished, and a failure surfaces from the await.
 */
package com.dornevia.elrivik.data.repository

import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.bean.ad.ADX
import com.dornevia.elrivik.ext.buildDeviceParams
import com.dornevia.elrivik.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.UUID

suspend fun getOneADX(adxId: String, slotId: String): ApiResponse<ADX> = coroutineScope {
    val adx = async {
        val body = HashMap<String, Any>()
        body.apply {
            put("id", adxId)
            // Exactly one impression is sent, tagged with a fresh random imp_id so each request
            // carries a different value.
            put("imps", arrayListOf(HashMap<String, String>().apply {
                put("imp_id", UUID.randomUUID().toString())
                put("slot_id", slotId)
            }))
            put("device", buildDeviceParams())
            put("app", HashMap<String, String>().apply {
                // The app_id is read from the host app's manifest metadata under the
                // KBL_SDK_PARTNER_ID key.
                put("app_id", ELRIVIK.instance.getMetaData("KBL_SDK_PARTNER_ID"))
                put("bundle", ELRIVIK.instance.context.packageName)
                val context = ELRIVIK.instance.context
                // Falls back to 0 when the host package cannot be resolved
                var versionCode = 0
                try {
                    versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // The version code is sent as text; for example, versionCode 42 becomes "42".
                put("app_ver", versionCode.toString())
                put("app_name", AppUtils.getAppName())
            })
            put("sdk", HashMap<String, String>().apply {
                // The sdk id is a new random UUID on every call, not a stored identifier.
                put("id", UUID.randomUUID().toString())
            })
            put("ver", "1.0")
        }
        getApiService().getAdx(body)
    }
    adx.await()
}

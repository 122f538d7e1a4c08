package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.enums.Platform
import com.dornevia.mvvm.ext.util.toJson
import com.ut.device.UTDevice

object DeepLinkOpener {

    /**
     * 通过跳转链接打开淘宝APP
     */
    fun openTbOpenPage(activity: Activity, jumpUrl: String?) {
        // The utdid is logged here and is also sent below as the utdid query parameter.
        val utdid = UTDevice.getUtdid(activity)
        LogUtils.d("UTDevice", utdid)

        val baseUrl = "tbopen://m.taobao.com/tbopen/index.html"
        // appendQueryParameter percent-encodes each value, so jumpUrl and the JSON in params each
        // stay a single query value.
        val uri = Uri.parse(baseUrl).buildUpon().apply {
            appendQueryParameter("h5Url", jumpUrl)
            appendQueryParameter("backURL", "http://sampleapp.example")
            appendQueryParameter("visa", "")
            appendQueryParameter("appName", EncodeUtils.htmlDecode("示例应用_新闻阅读").toString())
            appendQueryParameter("v", "4.0.0")
            appendQueryParameter("utdid", utdid)
            appendQueryParameter("module", "h5")
            appendQueryParameter("action", "ali.open.nav")
            appendQueryParameter("appkey", "YOUR_APP_KEY")
            appendQueryParameter("bc_fl_src", "bc_ultimate_android")
            appendQueryParameter("packageName", "com.example.newsreader")
            appendQueryParameter("source", "alsl")
            appendQueryParameter("bootImage", "0")
            appendQueryParameter("sdkName", "linkPartner")
            // params holds the map below turned into a JSON object string by toJson.
            appendQueryParameter(
                "params", mapOf(
                    "umpChannel" to "1-YOUR_APP_KEY",
                    "itemId" to "641763860973",
                    "u_channel" to "1-YOUR_APP_KEY",
                    "sdk_version" to "5.0.0.13",
                    "bcLinkCode" to "0"
                ).toJson()
            )
        }.build()
        // Off the main thread, openTbOpenPage returns before the intent is started; on the main
        // thread runOnUiThread runs the block at once.
        activity.runOnUiThread {
            startViewIntent(uri, activity)
        }
    }

    /**
     * Any Throwable is swallowed, for example when no installed app handles the scheme, so the
     * caller never sees a failure.
     */
    private fun startViewIntent(uri: Uri, activity: Activity) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // With CLEAR_TOP plus NEW_TASK the target opens in its own task, and any instance of
            // it already in that task is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Throwable) {
        }
    }

    /**
     * Returns false for a null or empty link and when elrivik routing throws. The Douyin market
     * branch always returns true. The generic branch returns true unless startActivity throws,
     * even when activity is null and nothing starts.
     */
    fun openDeepLink(activity: Activity?, link: String?, via: Platform = Platform.TAOBAO): Boolean {
        if (TextUtils.isEmpty(link)) {
            return false
        }
        val uri = Uri.parse(link)
        val scheme = uri.scheme?.lowercase()
        if ("elrivik" == scheme) {
            try {
                // 从 link = "elrivik://commodity-detail?commodity_id=1111&a=aaa&platform=eleme" 中取出 path = "/elrivik/commodity-detail"
                val path = Uri.parse(link).buildUpon().clearQuery().toString().replace("elrivik://", "/elrivik/")
                // Missing or unparsable query values fall back to "" or 0. For example,
                // live_id=abc gives liveId 0 and no anchor_id gives anchorId 0.
                val postcard = ARouter.getInstance().build(path)
                    .withString("commodityId", uri.getQueryParameter("commodity_id") ?: "")
                    .withLong("liveId", uri.getQueryParameter("live_id")?.toLongOrNull() ?: 0)
                    .withInt("anchorId", uri.getQueryParameter("anchor_id")?.toIntOrNull() ?: 0)
                    .withString("subsidy_id", uri.getQueryParameter("subsidy_id") ?: "")
                    .withBoolean("full_screen", true)
                    .withTransition(R.anim.kbl_sdk_slide_in_right, R.anim.kbl_sdk_slide_out_left)
                // With an activity the route starts from it, and the transition animations can
                // apply; without one, ARouter navigates with no caller context.
                if (activity != null) {
                    postcard.navigation(activity)
                } else {
                    postcard.navigation()
                }
                return true

            } catch (e: Exception) {
                LogUtils.e(e)
            }
        } else if (Platform.DOUYIN == via && !AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
            // 未安装抖音时跳转应用市场详情页
            val appPkg = "com.ss.android.ugc.aweme"
            val marketPkg: String? = null
            try {
                if (!TextUtils.isEmpty(appPkg)) {
                    val detailUri = Uri.parse("market://details?id=$appPkg")
                    val intent = Intent(Intent.ACTION_VIEW, detailUri)
                    if (!TextUtils.isEmpty(marketPkg)) {
                        intent.setPackage(marketPkg)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // With a null activity nothing starts here, but the branch still reports
                    // success.
                    activity?.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        } else {
            // Every link that is not elrivik reaches this branch unless via is DOUYIN and Douyin
            // is missing. With the default TAOBAO platform that Douyin test never matches.
            try {
                // Any scheme other than elrivik, e.g. https, lands here and goes to whichever app
                // handles it.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity?.startActivity(intent)
                return true
            } catch (_: Throwable) {
            }
        }
        return false
    }
}

package example.host

import android.app.Application
import android.content.Context
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.util.ELRIVIKConfig

/**
 * The shortest host: inits the SDK against the server named by the setting elrivik.serverUrl
 * (the SDK's default server when unset). Its partner id and key are the meta-data in
 * example/AndroidManifest.xml.
 */
class ExampleHostApp : Application() {

    override fun onCreate() {
        super.onCreate()
        registerRoutes()
        val config = ELRIVIKConfig()
        System.getProperty("elrivik.serverUrl")?.let { config.setServerUrl(it) }
        ELRIVIK.init(this, config)
    }

    /**
     * A host's build puts the SDK's ARouter route classes in its dex files, which ARouter.init
     * scans (the SDK's and ARouter's own). A JVM host has no dex, so it hands ARouter the same class list through the route-map
     * cache ARouter reads when the app version is unchanged.
     */
    private fun registerRoutes() {
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", listOf("elrivik", "arouterapi").flatMap {
                listOf("Root", "Providers").map { kind -> "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$it" }
            }.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", @Suppress("DEPRECATION") info.versionCode)
            .commit()
    }
}

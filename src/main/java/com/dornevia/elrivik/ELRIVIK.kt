/*
 * Builds the process-wide SDK object whose constructor runs the startup sequence in order: MMKV,
 * the view model store with the shared EventViewModel and AppViewModel, LoadSir callbacks, the
 * global Coil loader, AutoSize design dimensions, asynchronous ARouter setup, and an asynchronous
 * ad-settings request that initialises KsAdSDK. Each step is timed with logStep, which logs the
 * time since startTime and since lastCheckpoint and then moves the checkpoint forward.
 * Asynchronous callbacks call logDuration with their own start time instead. The companion's init
 * builds the object only in the main process; the host then sets channel, oaid, schemeUrl and
 * webViewAction on the instance.
 */
package com.dornevia.elrivik

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.net.SslManager
import coil.Coil
import coil.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.dornevia.elrivik.data.model.bean.ad.AdSettingChild
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.event.AppViewModel
import com.dornevia.elrivik.event.EventViewModel
import com.dornevia.elrivik.util.ELRIVIKConfig
import com.dornevia.elrivik.widget.loadCallBack.EmptyCallback
import com.dornevia.elrivik.widget.loadCallBack.ErrorCallback
import com.dornevia.elrivik.widget.loadCallBack.LoadingCallback
import com.dornevia.mvvm.base.Ktx
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.launch
import com.dornevia.mvvm.ext.request
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmField
import me.jessyan.autosize.AutoSizeConfig
import okhttp3.OkHttpClient
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The instance lives in a static companion field for the whole process and holds the Application,
 * so the static-field lint check is silenced.
 */
@SuppressLint("StaticFieldLeak")
class ELRIVIK(private val app: Application, sdkConfig: ELRIVIKConfig?) : ViewModelStoreOwner {

    /** 初始化开始时间、上一阶段结束时间 **/
    private var startTime = 0L
    /**
     * This value moves forward on every logStep. Asynchronous callbacks never use it, so that
     * their timings do not disturb it.
     */
    private var lastCheckpoint = 0L

    fun logStep(name: String) {
        logDuration(name, startTime, lastCheckpoint)
        lastCheckpoint = SystemClock.elapsedRealtime()
    }

    /**
     * With start=1000, checkpoint=1200 and now=1250, this logs a total of 250ms and a step of
     * 50ms. The step label is the text after the last "_": "END_INIT_MMKV: " gives "MMKV: ", and a
     * name without "_" is used whole.
     */
    fun logDuration(name: String, start: Long, checkpoint: Long) {
        val currentTime = SystemClock.elapsedRealtime()
        val totalDuration = currentTime - start
        val lastDuration = currentTime - checkpoint
        LogUtils.d("APP_INIT_TIME", "$name  $currentTime", "TOTAL DURATION: ${totalDuration}ms", "TIME OF ${name.substring(name.lastIndexOf("_") + 1)}: ${lastDuration}ms")
    }

    @Keep
    companion object {
        @Keep
        lateinit var instance: ELRIVIK

        /**
         * Serializes concurrent calls. Each call in the main process still builds a new ELRIVIK.
         */
        @Synchronized
        fun init(app: Application, sdkConfig: ELRIVIKConfig? = null) {
            // In any other process nothing is built, so reading instance or the view model fields
            // there throws UninitializedPropertyAccessException. Ktx.app is assigned before the
            // constructor, so it is already set throughout the startup sequence.
            if (ProcessUtils.isMainProcess()) {
                Ktx.app = app
                instance = ELRIVIK(app, sdkConfig)
            }
        }

        /**
         * Both fields are assigned from the constructor, not from init itself.
         */
        lateinit var eventViewModelInstance: EventViewModel
        lateinit var appViewModelInstance: AppViewModel
    }

    /**
     * The value is evaluated on first access and may be null when init was called without a
     * config.
     */
    val config by lazy { sdkConfig }

    val context: Context get() = app

    /* ========API========  */

    var channel = ""

    @JvmField
    var sdkVersion = ""

    /** 设备OAID，由宿主设置，随设备参数上报 **/
    var oaid: String? = null

    /** 宿主承接网页地址的ARouter路由，携带参数 "url" **/
    var schemeUrl: String? = null

    private var modelStore: ViewModelStore

    override val viewModelStore: ViewModelStore
        get() = modelStore

    private var viewModelFactory: ViewModelProvider.Factory? = null

    /**
     * The factory is created once and reused. Each call returns a new provider over the same
     * modelStore, so asking twice for one class yields the same ViewModel.
     */
    fun getViewModelProvider(): ViewModelProvider {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
        return ViewModelProvider(this, viewModelFactory as ViewModelProvider.Factory)
    }

    /**
     * Returns "" when the meta-data bundle is missing, the key is absent or the package lookup
     * fails. Any value type is converted with toString, so an integer entry of 5 becomes "5".
     */
    fun getMetaData(name: String): String {
        try {
            val applicationInfo: ApplicationInfo = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA) ?: return ""
            return applicationInfo.metaData?.get(name)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.d("ELRIVIK", e)
        }
        return ""
    }

    /**
     * 目标地址外部跳转链接接入点
     */
    var webViewAction: (url: String) -> Boolean = { false }

    // Declared before init, which launches on it.
    private val sdkViewModel = BaseViewModel()

    init {
        //打印当前初始化开始时间、总耗时、时间点
        startTime = SystemClock.elapsedRealtime()
        lastCheckpoint = startTime
        LogUtils.d("APP_INIT_TIME", startTime)
        LogUtils.getConfig().setGlobalTag("ELRIVIK")
        //初始化配置
        MMKV.initialize(app, app.filesDir.absolutePath + "/mmkv")
        logStep("END_INIT_MMKV: ")

        // Assigned before the remaining steps so that instance.app below, and any code reading
        // ELRIVIK.instance during construction, sees this object.
        instance = this

        // Must be created before getViewModelProvider runs, because the provider reads
        // viewModelStore, which returns modelStore.
        modelStore = ViewModelStore()
        eventViewModelInstance = getViewModelProvider()[EventViewModel::class.java]
        appViewModelInstance = getViewModelProvider()[AppViewModel::class.java]
        logStep("END_INIT_VIEWMODEL: ")

        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        logStep("END_INIT_LOADSIR: ")

        // The SslManager's socket factory and trust manager go into an OkHttp client that only
        // Coil's image loader uses.
        val sslManager = SslManager(instance.app)
        Coil.setImageLoader(
            ImageLoader
                .Builder(app)
                .okHttpClient(OkHttpClient.Builder().sslSocketFactory(sslManager.sslSocketFactory, sslManager.trustManager).build())
                .placeholder(ActivityCompat.getDrawable(app, R.drawable.kbl_sdk_image_loading_large))
                .error(ActivityCompat.getDrawable(app, R.drawable.kbl_sdk_load_error_large))
                .eventListener(CoilEventListener())
                .logger(CoilLogger())
                .build()
        )
        logStep("END_INIT_COIL: ")

        val autoSizeConfig = AutoSizeConfig.getInstance()
        autoSizeConfig.setDesignWidthInDp(375)
        autoSizeConfig.setDesignHeightInDp(812)
        logStep("END_INIT_AUTOSIZE: ")

        // Captured before launch, so the asynchronous success and failure logs measure from
        // scheduling to completion.
        val lastARouter = SystemClock.elapsedRealtime()
        sdkViewModel.launch(
            { ARouter.init(app) },
            { logDuration("END_INIT_ASYNCAROUTER-S: ", startTime, lastARouter) },
            { logDuration("END_INIT_ASYNCAROUTER-F: ", startTime, lastARouter) }
        )
        // Measures only the time to schedule ARouter.init, not its completion.
        logStep("END_INIT_SYNCAROUTER: ")

        // Every startup writes mode=1 into the "app" store, overwriting any earlier value.
        val kv = MMKV.mmkvWithID("app")
        kv.encode("mode", 1)
        val logger = Logger.getLogger(OkHttpClient::class.java.name)
        logger.level = Level.FINE
        // initPartnerAd ends with its own logStep, so "END_INIT_TIME" below reports only the small
        // gap after it, while its total still spans the whole constructor.
        initPartnerAd()
        logStep("END_INIT_TIME: ")
    }

    /**
     * 初始化第三方广告
     */
    fun initPartnerAd() {
        val startAct = SystemClock.elapsedRealtime()
        // The first lambda performs the request, the second handles success with a possibly null
        // settings object, and the third handles failure.
        sdkViewModel.request(
            { getHttpRequestManager().getAdSetting() },
            {
                logDuration("END_INIT_ASYNCSETTING-S: ", startTime, startAct)

                val lastKuaiShou = SystemClock.elapsedRealtime()
                try {
                    // A null settings object or a missing kuaiShou entry takes the run branch. A
                    // null appId or appName is passed to the SDK as "".
                    it?.kuaiShou?.let { kuaiShou: AdSettingChild ->
                        KsAdSDK.init(
                            app,
                            SdkConfig.Builder()
                                .appId(kuaiShou.appId ?: "")
                                .appName(kuaiShou.appName ?: "")
                                .showNotification(true)
                                .debug(AppUtils.isAppDebug())
                                .build()
                        )
                        LogUtils.d("快手SDK初始化成功")
                    } ?: run {
                        LogUtils.d("快手配置获取失败")
                    }
                } catch (e: Exception) {
                    // Exceptions thrown during SDK initialisation are logged here and not
                    // propagated. The finally block records the duration on both paths.
                    LogUtils.e(e)
                } finally {
                    logDuration("END_INIT_ASYNCKUAISHOU: ", startTime, lastKuaiShou)
                }
            },
            {
                // The failure duration is measured from startAct, the moment the request was
                // scheduled.
                LogUtils.e("ELRIVIK", "获取合作方广告配置失败")
                logDuration("END_INIT_ASYNCSETTING-F: ", startTime, startAct)
            }
        )
        // Runs as soon as the request is scheduled, before any response, and advances
        // lastCheckpoint.
        logStep("END_INIT_SYNCSETTING: ")
    }

}

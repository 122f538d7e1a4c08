/*
 * Holds app-wide state that is restored at construction. The saved user is rebuilt from JSON kept
 * in MMKV, and the theme color and mode are read back from stored settings. The EventLiveData
 * fields carry posted events to whoever observes this shared instance.
 */
package com.dornevia.elrivik.event

import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.SubscribeStateChanged
import com.dornevia.elrivik.data.model.bean.PartnerUser
import com.dornevia.mvvm.base.getAppContext
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.callback.livedata.event.EventLiveData
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.tencent.mmkv.MMKV

/**
 * 全局ViewModel
 */
class AppViewModel : BaseViewModel() {

    //通过 EventLiveData 发送消息事件
    val userEvent: EventLiveData<Bundle> = EventLiveData()
    val navigateEvent: EventLiveData<Bundle> = EventLiveData()

    val userInfo =
        UnPeekLiveData.Builder<PartnerUser>()
            .setAllowNullValue(true)
            .create()

    val colorLiveData = EventLiveData<Int>()
    val modeLiveData = EventLiveData<Int>()

    val subscribeStateEvent = EventLiveData<SubscribeStateChanged>()

    init {
        //从本地取出保存的UserInfo
        val userJson = MMKV.mmkvWithID("app").decodeString("user")
        // A missing or empty entry yields a null user, which userInfo accepts because it is built
        // to allow null values.
        val user = if (userJson.isNullOrEmpty()) null else Gson().fromJson(userJson, PartnerUser::class.java)
        userInfo.value = user


        val context = getAppContext()
        val sh = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.kbl_sdk_colorPrimary)
        var color = sh.getInt("color", defaultColor)
        // A saved color that is non-zero but not fully opaque is replaced by the default. For
        // example, 0x80FF0000 has alpha 128 and falls back; a stored 0 is kept as is.
        if (color != 0 && Color.alpha(color) != 255) {
            color = defaultColor
        }
        colorLiveData.value = color
        // Falls back to 2 when no mode has been saved.
        modeLiveData.value = MMKV.mmkvWithID("app").decodeInt("mode", 2)
    }

}

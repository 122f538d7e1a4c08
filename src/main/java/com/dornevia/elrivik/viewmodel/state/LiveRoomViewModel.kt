package com.dornevia.elrivik.viewmodel.state

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.dornevia.elrivik.data.model.bean.LiveDetail
import com.dornevia.elrivik.data.model.bean.RankInfo
import com.dornevia.elrivik.data.model.enums.Platform
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request

class LiveRoomViewModel : BaseViewModel() {
    // 直播间信息
    @JvmField
    val liveDetail = MutableLiveData<LiveDetail>()
    // 平台名称
    @JvmField
    val subtitle = MutableLiveData<String>()
    // 直播状态文案
    @JvmField
    val label = MutableLiveData<String>()
    // 榜单
    val ranks = MutableLiveData<List<RankInfo>>()
    // 平台相关控件的可见性（无平台时为4，否则为0）
    @JvmField
    val platformVisibility = MutableLiveData(View.INVISIBLE)
    // 直播间title
    @JvmField
    val title = MutableLiveData<String>()

    /**
     * Order here sets tab order; callers map tabs by index.
     */
    fun getTabTitles(): List<String> {
        return listOf("直播", "领券", "爆款")
    }

    fun loadLiveRoomData(liveId: Long){
        request(
            {
                getHttpRequestManager().getLiveDetail(liveId, 20, 0)
            },
            {
                liveDetail.value = it

                subtitle.value = when(it.anchor?.platform) {
                    Platform.TAOBAO.type -> "淘宝"
                    Platform.DOUYIN.type -> "抖音"
                    Platform.KUAISHOU.type -> "快手"
                    Platform.XIAOHONGSHU.type -> "小红书"
                    Platform.WECHAT.type -> "微信"
                    Platform.BILIBILI.type -> "bilibili"
                    Platform.WEIBO.type -> "微博"
                    else -> ""
                }
                // A null or 0 platform hides the widgets but keeps their space. An unknown
                // non-zero platform still shows them, with an empty name.
                platformVisibility.value = if ((it.anchor?.platform ?: 0) == 0) View.INVISIBLE else View.VISIBLE
                ranks.value = it.anchor?.ranks
                // Reads subtitle set above, so it must stay after that assignment. An empty
                // name gives an empty title.
                title.value = if (subtitle.value.isNullOrEmpty()) "" else "直达${subtitle.value}直播间"
                // A null status counts as 0 (ended). Every value other than 0 or 2 shows as live.
                label.value = when(it.liveStatus ?: 0) {
                    0, 2 -> "直播已结束"
                    else -> "直播中"
                }
            }
        )
    }
}

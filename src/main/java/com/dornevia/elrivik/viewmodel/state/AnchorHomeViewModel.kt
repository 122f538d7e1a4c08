/*
 * Holds the anchor home screen's state: an anchor profile, a subtitle and barrages, each in
 * LiveData. The two get methods pass a suspend repository call to request together with a handler
 * object. That handler writes the result back into this view model. createPages builds the child
 * pages from the category list.
 */
package com.dornevia.elrivik.viewmodel.state

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.dornevia.elrivik.data.model.bean.AnchorProfileResponse
import com.dornevia.elrivik.data.model.bean.Barrages
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeChildFragment
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request
import com.dornevia.mvvm.network.BaseResponse

class AnchorHomeViewModel : BaseViewModel() {
    @JvmField
    var anchorProfile = MutableLiveData<AnchorProfileResponse>()

    @JvmField
    var subtitle = MutableLiveData<String>()

    var barrages = MutableLiveData<Barrages>()

    /**
     * Page order follows this list, and createPages makes one fragment per entry, so there are
     * three pages here.
     */
    val category = arrayListOf(
        "直播", "领券", "爆款"
    )

    fun createPages(anchorId: Int):ArrayList<Fragment>{
        val fragments = arrayListOf<Fragment>()
        fragments.addAll(category.map {
            val fragment = AnchorHomeChildFragment()
            // Each fragment gets its own Bundle, which carries its category label and the shared
            // anchorId.
            val bundle = Bundle()
            bundle.putString("category",it)
            bundle.putInt("anchorId",anchorId)
            fragment.arguments = bundle
            fragment
        })
        return  fragments
    }

    suspend fun requestAnchorProfile(anchorId: Int): BaseResponse<AnchorProfileResponse> {
        return getHttpRequestManager().getAnchorHomeAnchorProfile(anchorId)
    }

    suspend fun requestLiveBarrages(topicId: String): BaseResponse<Barrages> {
        return getHttpRequestManager().getLiveBarrages(topicId)
    }

    fun getAnchorHomeAnchorProfile(anchorId: Int) {
        // AnchorProfileHandler fills both anchorProfile and subtitle from the one response.
        request({ requestAnchorProfile(anchorId) }, AnchorProfileHandler(this))
    }

    fun getLiveBarrages(topicId: String) {
        request({ requestLiveBarrages(topicId) }, BarragesHandler(this))
    }
}

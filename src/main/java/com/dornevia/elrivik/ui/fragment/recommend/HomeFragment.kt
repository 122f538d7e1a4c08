package com.dornevia.elrivik.ui.fragment.recommend

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.data.model.bean.CommodityFeedCard
import com.dornevia.elrivik.databinding.ElriVikFragmentHomeBinding
import com.dornevia.elrivik.ext.handleListResult
import com.dornevia.elrivik.ext.initClose
import com.dornevia.elrivik.ext.initFloatBtn
import com.dornevia.elrivik.ext.initLoadMoreFooter
import com.dornevia.elrivik.ext.initRecyclerView
import com.dornevia.elrivik.ext.initRefreshLayout
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.adapter.RecommendAdapter
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.elrivik.viewmodel.request.RequestHomeViewModel
import com.dornevia.elrivik.viewmodel.state.HomeViewModel
import com.dornevia.mvvm.ext.request
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * The recommend feed: a two-column list of cards with pull-to-refresh and load-more, and the
 * floating ad bag above it.
 */
class HomeFragment : BaseFragment<HomeViewModel, ElriVikFragmentHomeBinding>() {
    lateinit var loadsir: LoadService<Any>
    private val requestHomeViewModel: RequestHomeViewModel by createViewModelLazy(
        RequestHomeViewModel::class, ViewModelStoreProducer(FragmentOwnerProducer(this))
    )
    private val recommendAdapter: RecommendAdapter by lazy(HomeRecommendAdapterFactory(this))

    override fun layoutId(): Int = R.layout.kbl_sdk_fragment_home

    /** The name the ad-bag handlers beside this fragment look views up by. */
    fun findCachedViewById(id: Int): View? = findView(id)

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = findCachedViewById(R.id.recyclerView) as SwipeRecyclerView
        (findCachedViewById(R.id.toolbar) as Toolbar).initClose("推荐", R.drawable.kbl_sdk_icon_back_white) {
            requireActivity().finish()
        }
        loadsir = registerLoadService(findCachedViewById(R.id.swipeRefresh)!!) {
            // Retrying from the error or empty state reloads the first page.
            loadsir.showLoading()
            requestHomeViewModel.getHomeData(true)
        }
        recyclerView.initRecyclerView(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), recommendAdapter)
            .initLoadMoreFooter(SwipeRecyclerView.LoadMoreListener {
                requestHomeViewModel.getHomeData(false)
            }, true)
        recyclerView.initFloatBtn(findCachedViewById(R.id.floatbtn) as FloatingActionButton)
        (findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).initRefreshLayout(null) {
            requestHomeViewModel.getHomeData(true)
        }
        recommendAdapter.setOnItemClickListener { _, _, position ->
            // Only the two commodity layouts open a page; ad and banner cards handle their own taps.
            if (recommendAdapter.getItemViewType(position) == recommendAdapter.commodityType ||
                recommendAdapter.getItemViewType(position) == recommendAdapter.liveCommodityType) {
                val card = recommendAdapter.data[position].obj as CommodityFeedCard
                CommodityDetailActivity.launch(requireActivity(), true, card.commodityId ?: "", card.liveId)
            }
        }
        (findCachedViewById(R.id.ad_bag) as AdCardView).onClickClose = HomeAdBagHideHandler(this)
        mViewModel.request({ HomeAdTemplateLoader().load() }, HomeAdBagFeedCardHandler(this), HomeAdBagErrorHandler(this))
        mViewModel.request({ HomeRecommendStatusLoader().load() }, HomeStatusResponseIgnorer, HomeErrorIgnorer)
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        requestHomeViewModel.getHomeData(true)
    }

    override fun createObserver() {
        requestHomeViewModel.homeLiveData.observe(viewLifecycleOwner) {
            handleListResult(
                it, recommendAdapter, loadsir,
                findCachedViewById(R.id.recyclerView) as SwipeRecyclerView,
                findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout
            )
        }
        recommendAdapter.currentBanner.observe(viewLifecycleOwner) { banner ->
            if (banner != null) {
                // Clearing the value consumes the banner once; the null it triggers is skipped.
                recommendAdapter.currentBanner.value = null
                val url = banner.link ?: ""
                if (!TextUtils.isEmpty(ELRIVIK.instance.schemeUrl)) {
                    ARouter.getInstance().build(ELRIVIK.instance.schemeUrl).withString("url", url).navigation()
                } else if (!ELRIVIK.instance.webViewAction.invoke(url)) {
                    LogUtils.d("GOTO URL: [$url]")
                    ARouter.getInstance().build("/elrivik/webview").withString("url", url).navigation()
                }
            }
        }
    }
}

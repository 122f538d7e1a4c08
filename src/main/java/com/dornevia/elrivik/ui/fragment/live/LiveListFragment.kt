/*
 * Shows a vertical list of live and commodity feed cards for a commodity id and live id taken from
 * the fragment arguments, and reloads it when the app-wide user event carries different ids.
 * `initView` reads the ids, sets up the load service, the list, its spacing and paging, and the
 * click routing. `lazyLoadData` and `onChanged` ask `RequestLiveListViewModel` for a first page,
 * and the refresh and paging callbacks ask for later pages. `createObserver` feeds each result to
 * `handleListResult`. The lifecycle overrides pause, resume and release the adapter's player, so
 * `initView` must run before any load because it assigns `loadsir` and `commodityId`.
 */
package com.dornevia.elrivik.ui.fragment.live

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.StatusBarUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.data.model.bean.CommodityFeedCard
import com.dornevia.elrivik.data.model.bean.LiveCommodityFeedCard
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.dornevia.elrivik.databinding.ElriVikFragmentLiveListBinding
import com.dornevia.elrivik.ext.getCommodityId
import com.dornevia.elrivik.ext.getLiveIdFromBundle
import com.dornevia.elrivik.ext.handleListResult
import com.dornevia.elrivik.ext.initLoadMoreFooter
import com.dornevia.elrivik.ext.initRecyclerView
import com.dornevia.elrivik.ext.initRefreshLayout
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.dornevia.elrivik.ui.adapter.LiveListAdapter
import com.dornevia.elrivik.viewmodel.request.RequestLiveListViewModel
import com.dornevia.elrivik.viewmodel.state.LiveListViewModel
import com.dornevia.mvvm.ext.request
import com.kingja.loadsir.core.LoadService
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * The fragment itself observes the app view model's userEvent, which carries the commodity and live ids.
 */
class LiveListFragment: BaseFragment<LiveListViewModel, ElriVikFragmentLiveListBinding>(), Observer<Bundle> {
    /**
     * Assigned in `initView`; reading it before then throws.
     */
    lateinit var loadsir: LoadService<Any>
    private val requestViewModel: RequestLiveListViewModel by viewModels()
    /**
     * Created on first use, so it lives with the fragment instance rather than with one view.
     */
    val listAdapter: LiveListAdapter by lazy(LiveListAdapterFactory(this))
    /**
     * Looked up on every access through `requireView()`, so it only works while the fragment's
     * view exists.
     */
    private val recyclerView get() = requireView().findViewById<SwipeRecyclerView>(R.id.recyclerView)
    private val swipeRefresh get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
    private lateinit var commodityId: String
    /**
     * Stays 0 until `initView` or `onChanged` reads an id from a bundle.
     */
    private var liveId: Long = 0L
    override fun layoutId(): Int {
        return R.layout.kbl_sdk_fragment_live_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        commodityId = arguments.getCommodityId()
        liveId = arguments.getLiveIdFromBundle()

        //初始化状态栏
        requireView().findViewById<View>(R.id.status_bar_spacer).layoutParams.height = StatusBarUtil.getStatusBarHeight(requireContext())
        requireView().findViewById<View>(R.id.page_back_iv).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Pull-to-refresh starts disabled.
        swipeRefresh.isEnabled = false

        // 初始化页面加载动画
        loadsir = registerLoadService(recyclerView) {
            loadsir.showLoading()
            requestViewModel.getLiveListData(commodityId, liveId, true)
        }

        val listRecycler = recyclerView.initRecyclerView(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false), listAdapter).apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The first card gets 36dp above it and every other card gets 8dp. With the
                    // 8dp bottom offset, two adjacent cards end up 16dp apart.
                    if (parent.getChildAdapterPosition(view) == 0){
                        outRect.top = AutoSizeUtils.dp2px(requireContext(), 36f)
                    } else {
                        outRect.top = AutoSizeUtils.dp2px(requireContext(), 8f)
                    }
                    outRect.left = 0
                    outRect.right = 0
                    outRect.bottom = AutoSizeUtils.dp2px(requireContext(), 8f)
                }
            })
        }
        // Reaching the footer requests the next page.
        listRecycler.initLoadMoreFooter(SwipeRecyclerView.LoadMoreListener {
            refreshData()
        }, true)

        listRecycler.setHasFixedSize(true)
        listRecycler.addOnScrollListener(LiveListScrollListener(this, listRecycler))
        swipeRefresh.initRefreshLayout(null, onRefreshListener = {
            requestViewModel.getLiveListData(commodityId, liveId, true)
        })

        // Routes a tap by view type. Ad cards do nothing on tap.
        listAdapter.setOnItemClickListener { _, _, position ->
            val card = listAdapter.data[position]
            when (listAdapter.getItemViewType(position)){
                LiveListAdapter.COMMODITY -> {
                    // A null commodity id is passed on as an empty string.
                    CommodityDetailActivity.launch(requireActivity(), true, (card.obj as CommodityFeedCard).commodityId ?: "")
                }
                LiveListAdapter.AdCard -> {

                }
                LiveListAdapter.LIVE -> {
                    // A card without a live object opens live id 0.
                    val liveId = (card.obj as LiveCommodityFeedCard).live?.id ?: 0L
                    LiveRoomActivity.launch(requireActivity(), liveId)
                }
            }
        }
        // Taps on the commodity area inside a live card are handled apart from the whole-card tap.
        listAdapter.addChildClickViewIds(R.id.commodity_container)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val card = listAdapter.data[position]
            when (view.id) {
                R.id.commodity_container -> {
                    CommodityDetailActivity.launch(requireActivity(), true, (card.obj as LiveCommodityFeedCard).commodityId!!, (card.obj as LiveCommodityFeedCard).live?.id )
                }
            }
        }
        // Only `fetchLiveflowStatus` is run here; the success and error callbacks are empty.
        mViewModel.request({
            fetchLiveflowStatus()
        }, {
        }, {
        })
        // `observeForever` is not bound to a lifecycle, so `onDestroyView` must remove it.
        // Otherwise `onChanged` could run with no view and make the `recyclerView` getter throw.
        ELRIVIK.appViewModelInstance.userEvent.observeForever(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ELRIVIK.appViewModelInstance.userEvent.removeObserver(this)
    }

    /**
     * Every first-page request goes through the loading state first, passing true; page requests
     * pass false.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        requestViewModel.getLiveListData(commodityId, liveId, true)
    }

    override fun createObserver() {
        //请求结果
        requestViewModel.liveListData.observe(viewLifecycleOwner) {
            // 记录第一个直播卡片的位置
            listAdapter.playingPosition = it.listData.indexOfFirst { card ->
                card.cardType == FeedCardType.LIVE_COMMODITY
            }
            // Before the list is updated, `playingPosition` is set to the index of the first live
            // card, or -1 when there is none.
            handleListResult(it, listAdapter, loadsir, recyclerView, swipeRefresh)
            // 刷新后不足5条且还有更多数据时，延迟加载下一页
            if (it.isRefresh) {
                // For example, a refresh returning 3 cards with `hasMore` set asks for the next
                // page after 500 ms, so a short first page does not leave the list unable to
                // scroll into the footer.
                if (it.hasMore && it.listData.size < 5) {
                    recyclerView.postDelayed({
                        retryLoad()
                    }, 500)
                }
            }
            // Returns to the top only after a refresh and only when the list is not already there.
            if (it.isRefresh && recyclerView.computeVerticalScrollOffset() != 0) {
                recyclerView.scrollToPosition(0)
            }
        }
        //小黄条
        listAdapter.currentBanner.observe(viewLifecycleOwner) { banner ->
            if (banner != null) {
                // Clearing the value consumes the banner once. The resulting null emission is
                // ignored by the check above.
                listAdapter.currentBanner.value = null
                val url = banner.link ?: ""
                // A configured scheme path takes precedence. Otherwise the host's `webViewAction`
                // may handle the link, and when it returns false the built-in webview route opens
                // it.
                if (!TextUtils.isEmpty(ELRIVIK.instance.schemeUrl)) {
                    ARouter.getInstance().build(ELRIVIK.instance.schemeUrl).withString("url", url).navigation()
                } else if (!ELRIVIK.instance.webViewAction.invoke(url)){
                    LogUtils.d("GOTO URL: [$url]")
                    //手动跳转
                    ARouter.getInstance().build("/elrivik/webview").withString("url", url).navigation()
                }
            }
        }
    }


    /**
     * Triggered by the load-more footer.
     */
    private fun refreshData(){
        requestViewModel.getLiveListData(commodityId, liveId, false)
    }

    /**
     * Same request as `refreshData`, used for the delayed follow-up page after a short refresh.
     */
    private fun retryLoad(){
        requestViewModel.getLiveListData(commodityId, liveId, false)
    }

    override fun onPause() {
        super.onPause()
        // Leaves the player alone while the activity is finishing; `onDestroy` releases it then.
        if (requireActivity() != null && !requireActivity().isFinishing) {
            listAdapter.apply {
                if (playingHolder != null) {
                    player.pause()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listAdapter.apply {
            // Playback resumes only if a card holder was playing.
            if (playingHolder != null) {
                player.play()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listAdapter.apply {
            // Pending adapter callbacks are dropped before the player is stopped and released. The
            // player is not usable after this.
            handler.removeCallbacksAndMessages(null)
            player.playWhenReady = false
            player.release()
        }
    }

    /**
     * Reloads from the first page only when either id differs. For example, an event with the same
     * commodity id and live id triggers no request, but the list still scrolls to the top.
     */
    override fun onChanged(value: Bundle) {
        val newCommodityId = value.getCommodityId()
        val newLiveId = value.getLiveIdFromBundle()
        if (newCommodityId != commodityId || newLiveId != liveId){
            commodityId = newCommodityId
            liveId = newLiveId
            loadsir.showLoading()
            requestViewModel.getLiveListData(commodityId, liveId, true)
        }
        recyclerView.scrollToPosition(0)
    }
}

/*
 * Shows one tab of an anchor's home page as a paged list whose data source is chosen by the
 * category argument. initView reads the anchor id and category, hands them to the view model
 * together with the lazily built adapter, wires pull-to-refresh and load-more to requestData, and
 * triggers the first load. requestData picks one of three view-model fetchers by keyword. For the
 * hot-style keyword a filter bar is also shown, and createObserver binds its all, sales and price
 * filter LiveData to the text style and icons.
 */
package com.dornevia.elrivik.ui.fragment.anchorHome

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.commodity.callback.FeedCardClickListener
import com.blankj.utilcode.util.ToastUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.data.model.bean.ComplexCommodityFeedCard
import com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFragmentBinding
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity
import com.dornevia.elrivik.ui.adapter.AnchorHomeChildFragmentAdapter
import com.dornevia.elrivik.viewmodel.state.AnchorHomeChildViewModel
import kotlin.properties.Delegates

@Suppress("CAST_NEVER_SUCCEEDS")
open class AnchorHomeChildFragment : BaseFragment<AnchorHomeChildViewModel, ElriVikAnchorHomeChildFragmentBinding>() {

    private lateinit var category: String
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned, so the
     * arguments must be set before initView passes it to the view model.
     */
    private var anchorId by Delegates.notNull<Int>()
    /**
     * When this is left null, item clicks fall back to opening the commodity detail page or
     * showing a toast.
     */
    var cardClickListener: FeedCardClickListener? = null
    override fun layoutId(): Int = R.layout.kbl_sdk_anchor_home_child_fragment
    override fun createObserver() {
        // Filter observers are registered only for the hot-style keyword, which is also the only
        // case in which initView makes the filter bar visible.
        if (mViewModel.keyword == "爆款") {
            mViewModel.filterAllIndex.observe(viewLifecycleOwner, {
                requireView().findViewById<TextView>(R.id.filterAllTv).run {
                    // A status above 0 counts as active: for example, status 2 gives dark bold
                    // text and 0 gives grey regular text.
                    setFilterTextStyle(
                        this,
                        (it > 0)
                    )
                }
            })

            mViewModel.filterSalesStatus.observe(viewLifecycleOwner, {
                requireView().findViewById<TextView>(R.id.filterSalesTv).run {
                    setFilterTextStyle(
                        this,
                        (it > 0)
                    )
                }
                requireView().findViewById<ImageView>(R.id.salesFilterIv).run {
                    // Reads the LiveData value instead of the observer argument; inside this
                    // observer both hold the same emission, and the !! requires it to be non-null.
                    setFilterIcon(this, mViewModel.filterSalesStatus.value!!)
                }
            })

            mViewModel.filterPriceStatus.observe(viewLifecycleOwner, {
                requireView().findViewById<TextView>(R.id.filterPriceTv).run {
                    setFilterTextStyle(
                        this,
                        (it > 0)
                    )
                }
                requireView().findViewById<ImageView>(R.id.priceFilterIV).run {
                    setFilterIcon(this, mViewModel.filterPriceStatus.value!!)
                }

            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing category throws at the !!, while a missing anchorId reads as 0 from
            // getInt.
            category = it.getString("category")!!
            anchorId = it.getInt("anchorId")
        }

        // The lazy adapter is first built here, at a point where mViewModel and the context are
        // available.
        mDatabind.recyclerView.adapter = adapter
        mDatabind.viewModel = mViewModel
        //传入请求参数
        mViewModel.anchorId = anchorId
        mViewModel.keyword = category
        mViewModel.adapter = adapter

        if (mViewModel.keyword == "爆款") {
            requireView().findViewById<View>(R.id.filterLayout).visibility = View.VISIBLE
        }

        // Load-more keeps the current offset, while a refresh resets it to 0 in requestData.
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestData(false)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener {
                requestData(true)
            }
        requestData(false)
    }

    private fun requestData(refresh: Boolean) {
        mViewModel.run {
            val layout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // The offset is reset before dispatch so the fetcher sees 0; a keyword that matches
            // none of the three branches makes no request.
            if (refresh) offset = 0
            when (keyword) {
                "直播" -> {
                    getAnchorHomeChildLiveListData(refresh, layout)
                }
                "领券" -> {
                    getAnchorHomeChildCouponsGoodsListData(refresh, layout)
                }
                "爆款" -> {
                    getAnchorHomeChildHotStyleGoodsListData(refresh, layout)
                }
            }

        }

    }

    val adapter: AnchorHomeChildFragmentAdapter by lazy {
        AnchorHomeChildFragmentAdapter(ArrayList()).apply {
            viewModel = mViewModel
            setOnItemClickListener { _, _, position ->
                val feedCard = this.data[position]
                // The fallback runs when cardClickListener is null; it opens the detail page only
                // for commodityType 1 and otherwise shows a toast.
                cardClickListener?.onFeedCardClick(adapter, feedCard)
                    ?: run {
                        val obj = feedCard.obj as ComplexCommodityFeedCard
                        if (obj.commodityType == 1) {
                            CommodityDetailActivity.launch(requireActivity(),
                                commodityId = obj.commodityId ?: "",
                                liveId = obj.liveId)
                        } else {
                            ToastUtils.showShort("暂无商品详情")
                        }
                    }
            }
            // Inflated without a parent; tapping the empty view retries as a refresh.
            LayoutInflater.from(requireContext()).inflate(R.layout.kbl_sdk_anchor_home_empty_view, null).apply {
                setOnClickListener { requestData(true) }
            }.let { setEmptyView(it) }
        }
    }

    fun setFilterTextStyle(textView: TextView, active: Boolean) {
        if (active) {
            textView.run {
                setTextColor(resources.getColor(R.color.kbl_sdk_color_444))
                paint.typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            textView.run {
                setTextColor(resources.getColor(R.color.kbl_sdk_color_9E9E9E))
                paint.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Maps filter status 0, 1 and 2 to icons; any other value leaves the current image unchanged.
     */
    fun setFilterIcon(iv: ImageView, state: Int) {
        when (state) {
            0 -> iv.setImageResource(R.mipmap.kbl_sdk_filter_state_0)
            1 -> iv.setImageResource(R.mipmap.kbl_sdk_filter_state_2)
            2 -> iv.setImageResource(R.mipmap.kbl_sdk_filter_state_1)
        }
    }
}

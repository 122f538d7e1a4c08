/*
 * Shows an anchor's home screen: the anchor id from the arguments drives a profile request through
 * the view model, and each profile emission fills the rank tags, the live preview, the ad card and
 * the live id. A LoadService wraps the coordinator, shows loading while a profile is fetched and
 * retries through loadAnchorProfile. A single ExoPlayer lives across view rebuilds, follows
 * onResume and onPause, and is released in onDestroy. When a live has a topic, its barrages are
 * fetched; a Timer then steps barragePosition through the list every two seconds on the UI thread.
 * An app bar offset listener moves the avatar's top margin as the header collapses.
 */
package com.dornevia.elrivik.ui.fragment.anchorHome

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.RoundedCornersTransformation
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeBinding
import com.dornevia.elrivik.ext.bindViewPagerAnchorProfile
import com.dornevia.elrivik.ext.initFragmentPager
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.ui.activity.LiveRoomActivity
import com.dornevia.elrivik.ui.adapter.AnchorHomeAnchorTagAdapter
import com.dornevia.elrivik.ui.adapter.AnchorHomeBarrageAdapter
import com.dornevia.elrivik.ui.fragment.anchorHome.barrage.BarrageLayoutManager
import com.dornevia.elrivik.ui.itemview.AdCardView
import com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel
import com.dornevia.mvvm.ext.request
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.kingja.loadsir.core.LoadService
import app.commodity.callback.RefreshTask
import app.commodity.callback.RoundedOutlineProvider
import app.util.StatusBarUtil
import java.util.Timer
import kotlin.properties.Delegates
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Open and generic over the view model and binding, so a subclass can supply narrower types of
 * both.
 */
open class AnchorHomeFragment<VM:AnchorHomeViewModel, DB: ElriVikFragmentAnchorHomeBinding> :BaseFragment<VM, DB>() {
    private var statusBarHeight by Delegates.notNull<Int>()
    /**
     * Pixel values set in setupAppBarListener; the notNull delegates throw if the offset listener
     * reads them before they are assigned.
     */
    private var defaultMargin by Delegates.notNull<Int>()
    private var targetMargin by Delegates.notNull<Int>()
    private var animateScrollY by Delegates.notNull<Int>()
    private var anchorId by Delegates.notNull<Int>()
    private lateinit var loadSir: LoadService<Any>
    private var player: ExoPlayer? = null

    private lateinit var barrageLayoutManager:BarrageLayoutManager

    /**
     * The barrage timer starts only when the list holds more than this many items; shorter lists
     * are not scrolled.
     */
    private val maxVisibleBarrages = 4

    /**
     * Stays 0 until a profile with a live arrives, and returns to 0 when a later profile has none.
     */
    private var liveId = 0L

    fun openLiveRoom(view:View) {
        // Opens the live room with the liveId of the most recent profile, which may still be 0.
        LiveRoomActivity.launch(requireActivity(), liveId)
    }

    override fun layoutId() = R.layout.kbl_sdk_fragment_anchor_home

    override fun initView(savedInstanceState: Bundle?) {
        // getInt yields 0 when the key is missing, so the string key is the fallback: "123"
        // becomes 123, while a non-numeric value throws inside toInt and falls back to 0.
        anchorId = arguments?.getInt("anchorId")?:0
        if (anchorId == 0) {
            anchorId = try {
                arguments?.getString("anchor_id","0")?.toInt()?:0
            } catch (e: java.lang.Exception) {
                0
            }
        }
        mDatabind.setViewModel(mViewModel)
        val context = requireActivity()

        statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
        // The spacer takes the status bar height so the header content starts below it.
        mDatabind.statusBarSpacer.layoutParams.height = statusBarHeight
        setupAppBarListener()

        val coordinator = requireView().findViewById<CoordinatorLayout>(R.id.coordinator)
        // loadSir must exist before loadAnchorProfile runs, because that method calls showLoading
        // on it; the retry callback requests the profile again.
        loadSir = registerLoadService(coordinator) {
            loadAnchorProfile()
        }
        setupPager()

        requireView().findViewById<RecyclerView>(R.id.tagRv).adapter = tagAdapter

        barrageLayoutManager = BarrageLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.barrageRv).layoutManager = barrageLayoutManager
        requireView().findViewById<RecyclerView>(R.id.barrageRv).adapter = barrageAdapter

        requireView().findViewById<View>(R.id.anchorLive).setOnClickListener {
            openLiveRoom(it)
        }

        // Runs after the LoadService and adapters are in place, so the observer can update them
        // when the result arrives.
        loadAnchorProfile()

        // Records a page view; both callbacks are empty, so its result has no effect on the
        // screen.
        mViewModel.request({
            getHttpRequestManager().pageStatistic("anchor","native")
        }, {

        }, {

        })
    }

    override fun createObserver() {
        mViewModel.let {
            it.anchorProfile.observe(viewLifecycleOwner) {
                // Every profile emission, including a reload, replaces the loading view with the
                // content.
                loadSir.showSuccess()
                val ranks = it.anchor?.ranks
                ranks?.let { ranks ->
                    if (ranks.size > 2) {
                        tagAdapter.setList(ranks.subList(0, 2).toMutableList())
                    } else {
                        tagAdapter.setList(ranks.toMutableList())
                    }
                }
                val live = it.live
                live?.let {
                    // Only a live with LIVING status shows the block: a non-empty stream plays,
                    // otherwise the cover image is shown, and with neither the block is hidden.
                    if (live.liveStatus == LiveStatus.LIVING.type) {
                        requireView().findViewById<View>(R.id.anchorLive).visibility = View.VISIBLE
                        val liveView = requireView().findViewById<StyledPlayerView>(R.id.live)
                        // The player view is clipped to the shape from the outline provider.
                        liveView.outlineProvider = RoundedOutlineProvider(this)
                        liveView.clipToOutline = true
                        if (!live.stream.isNullOrEmpty()) {
                            requireView().findViewById<View>(R.id.liveCover).visibility = View.GONE
                            playStream(live.stream!!)
                        } else {
                            val cover = requireView().findViewById<ImageView>(R.id.liveCover)
                            cover.visibility = View.VISIBLE
                            val coverResource = live.cover
                            if (coverResource != null) {
                                val imageUrl = coverResource.url
                                cover.load(imageUrl) {
                                    transformations(RoundedCornersTransformation(AutoSizeUtils.dp2px(requireActivity(),6f).toFloat()))
                                }
                            } else {
                                requireView().findViewById<View>(R.id.anchorLive).visibility = View.GONE
                            }
                        }
                    } else {
                        requireView().findViewById<View>(R.id.anchorLive).visibility = View.GONE
                    }
                    // Barrages are requested for any live that has a topic, whatever its status.
                    live.topicId?.let { topicId ->
                        mViewModel.getLiveBarrages(topicId)
                    }
                }
                liveId = it.live?.id?:0L

                val adCard = it.adCard
                if (adCard == null) {
                    requireView().findViewById<AdCardView>(R.id.ad_card_view).visibility = View.GONE
                } else {
                    requireView().findViewById<AdCardView>(R.id.ad_card_view).let { adCardView ->
                        adCardView.visibility = View.VISIBLE
                        adCardView.setViewModel(mViewModel)
                        adCardView.setFeedCard(adCard)
                        // Closing hides the card on the next animation frame.
                        adCardView.onClickClose = {
                            adCardView.postOnAnimation {
                                adCardView.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            it.barrages.observe(viewLifecycleOwner) {
                it.list?.let { list ->
                    barrageAdapter.setList(list)
                    // The previous timer is cancelled first, so a repeated emission leaves only
                    // one timer running.
                    if (barrageAdapter.data.size > maxVisibleBarrages) {
                        barrageTimer?.cancel()
                        barrageTimer = Timer().apply {
                            // No initial delay and a 2000 ms period; Timer tasks run on a
                            // background thread, which is why the scroll goes through
                            // runOnUiThread.
                            schedule(RefreshTask(this@AnchorHomeFragment), 0, 2000L)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // player is null until a stream has played, so these calls do nothing before then.
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    /**
     * The player outlives the view: the old player view lets go of it, and playStream hands it to
     * the next one.
     */
    override fun onDestroyView() {
        requireView().findViewById<StyledPlayerView>(R.id.live).player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player and timer go only when the fragment itself is destroyed, not on a view
        // rebuild.
        player?.release()
        barrageTimer?.cancel()
    }

    private fun loadAnchorProfile() {
        // The result arrives through the anchorProfile observer, which calls showSuccess.
        loadSir.showLoading()
        mViewModel.getAnchorHomeAnchorProfile(anchorId)
    }

    /**
     * 初始化视频播放器
     */
    private fun playStream(it: String) {
        // One player is built and reused. A later stream only replaces the media item. It is given
        // to the player view every time, which is a new one after the fragment's view was rebuilt.
        if (player == null) {
            //构建player
            player = ExoPlayer.Builder(requireContext())
                .build()
        }
        requireView().findViewById<StyledPlayerView>(R.id.live).player = player

        val mediaItem = MediaItem.fromUri(it)
        player!!.setMediaItem(mediaItem)
        // The view's player is the same instance as player, so this starts playback once
        // preparation finishes.
        requireView().findViewById<StyledPlayerView>(R.id.live).player?.playWhenReady = true
        // Preparation is posted to the view's queue, so it runs after the current observer
        // callback returns.
        requireView().findViewById<StyledPlayerView>(R.id.live).post {
            preparePlayer()
        }
    }

    private fun preparePlayer() {
        player!!.prepare()
    }

    private fun setupPager() {
        val vp = requireView().findViewById<ViewPager2>(R.id.vp2)
        // Up to four pages on each side of the current one stay alive.
        vp.initFragmentPager(this, mViewModel.createPages(anchorId), false).offscreenPageLimit = 4

        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.category_indicator)
        val data = mViewModel.category

        // Tabs come from the view model's category list and stay in sync with the pager.
        magicIndicator.bindViewPagerAnchorProfile(vp, data)

        requireView().findViewById<ImageView>(R.id.liveBgIv).load(R.mipmap.kbl_sdk_anchor_home_live_bg) {
            transformations(RoundedCornersTransformation(AutoSizeUtils.dp2px(activity,16f).toFloat()))
        }

        requireView().findViewById<ImageView>(R.id.backIv).setOnClickListener{
            requireActivity().finish()
        }
    }

    /**
     * 设置AppBar滚动监听，根据偏移量更新返回图标的上边距
     */
    private fun setupAppBarListener() {
        // The offset listener reads these values, so they must be set before the first offset
        // event.
        activity?.let {
            defaultMargin = AutoSizeUtils.dp2px(it, 44f)
            targetMargin = AutoSizeUtils.dp2px(it, 5f)
            animateScrollY = AutoSizeUtils.dp2px(it, 92f)
        }
        mDatabind.let { binding ->
            val params = binding.avatarImage.layoutParams as FrameLayout.LayoutParams
            // verticalOffset is 0 when fully expanded and grows negative as the bar collapses.
            binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset >= -animateScrollY) {
                    // With 1dp = 1px (default 44, target 5, span 92): offset 0 gives 44 + 0 + 5 =
                    // 49, offset -46 gives 44 - 22 + 5 = 27, and offset -92 gives 5, which matches
                    // the else branch, so the margin changes continuously.
                    params.topMargin =
                        (defaultMargin + verticalOffset.toFloat() / animateScrollY
                            * defaultMargin + targetMargin).toInt()
                } else {
                    params.topMargin = targetMargin
                }

                // Reassigning the params requests a new layout; changing topMargin alone would
                // not.
                binding.avatarImage.layoutParams = params

            }
        }
    }

    private val tagAdapter by lazy { AnchorHomeAnchorTagAdapter(ArrayList()) }

    private val barrageAdapter by lazy { AnchorHomeBarrageAdapter(ArrayList()) }

    /**
     * Starts at 1, so the first tick smooth-scrolls to the second item.
     */
    private var barragePosition = 1

    private var barrageTimer:Timer? = null

    /**
     * 由弹幕定时任务调用
     */
    fun onBarrageTick() {
        scheduleBarrageScroll()
    }

    private fun scheduleBarrageScroll() {
        activity?.runOnUiThread {
            scrollBarrages()
        }
    }

    /**
     * Each tick scrolls to barragePosition, then advances it; with six items the ticks go 1, 2, 3,
     * 4, 5, then 0, then 1 again.
     */
    private fun scrollBarrages() {

        // The view is null after onDestroyView; the scroll is then skipped, but the position still
        // advances.
        val barrageRv = view?.findViewById<RecyclerView>(R.id.barrageRv)

        if (barragePosition == 0) {
            // Returning to the top jumps there without animation; every other step scrolls
            // smoothly.
            barrageRv?.scrollToPosition(0)
        } else {
            barrageRv?.smoothScrollToPosition(barragePosition)
        }

        // The bound uses the adapter's current size, so a new list changes the wrap point on the
        // next tick.
        if (barragePosition < barrageAdapter.data.size - 1)
            barragePosition++
        else
            barragePosition = 0
    }
}

/*
 * Runs one live room: the view model loads the room's details, and bindLiveDetail puts them on the
 * page. It fills a pager of commodity categories, collapses the commodity panel, and then either
 * plays the stream in a single reused ExoPlayer or shows the cover or the end state. The panel is
 * expanded or collapsed by animating translationY of the commodity container. panelState is the
 * shared flag read by the close button, the back callback, root and container clicks, and
 * navigation events. The player is paused and resumed with the lifecycle and with visibility, and
 * onDestroy releases it and clears playerHolder.
 */
package com.dornevia.elrivik.ui.fragment.live

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.anchor.commodity.AnchorHomeCommodityClick
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.dornevia.elrivik.data.model.bean.LiveDetail
import com.dornevia.elrivik.data.model.enums.LiveStatus
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.databinding.ElriVikFragmentLiveRoomBinding
import com.dornevia.elrivik.ext.bindViewPagerLiveRoom
import com.dornevia.elrivik.ext.getLiveIdFromBundle
import com.dornevia.elrivik.ext.initFragmentPager
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.ext.tintViews
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.ui.fragment.anchorHome.AnchorHomeChildFragment
import com.dornevia.elrivik.util.playerHolder
import com.dornevia.elrivik.viewmodel.state.LiveRoomViewModel
import com.dornevia.mvvm.ext.request
import com.dornevia.mvvm.ext.view.gone
import com.dornevia.mvvm.ext.view.visible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.kingja.loadsir.core.LoadService

/**
 * Live room screen. It plays the room's stream, reacts to its own player's events, and reloads
 * when a navigateEvent bundle carries a different live id.
 */
class LiveRoomFragment : BaseFragment<LiveRoomViewModel, ElriVikFragmentLiveRoomBinding>(),
    Player.Listener, Observer<Bundle> {

    override fun layoutId(): Int = R.layout.kbl_sdk_fragment_live_room

    private val doubleCheckTag = "doubleCheckDialog"
    private val anchorInfoTag = "dialogInfoTag"
    private lateinit var loadService: LoadService<Any>
    /**
     * Empty means the current room has nothing to play, and play is only called when it is
     * non-empty.
     */
    private var streamUrl = ""
    /**
     * 0L counts as a missing id, so initView returns early, before any listener, load service or
     * observer is set up.
     */
    private var liveId: Long = 0L
    private var liveDetail: LiveDetail? = null
    /**
     * Created in bindLiveDetail for the first room that has a stream, then reused for later rooms
     * until onDestroy releases it.
     */
    private var player: ExoPlayer? = null

    //主播商品面板有关逻辑
    private val expandedState = 1
    /**
     * 1 (expandedState) means expanded and 0 means collapsed. Starting at 1 lets the first
     * slidePanel call really run its animation.
     */
    private var panelState = 1
    /**
     * Stays 0f until the posted update runs, so a slide before then animates translationY from 0
     * to 0.
     */
    private var maxTranslateHeight = 0f
    /**
     * Set by the first bound detail and never reset. The close button, the back callback and the
     * dialog callbacks only act on the panel once it is true.
     */
    private var commodityLoaded = false
    private var doubleCheckDialog: DoubleCheckDialogFragment? = null

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        liveId = arguments.getLiveIdFromBundle()
        if (liveId == 0L) {
            ToastUtils.showShort("主播信息异常！")
            requireActivity().onBackPressed()
            return
        }

        mDatabind.livePlayer.useController = false
        mDatabind.setViewModel(mViewModel)

        //注册点击重试事件
        loadService = registerLoadService(mDatabind.livePlayer) {
            loadService.showLoading()
            mViewModel.loadLiveRoomData(liveId)
        }

        //显示二次确认弹窗
        mDatabind.gotoLiveRoomTv.setOnClickListener { showDoubleCheckDialog(it) }
        //关闭商品浮层或者关闭直播间
        mDatabind.liveCloseIv.setOnClickListener { onCloseClick(it) }
        //显示主播信息
        val anchorDialog = View.OnClickListener { showAnchorInfo(it) }
        mDatabind.labelLl.setOnClickListener(anchorDialog)
        mDatabind.anchorAvatarIv.setOnClickListener(anchorDialog)
        mDatabind.anchorNameTv.setOnClickListener(anchorDialog)
        mDatabind.titleTv.setOnClickListener(anchorDialog)
        //下滑关闭浮层
        mDatabind.root.setOnClickListener { onRootClick(it) }
        //展开浮层
        bindCommodityClick()

        // Does the same as onCloseClick: collapses an expanded panel once commodities are loaded,
        // and otherwise finishes the activity.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (panelState == expandedState && commodityLoaded) {
                    slidePanel()
                } else {
                    requireActivity().finish()
                }
            }
        })

        // Posted to the container's message queue, so maxTranslateHeight is read after initView
        // returns instead of during it.
        mDatabind.commodityContainerLl.post { updateMaxTranslateHeight() }

        // observeForever has no lifecycle owner, so this observer stays active until onDestroyView
        // removes it.
        ELRIVIK.appViewModelInstance.navigateEvent.observeForever(this)

        // Only a statistics call: its success and error handlers are both empty, so the result
        // never reaches the page.
        mViewModel.request({ getHttpRequestManager().pageStatistic("room", "native") }, {}, {})
    }

    override fun lazyLoadData() {
        mViewModel.loadLiveRoomData(liveId)
    }

    override fun createObserver() {
        // Tied to the view lifecycle, so bindLiveDetail only runs while the binding exists. The
        // skin observer below uses the fragment's own lifecycle.
        mViewModel.liveDetail.observe(viewLifecycleOwner) { bindLiveDetail(it) }
        ELRIVIK.appViewModelInstance.colorLiveData.observe(this) { applySkin(it) }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) mDatabind.playerCover.isInvisible = true
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            //到达结尾
            Player.STATE_ENDED -> {
                // Shows the same end state that bindLiveDetail sets for a null or NONE live
                // status.
                mDatabind.videoEnd.isVisible = true
                mDatabind.labelLl.isGone = true
                mDatabind.playerCover.isInvisible = true
                mDatabind.videoLoading.isGone = true
            }
            Player.STATE_READY -> {
                mDatabind.videoLoading.gone()
            }
            //加载状态
            Player.STATE_BUFFERING -> {
                mDatabind.videoLoading.visible()
            }
        }
    }

    /**
     * Falls back to the current room's cover. If liveDetail or its cover is null, load receives
     * null.
     */
    override fun onPlayerError(error: PlaybackException) {
        mDatabind.playerCover.isVisible = true

        mDatabind.playerCover.load(liveDetail?.live?.cover?.url)
    }

    override fun onResume() {
        super.onResume()
        // The player is only resumed when this room has a stream url; one stopped by a switch to
        // a room that does not play stays idle.
        if (streamUrl.isNotEmpty()) player?.play()

        // While the confirmation dialog is showing, the container and the goto button stay hidden,
        // as showDoubleCheckDialog left them.
        if (doubleCheckDialog?.dialog?.isShowing != true) {
            if (commodityLoaded) {
                mDatabind.commodityContainerLl.isVisible = true
            }
            if (mViewModel.subtitle.value != null) {
                mDatabind.gotoLiveRoomTv.isVisible = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume plays it again.
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.removeListener(this)
        player?.stop()
        player?.release()
        playerHolder.player = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) player?.pause()
        else if (streamUrl.isNotEmpty()) player?.play()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ELRIVIK.appViewModelInstance.navigateEvent.removeObserver(this)
    }

    override fun onChanged(value: Bundle) {
        val newId = value.getLiveIdFromBundle()
        // With liveId 42, a bundle carrying 42 skips the reload and only collapses the panel. A
        // bundle carrying 57 shows loading and loads room 57.
        if (newId != liveId) {
            liveId = newId
            loadService.showLoading()
            mViewModel.loadLiveRoomData(liveId)
        }
        //强制关闭浮层
        slidePanel()
    }

    private fun bindCommodityClick() {
        mDatabind.commodityContainerLl.setOnClickListener { togglePanel(it) }
    }

    /**
     * 下滑，折叠浮层
     */
    private fun slidePanel(from: Float = 0f, to: Float = maxTranslateHeight, duration: Long = 300) {
        // Makes collapsing idempotent: from state 1 it sets 0 and animates translationY from 0 to
        // maxTranslateHeight, and a second call does nothing. The default value of to is read on
        // each call.
        if (panelState != 0) {

            //关闭，折叠点击拦截事件
            mDatabind.commodityContainerLl.interceptAllEvent = true
            panelState = 0

            ObjectAnimator.ofFloat(
                mDatabind.liveCommodityContainer,
                "translationY",
                from,
                to
            ).apply {
                this.duration = duration
            }.start()
        }
    }

    private fun showDoubleCheckDialog(view: View) {
        if (commodityLoaded) mDatabind.commodityContainerLl.isGone = true
        mDatabind.gotoLiveRoomTv.isInvisible = true

        // A new dialog is built from the current liveDetail on every click. It is kept in a field
        // so onResume can check whether it is showing.
        doubleCheckDialog = DoubleCheckDialogFragment.newInstance(liveDetail)
        doubleCheckDialog?.show(childFragmentManager, doubleCheckTag)
        doubleCheckDialog?.dismissCallback = {
            if (commodityLoaded) {
                mDatabind.commodityContainerLl.isVisible = true
                mDatabind.gotoLiveRoomTv.isVisible = true
            }
        }
    }

    private fun onCloseClick(view: View) {
        if (panelState == expandedState && commodityLoaded) {
            slidePanel()
        } else {
            requireActivity().finish()
        }
    }

    private fun showAnchorInfo(view: View) {
        if (liveDetail == null) {
            ToastUtils.showShort("主播信息异常!")
            return
        }
        // Collapses the panel instantly, with duration 0, before the anchor dialog opens.
        slidePanel(duration = 0)
        AnchorInfoDialogFragment.newInstance()
            .show(childFragmentManager, anchorInfoTag)
    }

    private fun onRootClick(view: View) {
        slidePanel()
    }


    /**
     * 计算最大高度
     */
    private fun updateMaxTranslateHeight() {
        maxTranslateHeight = mDatabind.commodityContainerLl.maxTranslateHeight
    }

    /**
     * 状态切换，根据状态调整高度
     */
    private fun togglePanel(view: View) {
        // From state 0 it stops intercepting events, marks the panel expanded, and animates
        // translationY from maxTranslateHeight back to 0 over 300 ms.
        if (panelState == expandedState) {
            return
        }

        //展开，不拦截点击事件
        mDatabind.commodityContainerLl.interceptAllEvent = false
        panelState = expandedState

        ObjectAnimator.ofFloat(
            mDatabind.liveCommodityContainer,
            "translationY",
            maxTranslateHeight,
            0f
        ).apply {
            this.duration = 300
        }.start()

    }

    private fun bindLiveDetail(detail: LiveDetail) {

        loadService.showSuccess()

        liveDetail = detail

        commodityLoaded = true
        mDatabind.liveCommodityContainer.isVisible = true

        //立即折叠浮层
        slidePanel(duration = 0)

        // Read from the view model's current value, not from the parameter. A null anchor leaves
        // anchorId null in every page's bundle.
        val anchor = mViewModel.liveDetail.value?.anchor
        val anchorId = anchor?.id
        val vp = mDatabind.liveCommodityVp

        val pages = arrayListOf<Fragment>()
        // Builds one page per tab title, each with its category, the anchor id and a commodity
        // click handler. The indicator gets the same titles, so tabs and pages match.
        for (category in mViewModel.getTabTitles()) {
            pages.add(AnchorHomeChildFragment().apply {
                arguments = bundleOf("category" to category, "anchorId" to anchorId)
                cardClickListener = AnchorHomeCommodityClick(this)
            })
        }
        vp.initFragmentPager(this, pages)
        mDatabind.categoryIndicator.bindViewPagerLiveRoom(vp, mViewModel.getTabTitles())

        // Each room plays only its own stream: the previous room's stops here, and a room without
        // one clears streamUrl, so no earlier room's url is played again.
        player?.stop()
        streamUrl = detail.live?.stream ?: ""
        //直播初始状态的处理
        when (detail.liveStatus) {
            // Null and NONE show the end state, and WAITING shows the cover without playing. Any
            // other status plays streamUrl, or falls back to the cover when streamUrl is empty.
            null, LiveStatus.NONE.type -> {
                mDatabind.playerCover.isInvisible = true
                mDatabind.videoLoading.isGone = true
                mDatabind.videoEnd.isVisible = true
            }
            LiveStatus.WAITING.type -> {
                mDatabind.videoLoading.isGone = true
                mDatabind.playerCover.isVisible = true

                mDatabind.playerCover.load(detail.live?.cover?.url)
            }
            else -> {
                mDatabind.labelLl.isVisible = true
                if (streamUrl.isNotEmpty()) {
                    // For the first playable room, the player is built, listened to, attached to
                    // the view and published through playerHolder. Later rooms only swap its media
                    // item.
                    if (player == null) {
                        player = ExoPlayer.Builder(requireContext()).build()
                        player?.addListener(this)
                        mDatabind.livePlayer.player = player
                        //更新全局的播放器
                        playerHolder.player = player
                    }
                    // Replaces the previous room's item. After the earlier stop, the player needs
                    // prepare before play can start.
                    player?.setMediaItem(MediaItem.fromUri(streamUrl))
                    player?.prepare()
                    player?.play()
                } else {
                    mDatabind.playerCover.load(detail.live?.cover?.url)
                }
            }
        }
    }


    private fun applySkin(color: Int) {
        // With liveId 0 initView leaves before the load service exists.
        if (::loadService.isInitialized) color.tintViews(loadService)
    }
}

/*
 * Reacts to ExoPlayer events by toggling views on the row holder that the adapter currently marks
 * as playing; when there is no such holder, every event is ignored. Errors hide the loading and
 * end views and show the cover and live container. Ended playback shows the end view and hides the
 * live container. Buffering and ready only flip the loading indicator. The first-frame callback
 * does nothing.
 */
package app.live.player

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.ui.adapter.LiveListAdapter
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 *
 * @description ExoPlayer listener
 *
 */
class LivePlayerListener(val adapter: LiveListAdapter) : Player.Listener {

    /**
     * The error is logged first, so it is recorded even when no row is playing.
     */
    override fun onPlayerError(error: PlaybackException) {
        LogUtils.d("ELRIVIK", error)
        adapter.playingHolder?.run {
            setGone(R.id.video_loading, true)
            setGone(R.id.video_end, true)
            setVisible(R.id.player_cover, true)
            // The live badge animation loops indefinitely while the error cover is shown.
            getView<LottieAnimationView>(R.id.live_status_lav).repeatCount = LottieDrawable.INFINITE
            setVisible(R.id.in_live_container, true)
        }
    }

    /**
     * 首帧渲染
     */
    override fun onRenderedFirstFrame() {
    }


    /**
     * States other than ended, buffering and ready fall through the when without changing any
     * view.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        adapter.playingHolder?.run {
            //播放完成
            when (playbackState) {
                Player.STATE_ENDED -> {

                    setVisible(R.id.video_end, true)
                    // On ended playback the badge is limited to one repeat instead of the endless
                    // loop set on error.
                    getView<LottieAnimationView>(R.id.live_status_lav).repeatCount = 1
                    setGone(R.id.in_live_container, true)


                }
                //准备中
                Player.STATE_BUFFERING -> {
                    // Passing false to setGone brings the loading view back while the player
                    // buffers; ready passes true to hide it again.
                    setGone(R.id.video_loading, false)
                }
                //播放中
                Player.STATE_READY -> {
                    setGone(R.id.video_loading, true)
                }
            }
        }
    }

}

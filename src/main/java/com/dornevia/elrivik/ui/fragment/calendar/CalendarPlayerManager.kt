package com.dornevia.elrivik.ui.fragment.calendar

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.dornevia.elrivik.R
import com.dornevia.elrivik.widget.CalendarPlayerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * One ExoPlayer shared by the calendar's anchor cards. A card's player view takes it when bound and
 * lets go of it when the card leaves the list; it pauses and resumes with the page and is released
 * when the page is destroyed, after which the next card builds a new one.
 */
class CalendarPlayerManager : RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    /** True while the owning page is resumed. */
    var isEnabled = false
    /** The shared player's last playback state; 0 until it reports one. */
    var playerState = 0
    private var player: ExoPlayer? = null

    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isEnabled = true
                player?.play()
            }
            Lifecycle.Event.ON_PAUSE -> {
                isEnabled = false
                player?.pause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                player?.release()
                player = null
            }
            else -> {}
        }
    }

    /** The list listener that lets a leaving card's player view go of the player. */
    fun getListener(): CalendarPlayerManager = this

    override fun onChildViewAttachedToWindow(view: View) {}

    override fun onChildViewDetachedFromWindow(view: View) {
        view.findViewById<CalendarPlayerView>(R.id.player_view)?.player = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<CalendarPlayerView>(R.id.player_view)?.player = null
    }

    fun getPlayer(context: Context): ExoPlayer {
        return player ?: ExoPlayer.Builder(context.applicationContext).build().also {
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    playerState = playbackState
                }
            })
            player = it
        }
    }
}

private val sharedPlayerManager by lazy { CalendarPlayerManager() }

fun getPlayerManager(): CalendarPlayerManager = sharedPlayerManager

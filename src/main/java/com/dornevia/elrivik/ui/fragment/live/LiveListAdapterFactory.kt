/*
 * Builds a new live list adapter on each call, starting from an empty card list and wiring in the
 * fragment's view model, lifecycle, a main-looper handler and a fresh ExoPlayer.
 */
package com.dornevia.elrivik.ui.fragment.live

import android.os.Handler
import app.live.player.LivePlayerListener
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.ui.adapter.LiveListAdapter
import com.google.android.exoplayer2.ExoPlayer

class LiveListAdapterFactory(private val fragment: LiveListFragment) : () -> LiveListAdapter {
    override fun invoke(): LiveListAdapter {
        val feedCards: MutableList<FeedCard> = ArrayList()
        val viewModel = fragment.mViewModel
        val pageLifecycle = fragment.lifecycle
        // requireContext throws if the fragment is not attached, so invoke only after attachment.
        val pageContext = fragment.requireContext()
        return LiveListAdapter(feedCards).apply {
            this.viewModel = viewModel
            this.pageLifeCycle = pageLifecycle
            handler = Handler(pageContext.mainLooper)
            player = ExoPlayer.Builder(pageContext).build().also {
                // Inside also, this is still the adapter, so the listener reports player events
                // back to the adapter that owns this player.
                it.addListener(LivePlayerListener(this))
            }
        }
    }
}

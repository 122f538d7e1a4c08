/*
 * Keeps one lazily created shared holder whose mutable player slot is seen by every caller of
 * instance.
 */
package com.dornevia.elrivik.util

import com.google.android.exoplayer2.Player

class LiveRoomPlayerHolder {
    var player: Player? = null
    companion object {
        private val lazyInstance by lazy { LiveRoomPlayerHolder() }
        val instance: LiveRoomPlayerHolder get() = lazyInstance
    }
}

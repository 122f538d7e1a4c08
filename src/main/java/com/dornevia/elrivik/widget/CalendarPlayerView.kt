/*
 * A StyledPlayerView whose built-in playback controller is switched off when constructed, so only
 * the video surface is shown.
 */
package com.dornevia.elrivik.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.jvm.JvmOverloads

class CalendarPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : StyledPlayerView(context, attrs, defStyleAttr) {
    init {
        useController = false
    }
}

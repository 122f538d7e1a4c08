/*
 * Wraps the inflated no-screen layout in a ConstraintLayout that registers itself as its own click
 * listener.
 */
package com.dornevia.elrivik.widget.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornevia.elrivik.R

class ELRIVIKLivingNoScreenView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), View.OnClickListener {

    val root: View =
        LayoutInflater.from(context).inflate(R.layout.kbl_sdk_layout_live_no_screen, this, false)

    init {

        // The layout was inflated with attachToRoot false, so it appears only once added here.
        addView(root)

        // A click listener makes the view clickable, so taps are consumed here rather than
        // reaching views beneath, although onClick does nothing.
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {

    }
}

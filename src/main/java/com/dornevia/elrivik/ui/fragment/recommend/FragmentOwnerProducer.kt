/*
 * Wraps one fragment as a function that always returns that same fragment.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

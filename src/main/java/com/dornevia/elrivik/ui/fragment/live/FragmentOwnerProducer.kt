/*
 * Wraps one fragment as a no-argument function that returns that same instance on every call.
 */
package com.dornevia.elrivik.ui.fragment.live

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

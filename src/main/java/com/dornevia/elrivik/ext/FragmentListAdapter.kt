/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2: createFragment returns the list's own
 * instance at each position, and the item count is the list size.
 */
package com.dornevia.elrivik.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragment: Fragment, val fragments: ArrayList<Fragment>) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}

/*
 * Builds recommend-list adapters tied to the home fragment's view model and lifecycle.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.ui.adapter.RecommendAdapter

class HomeRecommendAdapterFactory(private val fragment: HomeFragment) : () -> RecommendAdapter {
    /**
     * Each call makes a new, empty adapter.
     */
    override fun invoke(): RecommendAdapter {
        return RecommendAdapter(ArrayList()).apply {
            // Both values are read from the fragment when the factory is called, not when it is
            // built.
            viewModel = fragment.mViewModel
            pageLifeCycle = fragment.lifecycle
        }
    }
}

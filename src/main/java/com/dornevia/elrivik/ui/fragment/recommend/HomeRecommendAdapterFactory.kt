package com.dornevia.elrivik.ui.fragment.recommend

import com.dornevia.elrivik.ui.adapter.RecommendAdapter
import com.dornevia.elrivik.viewmodel.state.HomeViewModel

class HomeRecommendAdapterFactory(private val fragment: HomeFragment) : () -> RecommendAdapter {
    /**
     * Each call makes a new, empty adapter; the cast throws unless mViewModel is a HomeViewModel.
     */
    override fun invoke(): RecommendAdapter {
        return RecommendAdapter(ArrayList()).apply {
            viewModel = fragment.mViewModel as HomeViewModel
            pageLifeCycle = fragment.lifecycle
        }
    }
}

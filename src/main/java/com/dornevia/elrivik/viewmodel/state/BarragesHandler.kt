/*
 * Acts as the result callback for the barrage request, storing the result in barrages.
 */
package com.dornevia.elrivik.viewmodel.state

import com.dornevia.elrivik.data.model.bean.Barrages

class BarragesHandler(
    private val viewModel: AnchorHomeViewModel
) : (Barrages) -> Unit  {

    override fun invoke(barrages: Barrages) {
        viewModel.barrages.value = barrages
    }

}

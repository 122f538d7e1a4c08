package com.dornevia.elrivik.ui.fragment.calendar

import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.ui.TabAdapterResources
import com.dornevia.elrivik.R
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.databinding.ElriVikFragmentCalendarBinding
import com.dornevia.elrivik.ext.CalendarPageListener
import com.dornevia.elrivik.ext.initCalendarClose
import com.dornevia.elrivik.ext.initFragmentPager
import com.dornevia.elrivik.ext.registerLoadService
import com.dornevia.elrivik.ext.showError
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.viewmodel.state.CalendarViewModel
import com.kingja.loadsir.core.LoadService
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The live calendar: five day tabs on top; the chosen day's sub-categories are the pages below, each
 * a CalendarChildFragment.
 */
class CalendarFragment : BaseFragment<CalendarViewModel, ElriVikFragmentCalendarBinding>() {
    lateinit var loadsir: LoadService<Any>

    /**
     * A tapped day tab sets status to -2..2; its group sits at status + 2 in the loaded list.
     */
    private val groupCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            showGroup(mViewModel.status.get() + 2)
        }
    }

    override fun layoutId(): Int = R.layout.kbl_sdk_fragment_calendar

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.toolbar.initCalendarClose("直播日历", R.drawable.kbl_sdk_icon_back_white) {
            requireActivity().finish()
        }
        loadsir = registerLoadService(mDatabind.viewPager) {
            loadsir.showLoading()
            mViewModel.getGroupAndCategories(true)
        }
        mDatabind.viewPager.registerOnPageChangeCallback(CalendarPageListener(mDatabind.categoryIndicator, null))
        mViewModel.status.addOnPropertyChangedCallback(groupCallback)
    }

    override fun lazyLoadData() {
        loadsir.showLoading()
        mViewModel.getGroupAndCategories(true)
    }

    override fun createObserver() {
        mViewModel.categoryResult.observe(viewLifecycleOwner) {
            // A failed call still brings the built-in groups, which are shown like served ones.
            if (it.listData.isNotEmpty()) {
                loadsir.showSuccess()
                showGroup(mViewModel.status.get() + 2)
            } else {
                loadsir.showError(it.errMessage)
            }
        }
    }

    private fun showGroup(index: Int) {
        val group = mViewModel.categoryResult.value?.listData?.getOrNull(index) ?: return
        val categories = group.subCategory ?: return
        mDatabind.viewPager.initFragmentPager(this, categories.mapTo(arrayListOf<Fragment>()) {
            CalendarChildFragment.newInstance(group, it)
        })
        mDatabind.categoryIndicator.navigator = CommonNavigator(requireContext()).apply {
            adapter = TabAdapterResources(categories.map { it.name ?: "" }, mDatabind.viewPager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.status.removeOnPropertyChangedCallback(groupCallback)
    }
}

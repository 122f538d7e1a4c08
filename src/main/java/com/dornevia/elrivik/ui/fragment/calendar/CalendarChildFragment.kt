/*
 * Shows one paged calendar list for a group and category pair passed in as fragment arguments.
 * onAttach reads both arguments, and initView sets up three things: a LoadSir status layer over
 * the swipe-refresh layout, the RecyclerView with a load-more footer, and pull-to-refresh.
 * lazyLoadData then asks for the first page. Every fetch goes through
 * RequestCalendarChildViewModel.getCalendarData with a refresh flag. Results come back through
 * listLiveData to handleListResult, which picks the empty, error or content state. The app-wide
 * colour LiveData re-tints the toolbar, button, spinner, status views and footer, and child views
 * are looked up through an id-keyed cache that is cleared with the view.
 */
package com.dornevia.elrivik.ui.fragment.calendar

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.list.state.ListDataUiState
import app.util.LoadingTintUtil
import com.blankj.utilcode.util.ConvertUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.elrivik.base.BaseFragment
import com.dornevia.elrivik.data.model.bean.CalendarBean
import com.dornevia.elrivik.data.model.bean.CalendarCategory
import com.dornevia.elrivik.databinding.ElriVikFragmentCalendarChildBinding
import com.dornevia.elrivik.databinding.ElriVikFragmentCalendarChildBindingImpl
import com.dornevia.elrivik.ext.initLoadMoreFooter
import com.dornevia.elrivik.ext.initRecyclerView
import com.dornevia.elrivik.ext.initRefreshLayout
import com.dornevia.elrivik.ext.showError
import com.dornevia.elrivik.ext.showLoading
import com.dornevia.elrivik.ext.tintViews
import com.dornevia.elrivik.ui.adapter.CalendarChildAdapter
import com.dornevia.elrivik.viewmodel.request.RequestCalendarChildViewModel
import com.dornevia.elrivik.viewmodel.state.CalendarChildViewModel
import com.dornevia.elrivik.widget.loadCallBack.EmptyCalendarCallback
import com.dornevia.elrivik.widget.loadCallBack.EmptyFutureCallback
import com.dornevia.elrivik.widget.loadCallBack.ErrorCallback
import com.dornevia.elrivik.widget.loadCallBack.LoadingCallback
import com.dornevia.elrivik.widget.recyclerview.SpaceItemDecoration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import app.sdk.core.widget.recycler.LoadMoreFooter

class CalendarChildFragment : BaseFragment<CalendarChildViewModel, ElriVikFragmentCalendarChildBinding>() {
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Created in initView from this fragment's own ViewModelStore, so each child fragment gets its
     * own request view model.
     */
    lateinit var requestCalendarChildViewModel: RequestCalendarChildViewModel
    /**
     * Set in onAttach from the arguments; reading group or category before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var group :CalendarCategory
    lateinit var category :CalendarCategory
    //获取loadsir
    lateinit var loadsir: LoadService<Any>
    /**
     * The adapter is built lazily on first use in initView, after onAttach has set group and
     * category. displayMode and categoryId are taken once and are not updated later.
     */
    val calendarChildAdapter: CalendarChildAdapter by lazy { CalendarChildAdapter(this,arrayListOf()).apply {
        viewModel = mViewModel
        displayMode = group.id
        categoryId = category.id
    } }

    override fun findView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    lateinit var footView:LoadMoreFooter

    companion object{
        /**
         * The bundle keys must match the ones onAttach reads back with getParcelable.
         */
        fun newInstance(group:CalendarCategory,category :CalendarCategory) =
            CalendarChildFragment().apply {
                arguments = bundleOf(
                    "group" to group,
                    "category" to category
                )
            }
    }

    override fun layoutId(): Int = R.layout.kbl_sdk_fragment_calendar_child

    override fun initView(savedInstanceState : Bundle?) {
        requestCalendarChildViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[RequestCalendarChildViewModel::class.java]
        (mDatabind as ElriVikFragmentCalendarChildBindingImpl).let { binding ->
            binding.also {
                // 1.swipeRefresh初始化
                findView(R.id.swipeRefresh)!!.let { swipe ->
                    loadsir = LoadSir.Builder()
                        .addCallback(LoadingCallback())
                        .addCallback(ErrorCallback())
                        .addCallback(EmptyCalendarCallback())
                        .addCallback(EmptyFutureCallback())
                        .build()
                        .register(swipe, Callback.OnReloadListener { loadsir.showLoading()
                            // A reload from a status view shows loading again and requests the
                            // first page with refresh = true.
                            requestCalendarChildViewModel.getCalendarData(true, group.id, category.id) }
                        ).apply {
                            // Starts on the content view; lazyLoadData later switches to the
                            // loading view.
                            showSuccess()
                            LoadingTintUtil.setLoadingCallback(
                                swipe.context.resources.getColor(R.color.kbl_sdk_FFE275), this)


                        }
                    // 2.RecyclerView初始化
                    findView(R.id.recyclerView)!!.let { rv ->
                        (rv as SwipeRecyclerView).initRecyclerView(
                            LinearLayoutManager(requireContext()),
                            calendarChildAdapter
                        ).apply {
                            // The 8 dp spacing is converted to pixels for the current screen
                            // density.
                            addItemDecoration(SpaceItemDecoration(0, ConvertUtils.dp2px(8F),true))
                            // The footer is kept in footView so applySkin can tint it; its
                            // listener requests the next page.
                            footView = initLoadMoreFooter(
                                loadmoreListener = { loadMoreData() },
                                loadMoreEnabled = false
                            )

                        }
                        (findView(R.id.recyclerView) as SwipeRecyclerView).setItemViewCacheSize(0)
                    }
                }
                // Pull-to-refresh reloads the first page, and handleListResult stops the spinner
                // when the result arrives.
                findView(R.id.swipeRefresh)!!.let { swipe ->
                    (swipe as SwipeRefreshLayout).initRefreshLayout(
                        resources.getColor(R.color.kbl_sdk_FFE275)
                    ) {
                        // 下拉刷新回调
                        requestCalendarChildViewModel.getCalendarData(true, group.id, category.id)
                    }
                }
            }

        }

    }
    /**
     * Passes refresh = false, so a successful result is appended by handleListResult instead of
     * replacing the list.
     */
    private fun loadMoreData(){
        requestCalendarChildViewModel.getCalendarData(false, group.id, category.id)
    }

    /**
     * Uses loadsir, so it needs initView to have run first.
     */
    override fun lazyLoadData() {
        loadsir.showLoading()
        requestCalendarChildViewModel.getCalendarData(true, group.id, category.id)
    }

    override fun createObserver() {

        requestCalendarChildViewModel.listLiveData.observe(this) {
            handleListResult(it)
        }
        // Each new skin colour re-tints the views through applySkin.
        ELRIVIK.appViewModelInstance.colorLiveData.observe(this) { t ->
            applySkin(t)
        }
    }





    /**
     * onAttach comes before onCreate and initView, so group and category are set before the lazy
     * adapter or any request reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment created without newInstance has no such arguments and fails here with a
        // NullPointerException.
        group = arguments?.getParcelable<CalendarCategory>("group")!!
        category = arguments?.getParcelable<CalendarCategory>("category")!!
        category.apply {
            //追更ui
            if (group.id ==0&& id == -2) {
                getPlayerManager()!!.apply{
                    isEnabled = false
                    playerState = 0
                    // The manager's lifecycleObserver is added to this fragment's lifecycle, so it
                    // receives this fragment's lifecycle events.
                    this@CalendarChildFragment.lifecycle.addObserver(lifecycleObserver)
                }

            }
        }
    }



    /**
     * Expects a non-null colour; a null value from colorLiveData throws here.
     */
    private fun applySkin(t:Int?){
        t!!.tintViews(
            findView(R.id.toolbar) as Toolbar?,
            findView(R.id.floatbtn) as FloatingActionButton?,
            findView(R.id.swipeRefresh) as SwipeRefreshLayout?,
            loadsir,
            footView
        )
    }

    /**
     * Whatever the outcome, it first stops the refresh spinner and reports isEmpty and hasMore to
     * the load-more footer, then updates the list and the status layer.
     */
    private fun handleListResult(it: ListDataUiState<CalendarBean>) {
        val adapter = calendarChildAdapter
        val service = loadsir
        val rv = findView(R.id.recyclerView) as SwipeRecyclerView
        val swipe = findView(R.id.swipeRefresh) as SwipeRefreshLayout
        val categoryId = category.id
        // 2. 关闭下拉刷新
        swipe.isRefreshing = false

        // 3. 更新加载更多状态
        rv.loadMoreFinish(
            it.isEmpty,
            it.hasMore
        )

        if (it.isSuccess) {
            if (it.isFirstEmpty) {
                 // Empty first page: category -2 shows EmptyFutureCallback, while any other
                 // category, say 5, shows EmptyCalendarCallback.
                 if (categoryId == -2){
                     service.showCallback(EmptyFutureCallback::class.java)
                 }else{
                     service.showCallback(EmptyCalendarCallback::class.java)
                 }
            } else {
                // A refresh replaces the list and a later page appends to it; both reveal the
                // content view.
                if (it.isRefresh){
                    adapter.setList(it.listData)
                    service.showSuccess()
                }else{
                    adapter.addData(it.listData) // 非首次数据追加
                    service.showSuccess()
                }
            }

        } else {
            // A failed refresh swaps the whole area to the error view; a failed later page only
            // reports the message in the footer and keeps the rows already shown.
            if (it.isRefresh){
                service.showError(it.errMessage)
            }else{
                rv.loadMoreError(0, it.errMessage)
            }

        }
    }
    override fun onDestroy() {
        // Passing null empties the adapter; because the adapter is lazy, this also creates it if
        // initView never ran.
        calendarChildAdapter.setList(null) // 清除Adapter数据
        super.onDestroy()
    }

    /**
     * Cached views belong to the destroyed view tree, so the map is emptied to keep findView from
     * returning them after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()

    }
}

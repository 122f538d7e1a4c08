package app.sdk.core.widget.recycler

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.yanzhenjie.recyclerview.widget.DefaultLoadMoreView

/**
 * The list footer: the library's load-more view, whose click runs the listener set here instead of
 * the list's own, and whose progress bar takes a tint.
 */
class LoadMoreFooter(context: Context) : DefaultLoadMoreView(context) {

    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null

    fun setLoadMoreListener(listener: SwipeRecyclerView.LoadMoreListener) {
        mLoadMoreListener = listener
    }

    fun setLoadViewColor(color: ColorStateList) {
        findViewById<ProgressBar>(com.yanzhenjie.recyclerview.x.R.id.progress_bar)?.indeterminateTintList = color
    }

    override fun onClick(v: View) {
        mLoadMoreListener?.onLoadMore()
    }
}

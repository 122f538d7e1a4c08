/*
 * Supplies per-item spacing for a RecyclerView through getItemOffsets, choosing the rule by layout
 * manager type and orientation; onDraw adds nothing. leftRight and topBottom are the spacing
 * amounts, and firstNeedTop controls the top inset of the leading items. Other layout managers get
 * no offsets here.
 */
package com.dornevia.elrivik.widget.recyclerview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration( val leftRight:Int,  val topBottom:Int,  val  firstNeedTop:Boolean) : RecyclerView.ItemDecoration()
{
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
        if(parent.getLayoutManager() is LinearLayoutManager){
            val layoutManager=parent.getLayoutManager() as LinearLayoutManager
            if (layoutManager.orientation == RecyclerView.VERTICAL){
                //设置下边距
                if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1){
                    outRect.bottom = topBottom
                }
                // Every other item gets topBottom above it, so the gaps between items equal
                // topBottom. Example with topBottom 16, firstNeedTop false and three items: the
                // tops are 0, 16 and 16, and only the last item gets bottom 16.
                if (!firstNeedTop&&parent.getChildAdapterPosition(view) == 0){
                    outRect.top=0
                }else{
                    outRect.top=topBottom
                }

                outRect.left=leftRight
                outRect.right = leftRight

            }else{
                //设置右边距
                if (parent.getChildAdapterPosition(view) != layoutManager.getItemCount()-1){
                    outRect.right = leftRight
                }
                outRect.top=topBottom
                outRect.left=0
                outRect.bottom=topBottom
            }
        }else if(parent.getLayoutManager() is StaggeredGridLayoutManager){
            val layoutManager=parent.getLayoutManager() as StaggeredGridLayoutManager
            if (layoutManager.orientation == RecyclerView.VERTICAL){
                // Only adapter positions 0 and 1 get the larger top, and integer division rounds
                // down: topBottom 16 gives 16 + 16/3 = 21. The sides are zeroed, so leftRight
                // plays no part here.
                if (!firstNeedTop&&(parent.getChildAdapterPosition(view) == 0||parent.getChildAdapterPosition(view) == 1)){
                    outRect.top = topBottom+topBottom/3
                }else{
                    outRect.top=topBottom
                }
                outRect.bottom=0
                outRect.left=0
                outRect.right = 0
            }else{
                //设置右边距
                if (parent.getChildAdapterPosition(view) != layoutManager.getItemCount()-1){
                    // The last item gets no right inset, so leftRight appears only between items.
                    outRect.right = leftRight
                }
                outRect.top=topBottom
                outRect.left=0
                outRect.bottom=topBottom
            }
        }
    }
}

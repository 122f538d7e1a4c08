/*
 * Fits two strings on one line: the second is appended whole after a space, and the first is cut
 * character by character and ended with "..." when both would not fit the view's width.
 */
package com.dornevia.elrivik.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class AnchorStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * 设置截断后的文本，保证直播状态单行展示
     *
     * 控件尚未完成布局（宽度为0）时，延迟到布局后再设置
     */
    fun setTextWhenLaidOut(firstTxt: String?, secondTxt: String?) {
        // Width 0 means no layout yet; post runs the call later, and if width is still 0 then,
        // only "..." and the second text appear.
        if (width == 0) {
            post { setTruncatedText(firstTxt?: "", " ${secondTxt?: ""}") }
        } else {
            setTruncatedText(firstTxt?: "", " ${secondTxt?: ""}")
        }
    }

    @SuppressLint("SetTextI18n")
    fun setTruncatedText(firstLineString: String, secondLineString: String) {

        // 第二行需要显示的文本宽度
        val secondLineStringWidth = (paint.measureText(secondLineString) + 0.5f).toInt()
        // 后续排版的最大宽度
        val maxWidth = width - secondLineStringWidth
        // 一行可能会显示的宽度
        val firstLineWidth = (paint.measureText(firstLineString) + 0.5f).toInt()
        // 如果第一行为全文，直接拼接
        if (firstLineWidth <= maxWidth) text = "$firstLineString$secondLineString" else {
            val ellipsize = "..."
            val ellipsizeWidth = paint.measureText(ellipsize)
            var displayWidth = ellipsizeWidth
            val sb = StringBuilder("")
            // 一个个的字符添加到字符
            for (element in firstLineString) {
                // The ellipsis width is counted first: with maxWidth 150, "..." at 12 and 30 per
                // character, four characters fit (132), as a fifth would give 162.
                val len = displayWidth + paint.measureText(element.toString())
                // 超过可以展示的宽度
                if ((len + 0.5f).toInt() > maxWidth) {
                    break
                }
                displayWidth = len
                sb.append(element)
            }
            // 显示为一行，以...结尾
            sb.append(ellipsize)
            text = "$sb$secondLineString"
        }
    }
}

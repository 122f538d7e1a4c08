/*
 * Asks the user to confirm before leaving for a live room on an external platform. newInstance
 * stores the live detail in the arguments, and onViewCreated reads it back to label the dialog
 * with the platform's display name. Cancelling, whether by the cancel button, back press or a
 * touch outside, notifies dismissCallback. Confirming instead opens the platform's deep link,
 * pauses the shared player and dismisses without calling the callback.
 */
package com.dornevia.elrivik.ui.fragment.live

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.util.DeepLinkOpener
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.LiveDetail
import com.dornevia.elrivik.data.model.enums.Platform
import com.dornevia.elrivik.databinding.ElriVikFragmentDoubleCheckBinding
import com.dornevia.elrivik.util.playerHolder

class DoubleCheckDialogFragment : DialogFragment() {

  private val viewCache: MutableMap<Int, View> = LinkedHashMap()

  private lateinit var binding: ElriVikFragmentDoubleCheckBinding
  private var liveDetail: LiveDetail? = null
  /**
   * Called from the cancel button and from onCancel; a plain dismiss() does not trigger onCancel,
   * so a single cancel runs the callback once.
   */
  var dismissCallback: (() -> Unit)?= null

  companion object {
    /**
     * The detail is stored under the "liveSource" key, so it must be a type that a Bundle can
     * hold.
     */
    fun newInstance(source: LiveDetail?): DoubleCheckDialogFragment {
      return DoubleCheckDialogFragment().apply {
        bundleOf("liveSource" to source)
            .also { arguments = it }
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // 定制主题相关
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // 引入DataBinding
    binding = DataBindingUtil.inflate(
        inflater, R.layout.kbl_sdk_fragment_double_check,
        container, false
    )
    return binding.root
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reading from the arguments rather than a field means the value survives when the fragment is
    // recreated.
    liveDetail = arguments?.get("liveSource") as LiveDetail
    binding.sourceNameTv.text = "直达${Platform.byType(liveDetail?.anchor?.platform).displayName}直播间"
    binding.cancelTv.setOnClickListener {
      dismiss()
      dismissCallback?.invoke()
    }
    // Clearing the root background lets the transparent window background set in onCreateView show
    // through.
    binding.root.background = null
    binding.confirmTv.setOnClickListener { openApp() }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // onCancel fires for a back press or a touch outside the dialog, which the cancel button's
    // listener does not cover.
    dismissCallback?.invoke()
  }

  private fun openApp(){
    val platform = Platform.byType(liveDetail?.anchor?.platform)
    val link = liveDetail?.live?.link
    // Taobao links go through a dedicated open page, Douyin links are passed with their platform,
    // and every other platform uses the plain deep-link call.
    when (platform) {
      Platform.TAOBAO -> DeepLinkOpener.openTbOpenPage(
          requireActivity(), link
      )
      Platform.DOUYIN -> DeepLinkOpener.openDeepLink(
          requireActivity(), link, Platform.DOUYIN
      )
      else -> DeepLinkOpener.openDeepLink(requireActivity(), link)
    }
    playerHolder.player?.pause()
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }
}

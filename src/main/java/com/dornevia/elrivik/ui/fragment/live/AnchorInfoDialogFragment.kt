/*
 * Shows a bottom-anchored, full-width sheet with the anchor's details, bound to the same live-room
 * view model as the parent fragment, so it must be shown as a child of that fragment. onCreateView
 * sets up the dialog window before inflating the layout, and onStart applies the size again once
 * the dialog is showing. Tapping anywhere on the sheet opens the anchor's home screen, pauses the
 * shared player and closes the dialog.
 */
package com.dornevia.elrivik.ui.fragment.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.dornevia.elrivik.R
import com.dornevia.elrivik.databinding.ElriVikDialogAnchorInfoBinding
import com.dornevia.elrivik.ui.activity.AnchorHomeActivity
import com.dornevia.elrivik.util.playerHolder
import com.dornevia.elrivik.viewmodel.state.LiveRoomViewModel
import net.lucode.hackware.magicindicator.buildins.UIUtil
import java.util.LinkedHashMap

class AnchorInfoDialogFragment : DialogFragment() {

  private val viewCache: MutableMap<Int, View> = LinkedHashMap()

  private lateinit var binding: ElriVikDialogAnchorInfoBinding

  // 与父Fragment共享ViewModel
  private val viewModel: LiveRoomViewModel by viewModels(
      ownerProducer = { requireParentFragment() }
  )

  companion object {
    fun newInstance(): AnchorInfoDialogFragment {
      return AnchorInfoDialogFragment()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // 定制主题相关
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // This runs before the dialog's content view is attached, which is required for requestFeature
    // to take effect.
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog?.window?.attributes?.apply {
      gravity = Gravity.BOTTOM
      // The height is 142 dp converted to pixels; at a density of 3.0 that is about 426 px.
      height = UIUtil.dip2px(context, 142.0) // dialog高度
      width = UIUtil.getScreenWidth(context)
      dimAmount = 0f // 去背景暗色
      // Assigning the edited attributes back to the window is what applies gravity, size and dim.
      dialog?.window?.attributes = this
    }
    // 引入DataBinding
    binding = DataBindingUtil.inflate(
        inflater, R.layout.kbl_sdk_dialog_anchor_info,
        container, false
    )
    // 初始化DataBinding
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.root.setOnClickListener { openAnchorHome(it) }
  }

  override fun onStart() {
    super.onStart()
    // Sets the size again now that the window is showing, with the width as MATCH_PARENT instead
    // of the screen width measured earlier.
    dialog?.window?.setLayout(MATCH_PARENT, UIUtil.dip2px(context, 142.0))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  private fun openAnchorHome(it: View) {
    // If the live detail or its anchor has not loaded yet, the anchor id passed is 0.
    AnchorHomeActivity.launch(
        requireActivity()
    , viewModel.liveDetail.value?.anchor?.id ?:0 )
    // Pausing before dismiss stops playback from continuing behind the newly launched activity.
    playerHolder.player?.pause()
    dismiss()
  }
}

/*
 * Turns a Lottie animation view into a subscribe toggle for a commodity live feed card.
 * setViewModel and setData must run before the first tap, because both fill lateinit fields that
 * toggleState uses. A tap sends the opposite state through the view model's request helper. On
 * success it writes the state back into the card, shows a toast when subscribing, and plays the
 * transition animation. While attached to a window, the view also observes an app-wide subscribe
 * event stream, so other views showing the same commodity and live ID stay in sync without
 * animating.
 */
package com.dornevia.elrivik.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.CalendarCommodityCard
import com.dornevia.elrivik.data.model.bean.ComplexCommodityFeedCard
import com.dornevia.elrivik.data.model.bean.FeedCard
import com.dornevia.elrivik.data.model.bean.SubscribeStateChanged
import com.dornevia.elrivik.data.model.enums.FeedCardType
import com.dornevia.elrivik.data.repository.getHttpRequestManager
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor overloads let the view be inflated from XML. repeatCount = 0 makes each
 * transition play once.
 */
class SubscribeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LottieAnimationView(context, attrs, defStyleAttr), Observer<SubscribeStateChanged> {
    init {
        repeatCount = 0
        setOnClickListener { toggleState() }
    }

    /**
     * These default to 0 and "" and stay so for card types other than the two handled in setData.
     */
    private var liveId: Long = 0
    private var commodityId: String = ""
    /**
     * Holds 0 or 1, the values toggleState alternates between.
     */
    private var subscribeState = 0
    private lateinit var viewModel: BaseViewModel
    private lateinit var data: FeedCard

    private fun toggleState(){
        LogUtils.d("toggleState-start---${subscribeState}")


        // Sends the target state: 0 becomes 1 and 1 becomes 0. Local state takes that target only
        // in the success callback, so a failed request leaves the state and the animation
        // unchanged, and a second tap before the answer sends and ends on the same target.
        val target = (subscribeState + 1) % 2
        viewModel.request({
            getHttpRequestManager().subscribeCommodityLive(commodityId, liveId, target)
        }, {
            subscribeState = target

            // The state goes both into the card and into its typed object. setData reads subscribe
            // from the object, so rebinding this card later restores the new state.
            data.put("subscribe", subscribeState)

            if (data.cardType == FeedCardType.ANCHOR_COMPLEX_COMMODITY) {
                (data.obj as CalendarCommodityCard?)?.subscribe = subscribeState
            } else if (data.cardType == FeedCardType.COMPLEX_COMMODITY) {
                (data.obj as ComplexCommodityFeedCard?)?.subscribe = subscribeState as Integer
            }

            // Showing a toast and changing the animation both touch views, so this work runs on
            // the main dispatcher.
            viewModel.viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    if (subscribeState == 1) {
                        // The toast appears only when subscribing and only when the response
                        // reports status true.
                        if (it.status) {
                            val toast = Toast(context)
                            // The toast layout and duration depend on whether the app may post
                            // notifications; it shows longer when it may not.
                            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                                // 已开启权限
                                toast.duration = Toast.LENGTH_SHORT
                                toast.view = LayoutInflater.from(context).inflate(R.layout.kbl_sdk_toast_1, null)
                            } else {
                                // 未开启权限
                                toast.duration = Toast.LENGTH_LONG
                                toast.view = LayoutInflater.from(context).inflate(R.layout.kbl_sdk_toast_2, null)
                            }
                            toast.show()
                        }
                    }

                    // Re-registering after subscribeState is updated means any event delivered on
                    // registration is checked against the new state. onChanged then drops it when
                    // the states are equal.
                    ELRIVIK.appViewModelInstance.subscribeStateEvent?.removeObserver(this@SubscribeView)

                    // Here state 1 plays the "on" animation and state 0 the "off" one, from frame
                    // 0.
                    updateAnimation(subscribeState, true)

                    // A view detached meanwhile stays unregistered, as onDetachedFromWindow left it.
                    if (isAttachedToWindow) ELRIVIK.appViewModelInstance.subscribeStateEvent?.observeForever(this@SubscribeView)
                }
            }
        }, {

        })
    }

    fun setViewModel(viewModel: BaseViewModel) {
        this.viewModel = viewModel
    }

    fun setData(feedCard: FeedCard) {
        this.data = feedCard
        // Only the two commodity card types fill the IDs and the state. A null field keeps the
        // value from an earlier binding, because the fields are not reset.
        when (feedCard.cardType) {
            FeedCardType.COMPLEX_COMMODITY -> {
                feedCard.obj.let {
                    if ((it as ComplexCommodityFeedCard).liveId != null) {
                        liveId = it.liveId!!.toLong()
                    }
                    if (it.commodityId != null) {
                        commodityId = it.commodityId!!
                    }

                    if (it.subscribe != null) {
                        subscribeState = it.subscribe!!.toInt()
                    }
                }
            }
            FeedCardType.ANCHOR_COMPLEX_COMMODITY -> {
                feedCard.obj.let {
                    if ((it as CalendarCommodityCard).liveId != null) {
                        liveId = it.liveId!!.toLong()
                    }
                    if (it.commodityId != null) {
                        commodityId = it.commodityId!!
                    }

                    if (it.subscribe != null) {
                        subscribeState = it.subscribe!!.toInt()
                    }
                }
            }
            else -> {

            }
        }
        // The state is shown as a still frame without playback, so recycled views do not animate
        // when bound.
        updateAnimation(subscribeState, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ELRIVIK.appViewModelInstance.subscribeStateEvent?.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ELRIVIK.appViewModelInstance.subscribeStateEvent?.removeObserver(this)
    }

    override fun onChanged(value: SubscribeStateChanged) {
        value?.let {
            // An event is applied only when both IDs match and the state differs. A repeated event
            // with the same state therefore does nothing.
            if (it.commodityId == commodityId && it.liveId == liveId && it.state != subscribeState) {
                subscribeState = it.state
                data.put("subscribe", subscribeState)
                updateAnimation(subscribeState, false)
            }
        }
    }

    /**
     * With needAnim false, the still frame is frame 0 of the animation a tap would play next. For
     * example, state 0 leads to target 1, which plays the "on" animation, so the "on" animation is
     * loaded. cancelAnimation before progress = 0f stops any running transition.
     */
    private fun updateAnimation(state: Int, needAnim: Boolean) {
        if (needAnim) {
            if (state == 0) {
                setAnimation(R.raw.kbl_sdk_subscribe_off)
            } else {
                setAnimation(R.raw.kbl_sdk_subscribe_on)
            }
            cancelAnimation()
            progress = 0f
            playAnimation()
        } else {
            if (state == 0) {
                setAnimation(R.raw.kbl_sdk_subscribe_on)
            } else {
                setAnimation(R.raw.kbl_sdk_subscribe_off)
            }
            cancelAnimation()
            progress = 0f
        }
    }
}

/*
 * Keeps the anchor info dialog's views in step with a LiveRoomViewModel. Setting the view model,
 * or a change in one of its three observed LiveData fields, sets a dirty bit; executeBindings
 * later reads only the sources whose bits are set and writes the matching views. The subtitle
 * feeds one text view, the rank list becomes inflated label views, and the live detail's anchor
 * supplies name, signature and avatar. mDirtyFlags is the shared state and is touched only under
 * synchronized(this). The three slot indexes at the bottom tie each observed LiveData to its
 * change handler.
 */
package com.dornevia.elrivik.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.ui.ImageBindings
import com.dornevia.elrivik.R
import com.dornevia.elrivik.data.model.bean.Anchor
import com.dornevia.elrivik.data.model.bean.LiveDetail
import com.dornevia.elrivik.data.model.bean.RankInfo
import com.dornevia.elrivik.viewmodel.state.LiveRoomViewModel

/**
 * Binds a LiveRoomViewModel to the anchor info dialog. Dirty bits: 0x1 subtitle, 0x2 ranks, 0x4
 * detail, 0x8 view model, 0x10 full rebind.
 */
open class ElriVikDialogAnchorInfoBindingImpl : ElriVikDialogAnchorInfoBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit alone.
     */
    private var mDirtyFlags: Long

    /**
     * Taken from binding index 3, the one view that is not passed to the base constructor.
     */
    private val subtitleText: TextView

    /**
     * mapBindings walks the root for the layout's 6 tagged views and returns them in an array,
     * which the second constructor unpacks by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))

    /**
     * The 3 passed to the base class is the number of observed LiveData slots, matching the
     * indexes 0 to 2 declared below.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 3, bindings[0] as ConstraintLayout,
        bindings[4] as TextView, bindings[1] as ImageView,
        bindings[5] as LinearLayout, bindings[2] as TextView) {
        this.mDirtyFlags = -1L

        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.rootLayout.tag = null
        this.signatureText.tag = null
        this.avatarImage.tag = null
        this.infoLayout.tag = null
        this.nameText.tag = null
        this.subtitleText = bindings[3] as TextView
        this.subtitleText.tag = null
        setRootTag(root)
        // Queues a first full bind, so every view is written once even before any LiveData emits.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the full-rebind bit 0x10 already passes every mask
            // tested in executeBindings.
            this.mDirtyFlags = 0x10
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // 4 is the only variable id this binding accepts; for any other id it returns false and
        // leaves its state alone.
        if (4 == variableId) {
            setViewModel(variable as LiveRoomViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: LiveRoomViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read all three LiveData fields from the new view
            // model and move the observers onto them.
            this.mDirtyFlags = this.mDirtyFlags or 0x8
        }
        this.notifyPropertyChanged(4)
        super.requestRebind()

    }


    /**
     * Dispatches by the slot index given to updateLiveDataRegistration; a true result tells the
     * base class the binding is stale and needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_VIEWMODEL_SUBTITLE -> return onChangeSubtitle(observable as MutableLiveData<String>?,
                fieldId)
            INDEX_VIEWMODEL_RANKS -> return onChangeRanks(observable as MutableLiveData<List<RankInfo>>?,
                fieldId)
            INDEX_VIEWMODEL_DETAIL -> return onChangeDetail(observable as MutableLiveData<LiveDetail>?,
                fieldId)
        }
        return false
    }

    private fun onChangeSubtitle(ViewModelSubtitle: MutableLiveData<String>?, fieldId: Int): Boolean {
        // Only field id 0, a change of the whole LiveData value, marks the subtitle dirty.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule as the subtitle handler, setting the rank list bit 0x2.
     */
    private fun onChangeRanks(ViewModelRanks: MutableLiveData<List<RankInfo>>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule again, setting the live detail bit 0x4, which drives the anchor's name, signature
     * and avatar.
     */
    private fun onChangeDetail(ViewModelDetail: MutableLiveData<LiveDetail>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Flags are read and cleared in one locked step, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var ViewModelSubtitle: MutableLiveData<String>? = null
        var ViewModelSubtitleGet: String? = null
        var avatar: String? = null
        var name: String? = null
        var signature: String? = null
        var ViewModelDetailGet: LiveDetail? = null
        var ViewModelRanks: MutableLiveData<List<RankInfo>>? = null
        var ViewModelRanksGet: List<RankInfo>? = null
        var ViewModelDetail: MutableLiveData<LiveDetail>? = null
        var anchor: Anchor? = null
        val ViewModel = this.mViewModel

        if ((dirtyFlags and 0x1fL) != 0L) {


            // 0x19 = subtitle, view model or full rebind. Re-registering moves the observer to the
            // current view model's LiveData; a null view model drops it.
            if ((dirtyFlags and 0x19L) != 0L) {

                    if (ViewModel != null) {
                        ViewModelSubtitle = ViewModel.subtitle
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODEL_SUBTITLE, ViewModelSubtitle)


                    if (ViewModelSubtitle != null) {
                        ViewModelSubtitleGet = ViewModelSubtitle.getValue()
                    }
            }
            // 0x1a means ranks, view model or full rebind. Example: a ranks-only change gives
            // flags 0x2, which passes this test but neither 0x19 nor 0x1c, so only the label row
            // is rebuilt.
            if ((dirtyFlags and 0x1aL) != 0L) {

                    if (ViewModel != null) {
                        ViewModelRanks = ViewModel.ranks
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODEL_RANKS, ViewModelRanks)


                    if (ViewModelRanks != null) {
                        ViewModelRanksGet = ViewModelRanks.getValue()
                    }
            }
            // 0x1c means detail, view model or full rebind; a null at any link (view model,
            // LiveData, detail or anchor) leaves all three anchor strings null.
            if ((dirtyFlags and 0x1cL) != 0L) {

                    if (ViewModel != null) {
                        ViewModelDetail = ViewModel.liveDetail
                    }
                    updateLiveDataRegistration(INDEX_VIEWMODEL_DETAIL, ViewModelDetail)


                    if (ViewModelDetail != null) {
                        ViewModelDetailGet = ViewModelDetail.getValue()
                    }


                    if (ViewModelDetailGet != null) {
                        anchor = ViewModelDetailGet.anchor
                    }


                    if (anchor != null) {
                        signature = anchor.signature
                    }
                    if (anchor != null) {
                        avatar = anchor.avatar
                    }
                    if (anchor != null) {
                        name = anchor.name
                    }
            }
        }

        // The views are written with the same masks, so a null view model still clears them to
        // null.
        if ((dirtyFlags and 0x1cL) != 0L) {

            TextViewBindingAdapter.setText(this.signatureText, signature)
            // The avatar string is passed with fixed options and is null when no anchor is
            // present.
            ImageBindings.loadImage(this.avatarImage, avatar, true, false, 0.0f, 0.0f, 0.0f, 0.0f,
                null)
            TextViewBindingAdapter.setText(this.nameText, name)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {

            // Old labels are removed first, so each pass shows exactly one label per current rank;
            // a null or empty list leaves the row empty.
            this.infoLayout.removeAllViews()
            val inflater = LayoutInflater.from(this.infoLayout.getContext())
            if (ViewModelRanksGet != null) {
                for (info in ViewModelRanksGet) {
                    // attachToRoot is false, so the inflated view is returned as the label itself
                    // and added once by addView, while infoLayout still supplies the parent for
                    // its layout params.
                    val label = inflater.inflate(R.layout.kbl_sdk_anchor_info_label, this.infoLayout, false) as TextView
                    label.text = info.name
                    this.infoLayout.addView(label)
                }
            }

        }
        if ((dirtyFlags and 0x19L) != 0L) {

            TextViewBindingAdapter.setText(this.subtitleText, ViewModelSubtitleGet)
        }
    }

}

/**
 * Slot indexes passed to updateLiveDataRegistration and matched in onFieldChange; they must stay
 * below the slot count of 3 given to the base constructor.
 */
private val INDEX_VIEWMODEL_SUBTITLE: Int = 0
private val INDEX_VIEWMODEL_RANKS: Int = 1
private val INDEX_VIEWMODEL_DETAIL: Int = 2

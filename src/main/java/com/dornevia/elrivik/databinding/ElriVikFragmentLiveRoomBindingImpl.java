/*
 * Keeps a layout in step with a LiveRoomViewModel. Five MutableLiveData fields of the model are
 * each observed in their own slot, and a change in one sets its dirty bit so the next rebind
 * rewrites only the views that depend on it. The path is setViewModel or a LiveData change, then
 * onFieldChange sets a bit, then executeBindings copies and clears the flags, reads the affected
 * values through null checks, and writes them to the text views, a visibility and the avatar
 * loader. Every flag update happens under the instance lock.
 */
package com.dornevia.elrivik.databinding;

import app.ui.ImageBindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.data.model.bean.Anchor;
import com.dornevia.elrivik.data.model.bean.LiveDetail;
import com.dornevia.elrivik.viewmodel.state.LiveRoomViewModel;
import com.dornevia.elrivik.widget.NoTouchLinearLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the LiveRoomViewModel LiveData to texts, the badge visibility and the anchor avatar. Dirty
 * bits are 0x1 title, 0x2 subtitle, 0x4 platformVisibility, 0x8 label, 0x10 liveDetail, 0x20
 * viewModel and 0x40 full invalidate, so 0x7f covers all of them.
 */
public class ElriVikFragmentLiveRoomBindingImpl extends ElriVikFragmentLiveRoomBinding  {

    /**
     * Views that no expression writes to take slots 6 to 17. Slots 0 to 5 are not listed here;
     * they hold the root and the five views written in executeBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_player, 6);
        sViewsWithIds.put(R.id.video_loading, 7);
        sViewsWithIds.put(R.id.video_end, 8);
        sViewsWithIds.put(R.id.player_cover, 9);
        sViewsWithIds.put(R.id.iv_holder, 10);
        sViewsWithIds.put(R.id.anchor_info_head_cl, 11);
        sViewsWithIds.put(R.id.label_ll, 12);
        sViewsWithIds.put(R.id.live_close_iv, 13);
        sViewsWithIds.put(R.id.live_commodity_container, 14);
        sViewsWithIds.put(R.id.commodity_container_ll, 15);
        sViewsWithIds.put(R.id.category_indicator, 16);
        sViewsWithIds.put(R.id.live_commodity_vp, 17);
    }

    public ElriVikFragmentLiveRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total number of slots, 0 through 17, matching the highest index in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public ElriVikFragmentLiveRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots, 0 to 4, used by updateLiveDataRegistration.
        // The casts below must stay aligned with the parent constructor's parameter order.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[11]
            , (MagicIndicator) bindings[16]
            , (NoTouchLinearLayout) bindings[15]
            , (TextView) bindings[1]
            , (View) bindings[10]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[14]
            , (ViewPager2) bindings[17]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (StyledPlayerView) bindings[6]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (TextView) bindings[8]
            , (ContentLoadingProgressBar) bindings[7]
            );
        // Tags are cleared only on the six views that executeBindings writes to; the views found
        // by id alone keep their tags.
        this.gotoLiveRoomTv.setTag(null);
        this.anchorNameTv.setTag(null);
        this.anchorAvatarIv.setTag(null);
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind finds all views in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40 alone instead of OR-ing it in. Every branch mask in
                // executeBindings includes 0x40, so this one bit refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, and it is routed to setViewModel. Any other id changes
        // nothing and returns false, so the caller can tell the variable was not handled.
        if (4 == variableId) {
            setViewModel((LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveRoomViewModel ViewModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five branch masks. A new model therefore causes every
            // LiveData to be reread and its slot to be pointed at the new model's data.
            mDirtyFlags |= 0x20L;
        }
        // Id 4 matches the id that setVariable accepts, so anything observing this binding's
        // property sees the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 title, 1 subtitle, 2
        // platformVisibility, 3 label, 4 liveDetail. An unknown slot returns false, and no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData viewModelTitle = (MutableLiveData) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 1 : {
                MutableLiveData viewModelSubtitle = (MutableLiveData) object;
                return onChangeViewModelSubtitle(fieldId);
            }
            case 2 : {
                MutableLiveData viewModelPlatformVisibility = (MutableLiveData) object;
                return onChangeViewModelPlatformVisibility(fieldId);
            }
            case 3 : {
                MutableLiveData viewModelLabel = (MutableLiveData) object;
                return onChangeViewModelLabel(fieldId);
            }
            case 4 : {
                MutableLiveData viewModelLiveDetail = (MutableLiveData) object;
                return onChangeViewModelLiveDetail(fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the title bit 0x1 and returns true; any other field id sets no flag and
     * returns false. The four methods below follow the same pattern with bits 0x2, 0x4, 0x8 and
     * 0x10.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelPlatformVisibility(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLabel(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLiveDetail(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A LiveData change that arrives
        // during this rebind sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or 0. When a branch does not run, its values stay unused, and
        // the same mask skips the matching view write below.
        Drawable viewModelAnchorAvatarGetViewContextGetDrawableRElriVikElriVikLoadErrorAndroidxCoreContentContextCompatGetDrawableContextInt = null;
        String viewModelTitleGetValue = null;
        MutableLiveData<String> viewModelTitle = null;
        Anchor viewModelLiveDetailGetValueGetAnchor = null;
        Integer viewModelPlatformVisibilityGetValue = null;
        String viewModelLiveDetailGetValueGetAnchorAvatar = null;
        MutableLiveData<Integer> viewModelPlatformVisibility = null;
        LiveRoomViewModel viewModel = mViewModel;
        String viewModelLabelGetValue = null;
        MutableLiveData<String> viewModelSubtitle = null;
        String viewModelSubtitleGetValue = null;
        MutableLiveData<String> viewModelLabel = null;
        LiveDetail viewModelLiveDetailGetValue = null;
        MutableLiveData<LiveDetail> viewModelLiveDetail = null;
        int viewModelPlatformVisibilityGetValueInt0 = 0;
        String viewModelLiveDetailGetValueGetAnchorName = null;

        // With no bit set, the whole rebind does nothing.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask is the field's own bit plus 0x20 and 0x40. For example, flags of 0x2 after
            // a subtitle change match only 0x62, both here and at the gotoLiveRoomTv text write,
            // so the title, label, badge and anchor views are left alone.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registration runs before the null check, so when the model is null the slot is
                // updated with null as well.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            // A null model or a null value unboxes to 0, which is View.VISIBLE, so the badge shows
            // by default.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.platformVisibility
                    viewModelPlatformVisibility = viewModel.platformVisibility;
                }
                updateLiveDataRegistration(2, viewModelPlatformVisibility);
                if (viewModelPlatformVisibility != null) {
                    // read viewModel.platformVisibility.getValue()
                    viewModelPlatformVisibilityGetValue = viewModelPlatformVisibility.getValue();
                }
                // the value is used as the badge's visibility
                viewModelPlatformVisibilityGetValueInt0 = ViewDataBinding.safeUnbox(viewModelPlatformVisibilityGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                updateLiveDataRegistration(3, viewModelLabel);
                if (viewModelLabel != null) {
                    // read viewModel.label.getValue()
                    viewModelLabelGetValue = viewModelLabel.getValue();
                }
            }
            // The anchor name and the avatar share this bit, so a new detail refreshes both
            // together.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.liveDetail
                    viewModelLiveDetail = viewModel.liveDetail;
                }
                updateLiveDataRegistration(4, viewModelLiveDetail);
                if (viewModelLiveDetail != null) {
                    // read viewModel.liveDetail.getValue()
                    viewModelLiveDetailGetValue = viewModelLiveDetail.getValue();
                }

                // Each step from detail to anchor is null-checked, so a detail with no anchor
                // yields a null name and avatar instead of throwing.
                if(viewModelLiveDetailGetValue != null) {
                    // read viewModel.liveDetail.getValue().getAnchor()
                    viewModelLiveDetailGetValueGetAnchor = viewModelLiveDetailGetValue.getAnchor();
                }

                if(viewModelLiveDetailGetValueGetAnchor != null) {
                    // read viewModel.liveDetail.getValue().getAnchor().getName()
                    viewModelLiveDetailGetValueGetAnchorName = viewModelLiveDetailGetValueGetAnchor.getName();
                    // read viewModel.liveDetail.getValue().getAnchor().getAvatar()
                    viewModelLiveDetailGetValueGetAnchorAvatar = viewModelLiveDetailGetValueGetAnchor.getAvatar();
                }

                    // error placeholder for the anchor avatar
                    viewModelAnchorAvatarGetViewContextGetDrawableRElriVikElriVikLoadErrorAndroidxCoreContentContextCompatGetDrawableContextInt = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.kbl_sdk_load_error);
            }
            // The writes mirror the read masks. The subtitle value goes to gotoLiveRoomTv, while
            // the label value, further down, goes to subtitleTv.
            if ((dirtyFlags & 0x62L) != 0) {
                TextViewBindingAdapter.setText(this.gotoLiveRoomTv, viewModelSubtitleGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // The text and visibility of gotoLiveRoomTv are set under separate masks, so a
                // badge change does not rewrite the text.
                this.gotoLiveRoomTv.setVisibility(viewModelPlatformVisibilityGetValueInt0);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                TextViewBindingAdapter.setText(this.anchorNameTv, viewModelLiveDetailGetValueGetAnchorName);
                // When the detail or anchor is missing, the URL passed is null. The drawable
                // fetched above is passed as the final argument, after fixed true, false and four
                // 0f arguments.
                ImageBindings.loadImage(this.anchorAvatarIv, viewModelLiveDetailGetValueGetAnchorAvatar, true, false, 0f, 0f, 0f, 0f, viewModelAnchorAvatarGetViewContextGetDrawableRElriVikElriVikLoadErrorAndroidxCoreContentContextCompatGetDrawableContextInt);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                TextViewBindingAdapter.setText(this.titleTv, viewModelTitleGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // This write is guarded by mask 0x68, so only a label change, a new model or a
                // full invalidate touches subtitleTv.
                TextViewBindingAdapter.setText(this.subtitleTv, viewModelLabelGetValue);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

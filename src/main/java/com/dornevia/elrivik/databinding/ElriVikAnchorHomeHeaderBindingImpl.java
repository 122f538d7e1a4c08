/*
 * Binds the anchor home header from two LiveData values in the view model. anchorProfile feeds the
 * avatar image, name, signature and the live include, while subtitle feeds the subtitle text and
 * its visibility. Each source has its own dirty flag, so executeBindings refreshes only the views
 * tied to the flags that are set, as the masks 0x19 and 0x1c select. LiveData observation is set
 * up inside executeBindings through updateLiveDataRegistration, so a new view model needs a rebind
 * before its values are observed.
 */
package com.dornevia.elrivik.databinding;

import app.ui.ImageBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.R;

public class ElriVikAnchorHomeHeaderBindingImpl extends ElriVikAnchorHomeHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, avatar 1, name 2, subtitle 3, signature 4 and the live include
        // 5 inside the root, then tag list, info container, ad card and ad container at 6 to 9 by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"kbl_sdk_fragment_anchor_home_live_temp"},
            new int[] {5},
            new int[] {R.layout.kbl_sdk_fragment_anchor_home_live_temp});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagRv, 6);
        sViewsWithIds.put(R.id.infoContainer, 7);
        sViewsWithIds.put(R.id.ad_card_view, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElriVikAnchorHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ElriVikAnchorHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 viewModel.subtitle, 1 the live include, 2 viewModel.anchorProfile.
        super(bindingComponent, root, 3
            , (com.dornevia.elrivik.ui.itemview.AdCardView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeLiveTempBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags mapBindings used to find these views.
        this.avatarImage.setTag(null);
        this.signatureText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 stands for full invalidation and falls inside both masks in
                // executeBindings, so every view is refreshed; the live include is invalidated as
                // well.
                mDirtyFlags = 0x10L;
        }
        liveTempBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveTempBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; other ids return false.
        if (4 == variableId) {
            setViewModel((com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is in both masks, so a new view model re-reads subtitle and anchorProfile
            // and moves the LiveData registrations to its objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the include so its LiveData follows the same lifecycle.
        liveTempBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a change in a watched object into its own dirty flag: slot 0 to 0x1,
        // slot 1 to 0x2 and slot 2 to 0x4; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<java.lang.String> subtitle = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onSubtitleChanged(fieldId);
            case 1 :
                com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeLiveTempBinding liveTemp = (com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeLiveTempBinding) object;
                return onLiveTempChanged(fieldId);
            case 2 :
                androidx.lifecycle.MutableLiveData<com.dornevia.elrivik.data.model.bean.AnchorProfileResponse> profile = (androidx.lifecycle.MutableLiveData<com.dornevia.elrivik.data.model.bean.AnchorProfileResponse>) object;
                return onProfileChanged(fieldId);
        }
        return false;
    }
    public final boolean onSubtitleChanged(int fieldId) {
        // Only fieldId 0, which LiveData changes report, marks the flag and returns true, which
        // makes the library request a rebind.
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
    public final boolean onLiveTempChanged(int fieldId) {
        // 0x2 lies outside every mask in executeBindings, so a change in the include leads only to
        // executeBindingsOn(liveTempBinding).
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
    public final boolean onProfileChanged(int fieldId) {
        // Same rule as for the subtitle: fieldId 0 sets 0x4, which selects the profile branch.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving while bindings run
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> subtitleViewModelSubtitle = null;
        com.dornevia.elrivik.data.model.bean.Anchor profileDataAnchor = null;
        java.lang.String profileDataAnchorAvatar = null;
        int subtitleViewVISIBLEViewGONE = 0;
        com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel viewModel = mViewModel;
        com.dornevia.elrivik.data.model.bean.AnchorProfileResponse profileData = null;
        com.dornevia.elrivik.data.model.bean.Live profileDataLive = null;
        java.lang.String subtitleViewModelSubtitleAsString = null;
        java.lang.String profileDataAnchorSignature = null;
        androidx.lifecycle.MutableLiveData<com.dornevia.elrivik.data.model.bean.AnchorProfileResponse> viewModelProfile = null;
        java.lang.String profileDataAnchorName = null;

        // 0x1d is the union of the two masks below, so nothing is read when only 0x2 is set.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is subtitle 0x1, view model 0x8 and full 0x10. For example, a subtitle change
            // alone sets 0x1, enters here but not the 0x1c branch, and only the subtitle view
            // updates.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitleViewModelSubtitle = viewModel.subtitle;
                    }
                    // Observes the current subtitle LiveData in slot 0 and drops any earlier one;
                    // a null view model passes null and removes the observer.
                    updateLiveDataRegistration(0, subtitleViewModelSubtitle);


                    if (subtitleViewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        subtitleViewModelSubtitleAsString = subtitleViewModelSubtitle.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.subtitle.getValue())
                    boolean subtitleViewModelSubtitleIsEmpty = android.text.TextUtils.isEmpty(subtitleViewModelSubtitleAsString);
                // A null or empty subtitle, such as "", selects GONE and flag 0x40, while any
                // other text selects VISIBLE and 0x20; these flags change only the local copy.
                if((dirtyFlags & 0x19L) != 0) {
                    if(subtitleViewModelSubtitleIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.subtitle.getValue()) ? View.GONE : View.VISIBLE
                    subtitleViewVISIBLEViewGONE = ((subtitleViewModelSubtitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c is profile 0x4, view model 0x8 and full 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.anchorProfile
                        viewModelProfile = viewModel.anchorProfile;
                    }
                    // Observes the anchorProfile LiveData in slot 2 and replaces any earlier
                    // registration; null removes it.
                    updateLiveDataRegistration(2, viewModelProfile);


                    if (viewModelProfile != null) {
                        // read viewModel.anchorProfile.getValue()
                        profileData = viewModelProfile.getValue();
                    }


                    // With no profile value yet, anchor and live stay null, and so do name, avatar
                    // and signature below.
                    if (profileData != null) {
                        // read profileData.anchor
                        profileDataAnchor = profileData.getAnchor();
                        // read profileData.live
                        profileDataLive = profileData.getLive();
                    }


                    if (profileDataAnchor != null) {
                        // read profileData.anchor.name
                        profileDataAnchorName = profileDataAnchor.getName();
                        // read profileData.anchor.avatar
                        profileDataAnchorAvatar = profileDataAnchor.getAvatar();
                        // read profileData.anchor.signature
                        profileDataAnchorSignature = profileDataAnchor.getSignature();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Null values are passed on as they are: a missing anchor gives loadImage a null
            // avatar and gives signature and name null text, and a missing live object reaches the
            // include as null.
            ImageBindings.loadImage(this.avatarImage, profileDataAnchorAvatar, true, false, 0.0F, 0.0F, 0.0F, 0.0F, null);
            this.liveTempBinding.setLive(profileDataLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, profileDataAnchorSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profileDataAnchorName);
        }
        // The text is set even when it is null or empty, together with its visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleViewModelSubtitleAsString);
            this.subtitleText.setVisibility(subtitleViewVISIBLEViewGONE);
        }
        // Runs the include's own pending bindings in this pass, including the live object just
        // set.
        executeBindingsOn(liveTempBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitle
        flag 1 (0x2L): liveTemp
        flag 2 (0x4L): viewModel.anchorProfile
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.subtitle.getValue()) == false
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.subtitle.getValue()) == true
    flag mapping end*/
}

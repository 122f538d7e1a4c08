/*
 * Binds the anchor home fragment layout to an AnchorHomeViewModel. The constructor maps a
 * twelve-slot view array, attaches the included header binding at slot 3 and requests a first
 * rebind. setViewModel and the anchorProfile LiveData each set a bit in mDirtyFlags.
 * executeBindings snapshots those bits, walks from viewModel to anchorProfile to the anchor's
 * avatar, hands the model to the header and loads the avatar image. Invalidation, pending checks
 * and the lifecycle owner are passed on to the header as well.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.elrivik.R;

public class ElriVikFragmentAnchorHomeBindingImpl extends ElriVikFragmentAnchorHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the CollapsingToolbarLayout, hosts the included header layout, whose binding
        // fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"kbl_sdk_anchor_home_header"},
            new int[] {3},
            new int[] {R.layout.kbl_sdk_anchor_home_header});
        // Holds ids for slots 4 to 11; slots 0 to 3 (root, avatar image, toolbar layout and
        // header) are reached through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_spacer, 4);
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.backIv, 6);
        sViewsWithIds.put(R.id.rightContainer, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.category_indicator, 10);
        sViewsWithIds.put(R.id.vp2, 11);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    @Nullable
    public final com.dornevia.elrivik.databinding.ElriVikAnchorHomeHeaderBinding mboundView3;

    public ElriVikFragmentAnchorHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ElriVikFragmentAnchorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and updateLiveDataRegistration uses it for
        // anchorProfile.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        this.rootLayout.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dornevia.elrivik.databinding.ElriVikAnchorHomeHeaderBinding) bindings[3];
        // Registers the header as a contained binding so its pending work runs from this binding's
        // pass.
        setContainedBinding(this.mboundView3);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough: both masks tested in executeBindings, 0x7 and 0x6,
                // include it, so every step reruns.
                mDirtyFlags = 0x4L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the same id setViewModel notifies, is accepted; any other id returns false
        // and leaves the state unchanged.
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
            // Marks only the model bit; the 0x7 mask still rereads the whole chain, including the
            // profile.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header's LiveData observation tied to the same lifecycle owner as this
        // binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnchorProfile(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAnchorProfile(int fieldId) {
        // Only field id 0 sets the profile bit and returns true so that a rebind follows; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel viewModel = mViewModel;
        java.lang.String anchorGetAvatar = null;
        com.dornevia.elrivik.data.model.bean.AnchorProfileResponse viewModelAnchorProfileValue = null;
        com.dornevia.elrivik.data.model.bean.Anchor anchor = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    com.dornevia.elrivik.viewmodel.state.AnchorHomeViewModel currentViewModel = null;
                    // read viewModel.anchorProfile
                    androidx.lifecycle.MutableLiveData<com.dornevia.elrivik.data.model.bean.AnchorProfileResponse> viewModelAnchorProfile = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        currentViewModel = viewModel;

                        viewModelAnchorProfile = currentViewModel.anchorProfile;
                    }

                    // Observes the current anchorProfile in slot 0 and replaces any earlier
                    // registration; passing null drops it, so a swapped-out model stops feeding
                    // updates.
                    updateLiveDataRegistration(0, viewModelAnchorProfile);


                    if (viewModelAnchorProfile != null) {
                        // read viewModel.anchorProfile.getValue()
                        viewModelAnchorProfileValue = viewModelAnchorProfile.getValue();
                    }


                    if (viewModelAnchorProfileValue != null) {
                        // read viewModel.anchorProfile.getValue().getAnchor()
                        anchor = viewModelAnchorProfileValue.getAnchor();
                    }


                    if (anchor != null) {
                        // read viewModel.anchorProfile.getValue().getAnchor().getAvatar()
                        anchorGetAvatar = anchor.getAvatar();
                    }
        }
        // The 0x6 mask skips the header when only the profile bit 0x1 is set. A LiveData update
        // therefore reloads the avatar without reassigning the header's model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit. The avatar is null when any link from viewModel to anchor is
            // null.
            app.ui.ImageBindings.loadImage(this.avatarImage, anchorGetAvatar, true, false, 0.0F, 0.0F, 0.0F, 0.0F, null);
        }
        // Runs the header's own pending bindings after this binding's views are set.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.anchorProfile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

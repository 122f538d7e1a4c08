/*
 * Binds a calendar fragment layout with five tab TextViews to a CalendarViewModel: each tab shows
 * one label field, is marked selected when the view model's status equals its own value, and gets
 * the view model's command as its click handler. The view model and its seven observable fields
 * each own a bit in mDirtyFlags. setViewModel and the onChange methods set those bits and request
 * a rebind. executeBindings then takes and clears the flags, re-reads and re-registers only the
 * fields whose group is dirty, and writes the results to the tabs. The toolbar, indicator and
 * pager are only mapped by id.
 */
package com.dornevia.elrivik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.R;
import com.dornevia.elrivik.ext.CustomViewExtKt;
import com.dornevia.elrivik.viewmodel.bindadapter.command.CommandWithView;
import com.dornevia.elrivik.viewmodel.state.CalendarViewModel;
import com.dornevia.mvvm.callback.databind.IntObservableField;
import com.dornevia.mvvm.callback.databind.StringObservableField;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ElriVikFragmentCalendarBindingImpl extends ElriVikFragmentCalendarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids land in slots 6, 7 and 8 of the bindings array; slots 1 to 5 hold the tabs and
        // slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.category_indicator, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    @NonNull
    public final LinearLayout root;

    public ElriVikFragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, five tabs and the three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public ElriVikFragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observer slots, one for each case handled in onFieldChange.
        super(bindingComponent, root, 7
            , (MagicIndicator) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (Toolbar) bindings[6]
            , (ViewPager2) bindings[8]
            );
        // The tabs are bound views, so their inflation tags are cleared once mapped.
        this.tabFirst.setTag(null);
        this.tabSecond.setTag(null);
        this.tabFifth.setTag(null);
        this.tabThird.setTag(null);
        this.tabFourth.setTag(null);
        this.root =  ((android.widget.LinearLayout) bindings[0]) ;
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is set, but every group mask in executeBindings includes 0x100, so
                // all reads and writes run; for example 0x100 & 0x181 is non-zero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id is refused with false.
        if (4 == variableId) {
            setViewModel((CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is part of every group mask, so a new view model makes all seven fields
            // be re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anything observing this binding that property 4 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 status, 1 next-7-days, 2
        // last-7-days, 3 last-30-days, 4 command, 5 today, 6 tomorrow.
        switch (localFieldId) {
            case 0 : {
                IntObservableField viewModelStatus = (IntObservableField) object;
                return onChangeViewModelStatus(fieldId);
            }
            case 1 : {
                StringObservableField viewModelNext7DaysLabel = (StringObservableField) object;
                return onChangeViewModelNext7DaysLabel(fieldId);
            }
            case 2 : {
                StringObservableField viewModelLast7DaysLabel = (StringObservableField) object;
                return onChangeViewModelLast7DaysLabel(fieldId);
            }
            case 3 : {
                StringObservableField viewModelLast30DaysLabel = (StringObservableField) object;
                return onChangeViewModelLast30DaysLabel(fieldId);
            }
            case 4 : {
                CommandWithView viewModelCommand = (CommandWithView) object;
                return onChangeViewModelCommand(fieldId);
            }
            case 5 : {
                StringObservableField viewModelTodayLabel = (StringObservableField) object;
                return onChangeViewModelTodayLabel(fieldId);
            }
            case 6 : {
                StringObservableField viewModelTomorrowLabel = (StringObservableField) object;
                return onChangeViewModelTomorrowLabel(fieldId);
            }
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    public final boolean onChangeViewModelStatus(int fieldId) {
        // Sets bit 0 and returns true, which makes the base class request a rebind; changes with
        // any other fieldId are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, bit 0x2.
     */
    public final boolean onChangeViewModelNext7DaysLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4.
     */
    public final boolean onChangeViewModelLast7DaysLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8.
     */
    public final boolean onChangeViewModelLast30DaysLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10.
     */
    public final boolean onChangeViewModelCommand(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20.
     */
    public final boolean onChangeViewModelTodayLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40.
     */
    public final boolean onChangeViewModelTomorrowLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarViewModel viewModel = super.viewModel;
        IntObservableField viewModelStatus = null;
        Integer viewModelStatusGet = null;
        boolean statusIsMinusTwo = false;
        boolean statusIsMinusOne = false;
        boolean statusIsZero = false;
        boolean statusIsOne = false;
        boolean statusIsTwo = false;
        StringObservableField viewModelNext7DaysLabel = null;
        String viewModelNext7DaysLabelGet = null;
        StringObservableField viewModelLast7DaysLabel = null;
        String viewModelLast7DaysLabelGet = null;
        StringObservableField viewModelLast30DaysLabel = null;
        String viewModelLast30DaysLabelGet = null;
        CommandWithView viewModelCommand = null;
        StringObservableField viewModelTodayLabel = null;
        String viewModelTodayLabelGet = null;
        StringObservableField viewModelTomorrowLabel = null;
        String viewModelTomorrowLabelGet = null;

        // 0x1ff covers all nine bits; when nothing is dirty, no field is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the status bit 0 plus the view model bit 7 and the full bit 8; after
            // setViewModel the flags are 0x80, and 0x80 & 0x181 is 0x80, so this block runs.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModelStatus = viewModel.status;
                    }
                    // Re-registering on each pass moves the listener in slot 0 to the current view
                    // model's field, and with null it drops the old one.
                    updateRegistration(0, viewModelStatus);


                    if (viewModelStatus != null) {
                        viewModelStatusGet = viewModelStatus.get();
                    }
                    // safeUnbox turns a null Integer into 0, so a missing view model or status
                    // selects the tab for 0 (tabThird).
                    int status = ViewDataBinding.safeUnbox(viewModelStatusGet);
                    // At most one of these five is true: values -2 to 2 select one tab each, and
                    // any other value, such as 3, leaves every tab unselected.
                    statusIsMinusTwo = status == -2;
                    statusIsTwo = status == 2;
                    statusIsZero = status == 0;
                    statusIsMinusOne = status == -1;
                    statusIsOne = status == 1;
            }
            // 0x182 is the next-7-days bit 1 plus bits 7 and 8; the other label blocks use 0x184,
            // 0x188, 0x1a0 and 0x1c0 the same way.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        viewModelNext7DaysLabel = viewModel.next7DaysLabel;
                    }
                    updateRegistration(1, viewModelNext7DaysLabel);


                    if (viewModelNext7DaysLabel != null) {
                        viewModelNext7DaysLabelGet = viewModelNext7DaysLabel.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        viewModelLast7DaysLabel = viewModel.last7DaysLabel;
                    }
                    updateRegistration(2, viewModelLast7DaysLabel);


                    if (viewModelLast7DaysLabel != null) {
                        viewModelLast7DaysLabelGet = viewModelLast7DaysLabel.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        viewModelLast30DaysLabel = viewModel.last30DaysLabel;
                    }
                    updateRegistration(3, viewModelLast30DaysLabel);


                    if (viewModelLast30DaysLabel != null) {
                        viewModelLast30DaysLabelGet = viewModelLast30DaysLabel.get();
                    }
            }
            // The command is only registered and passed on as an object; no value is read from it
            // here.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        viewModelCommand = viewModel.command;
                    }
                    updateRegistration(4, viewModelCommand);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        viewModelTodayLabel = viewModel.todayLabel;
                    }
                    updateRegistration(5, viewModelTodayLabel);


                    if (viewModelTodayLabel != null) {
                        viewModelTodayLabelGet = viewModelTodayLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        viewModelTomorrowLabel = viewModel.tomorrowLabel;
                    }
                    updateRegistration(6, viewModelTomorrowLabel);


                    if (viewModelTomorrowLabel != null) {
                        viewModelTomorrowLabelGet = viewModelTomorrowLabel.get();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its input was
        // recomputed; otherwise the locals would still be null or false and would blank the view.
        if ((dirtyFlags & 0x181L) != 0) {
            this.tabFirst.setSelected(statusIsMinusTwo);
            this.tabSecond.setSelected(statusIsMinusOne);
            this.tabFifth.setSelected(statusIsTwo);
            this.tabThird.setSelected(statusIsZero);
            this.tabFourth.setSelected(statusIsOne);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // tabFirst shows the last-30-days label and is selected for status -2.
            TextViewBindingAdapter.setText(this.tabFirst, viewModelLast30DaysLabelGet);
        }
        // All five tabs get the same command object, which is null when there is no view model.
        if ((dirtyFlags & 0x190L) != 0) {
            CustomViewExtKt.doOnMulClickListener(this.tabFirst, viewModelCommand);
            CustomViewExtKt.doOnMulClickListener(this.tabSecond, viewModelCommand);
            CustomViewExtKt.doOnMulClickListener(this.tabFifth, viewModelCommand);
            CustomViewExtKt.doOnMulClickListener(this.tabThird, viewModelCommand);
            CustomViewExtKt.doOnMulClickListener(this.tabFourth, viewModelCommand);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // tabSecond shows the last-7-days label, selected for status -1.
            TextViewBindingAdapter.setText(this.tabSecond, viewModelLast7DaysLabelGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // tabFifth shows the next-7-days label, selected for status 2.
            TextViewBindingAdapter.setText(this.tabFifth, viewModelNext7DaysLabelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // tabThird shows today's label, selected for status 0.
            TextViewBindingAdapter.setText(this.tabThird, viewModelTodayLabelGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // tabFourth shows tomorrow's label, selected for status 1.
            TextViewBindingAdapter.setText(this.tabFourth, viewModelTomorrowLabelGet);
        }
    }
    // dirty flag: bits 0-6 observed view model fields, bit 7 the view model, bit 8 a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

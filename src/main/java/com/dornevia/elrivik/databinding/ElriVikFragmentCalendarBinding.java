/*
 * Holds the calendar layout's eight views and its bindable view model for a subclass. The subclass
 * passes the views to the constructor, which keeps them in final fields, and the subclass
 * implements setViewModel.
 */
package com.dornevia.elrivik.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.elrivik.viewmodel.state.CalendarViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract base for the calendar layout: the five group tabs, the toolbar, the category indicator
 * and its pager.
 */
public abstract class ElriVikFragmentCalendarBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator categoryIndicator;
    @NonNull
    public final TextView tabFirst;
    @NonNull
    public final TextView tabSecond;
    @NonNull
    public final TextView tabThird;
    @NonNull
    public final TextView tabFourth;
    @NonNull
    public final TextView tabFifth;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Written by setViewModel; a direct write skips the rebind.
     */
    @Bindable
    public CalendarViewModel viewModel;

    /**
     * The tab arguments run first, second, fifth, third, fourth, so the fifth tab must be passed
     * third. All five tabs share one type, so passing them in the wrong positions puts the wrong
     * TextView in a field without any error.
     */
    public ElriVikFragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator categoryIndicator, TextView tabFirst, TextView tabSecond, TextView tabFifth
        , TextView tabThird, TextView tabFourth, Toolbar toolbar, ViewPager2 viewPager
    ) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryIndicator = categoryIndicator;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabFifth = tabFifth;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);
}

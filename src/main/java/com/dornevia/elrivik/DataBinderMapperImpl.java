/*
 * Turns Android layout resource ids and root-view tags into binding objects for 34 layouts, and
 * maps binding variable ids back to their names. getDataBinder first converts a resource id into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then rejects views whose tag is null or
 * differs from the expected "layout/<name>_0" string, and constructs the binding class for that
 * index. The View[] overload follows the same path but answers only for the two layouts whose
 * bindings take an array of root views. getLayoutId runs the other way, from tag string to
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * All three tables are static, filled once when their class initialises and only read afterwards,
 * so the tag strings, local indexes and case labels must be kept in step by hand.
 */
package com.dornevia.elrivik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.elrivik.databinding.ElriVikActivityContainerBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikActivityWebviewBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFilterBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikAnchorHomeChildFragmentBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikAnchorHomeHeaderBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikBottomSheetFragmentBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikDesignBottomSheetActivityBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikDialogAnchorInfoBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentAnchorHomeLiveTempBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentAnchorProfileBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentCalendarBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentCalendarChildBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentCommodityDetailBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentDoubleCheckBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentHomeBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentLiveGoodsBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentLiveListBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentLiveRoomBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentMainBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikFragmentWebviewBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikIncludeListBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikIncludeRecyclerviewBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikIncludeToolbarBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikItemCommodityDetailBannerImageBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikItemCommodityDetailCommodityBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikItemCommodityDetailDescriptionBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikItemCommodityDetailImageBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikItemRelateCommodityBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikLayoutCommodityTopRankBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikLayoutCommodityWholeNetCommentsBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikLayoutRelateCommodityBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikLayoutStatusBarBindingImpl;
import com.dornevia.elrivik.databinding.ElriVikWidgetAdCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables, so one instance behaves the
 * same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout indexes run from 1 to 34 with no gaps and no repeats. They must stay above
     * zero, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as
     * "not one of these layouts". A constant set to 0 would make its layout unreachable.
     */
    private static final int LAYOUT_KBLSDKACTIVITYCONTAINER = 1;

    private static final int LAYOUT_KBLSDKACTIVITYWEBVIEW = 2;

    private static final int LAYOUT_KBLSDKANCHORHOMECHILDFILTER = 3;

    private static final int LAYOUT_KBLSDKANCHORHOMECHILDFRAGMENT = 4;

    private static final int LAYOUT_KBLSDKANCHORHOMEHEADER = 5;

    private static final int LAYOUT_KBLSDKBOTTOMSHEETFRAGMENT = 6;

    private static final int LAYOUT_KBLSDKDESIGNBOTTOMSHEETACTIVITY = 7;

    private static final int LAYOUT_KBLSDKDIALOGANCHORINFO = 8;

    private static final int LAYOUT_KBLSDKFRAGMENTANCHORHOME = 9;

    private static final int LAYOUT_KBLSDKFRAGMENTANCHORHOMELIVETEMP = 10;

    private static final int LAYOUT_KBLSDKFRAGMENTANCHORPROFILE = 11;

    private static final int LAYOUT_KBLSDKFRAGMENTCALENDAR = 12;

    private static final int LAYOUT_KBLSDKFRAGMENTCALENDARCHILD = 13;

    private static final int LAYOUT_KBLSDKFRAGMENTCOMMODITYDETAIL = 14;

    private static final int LAYOUT_KBLSDKFRAGMENTDOUBLECHECK = 15;

    private static final int LAYOUT_KBLSDKFRAGMENTHOME = 16;

    private static final int LAYOUT_KBLSDKFRAGMENTLIVEGOODS = 17;

    private static final int LAYOUT_KBLSDKFRAGMENTLIVELIST = 18;

    private static final int LAYOUT_KBLSDKFRAGMENTLIVEROOM = 19;

    private static final int LAYOUT_KBLSDKFRAGMENTMAIN = 20;

    private static final int LAYOUT_KBLSDKFRAGMENTWEBVIEW = 21;

    private static final int LAYOUT_KBLSDKINCLUDELIST = 22;

    private static final int LAYOUT_KBLSDKINCLUDERECYCLERVIEW = 23;

    private static final int LAYOUT_KBLSDKINCLUDETOOLBAR = 24;

    private static final int LAYOUT_KBLSDKITEMCOMMODITYDETAILBANNERIMAGE = 25;

    private static final int LAYOUT_KBLSDKITEMCOMMODITYDETAILCOMMODITY = 26;

    private static final int LAYOUT_KBLSDKITEMCOMMODITYDETAILDESCRIPTION = 27;

    private static final int LAYOUT_KBLSDKITEMCOMMODITYDETAILIMAGE = 28;

    private static final int LAYOUT_KBLSDKITEMRELATECOMMODITY = 29;

    private static final int LAYOUT_KBLSDKLAYOUTCOMMODITYTOPRANK = 30;

    private static final int LAYOUT_KBLSDKLAYOUTCOMMODITYWHOLENETCOMMENTS = 31;

    private static final int LAYOUT_KBLSDKLAYOUTRELATECOMMODITY = 32;

    private static final int LAYOUT_KBLSDKLAYOUTSTATUSBAR = 33;

    /**
     * The highest index, 34, equals the number of layouts. A new layout would take 35 and would
     * also need an entry in both lookup tables and a case in each getDataBinder switch that should
     * handle it.
     */
    private static final int LAYOUT_KBLSDKWIDGETADCARD = 34;

    /**
     * Keys are R.layout resource ids and values are the local indexes above. The initial capacity
     * of 34 matches the 34 entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

    static {
        // Runs once when the class initialises, before any method can read the table. Each line
        // pairs one resource id with its index, so a resource id listed twice would keep only the
        // later index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_activity_container, LAYOUT_KBLSDKACTIVITYCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_activity_webview, LAYOUT_KBLSDKACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_anchor_home_child_filter, LAYOUT_KBLSDKANCHORHOMECHILDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_anchor_home_child_fragment, LAYOUT_KBLSDKANCHORHOMECHILDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_anchor_home_header, LAYOUT_KBLSDKANCHORHOMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_bottom_sheet_fragment, LAYOUT_KBLSDKBOTTOMSHEETFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_design_bottom_sheet_activity, LAYOUT_KBLSDKDESIGNBOTTOMSHEETACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_dialog_anchor_info, LAYOUT_KBLSDKDIALOGANCHORINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_anchor_home, LAYOUT_KBLSDKFRAGMENTANCHORHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_anchor_home_live_temp, LAYOUT_KBLSDKFRAGMENTANCHORHOMELIVETEMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_anchor_profile, LAYOUT_KBLSDKFRAGMENTANCHORPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_calendar, LAYOUT_KBLSDKFRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_calendar_child, LAYOUT_KBLSDKFRAGMENTCALENDARCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_commodity_detail, LAYOUT_KBLSDKFRAGMENTCOMMODITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_double_check, LAYOUT_KBLSDKFRAGMENTDOUBLECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_home, LAYOUT_KBLSDKFRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_live_goods, LAYOUT_KBLSDKFRAGMENTLIVEGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_live_list, LAYOUT_KBLSDKFRAGMENTLIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_live_room, LAYOUT_KBLSDKFRAGMENTLIVEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_main, LAYOUT_KBLSDKFRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_fragment_webview, LAYOUT_KBLSDKFRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_include_list, LAYOUT_KBLSDKINCLUDELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_include_recyclerview, LAYOUT_KBLSDKINCLUDERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_include_toolbar, LAYOUT_KBLSDKINCLUDETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_item_commodity_detail_banner_image, LAYOUT_KBLSDKITEMCOMMODITYDETAILBANNERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_item_commodity_detail_commodity, LAYOUT_KBLSDKITEMCOMMODITYDETAILCOMMODITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_item_commodity_detail_description, LAYOUT_KBLSDKITEMCOMMODITYDETAILDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_item_commodity_detail_image, LAYOUT_KBLSDKITEMCOMMODITYDETAILIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_item_relate_commodity, LAYOUT_KBLSDKITEMRELATECOMMODITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_layout_commodity_top_rank, LAYOUT_KBLSDKLAYOUTCOMMODITYTOPRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_layout_commodity_whole_net_comments, LAYOUT_KBLSDKLAYOUTCOMMODITYWHOLENETCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_layout_relate_commodity, LAYOUT_KBLSDKLAYOUTRELATECOMMODITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_layout_status_bar, LAYOUT_KBLSDKLAYOUTSTATUSBAR);
        // Last of the 34 pairs; the same 34 layouts appear as cases in the single-view
        // getDataBinder and as tags in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kbl_sdk_widget_ad_card, LAYOUT_KBLSDKWIDGETADCARD);
    }

    /**
     * Resolves the binding for a single root view. For example, layoutId =
     * R.layout.kbl_sdk_fragment_home gives index 16. The tag must then be exactly
     * "layout/kbl_sdk_fragment_home_0", and the result is a new ElriVikFragmentHomeBindingImpl
     * built on that view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id outside this table yields 0, which skips the tag check entirely and ends at the
        // final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views of other layouts
            // never reach the null-tag exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // For a listed layout, a missing tag is a hard error rather than a null result.
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 34 has a case below, and each case either returns a binding or
            // throws. So for a listed layout the switch never falls through to the null return.
            switch(localizedLayoutId) {
                case  LAYOUT_KBLSDKACTIVITYCONTAINER: {
                    // The literal is the receiver of equals. A tag that is not a String, or a
                    // String with different text such as a "_1" suffix, therefore compares false
                    // and reaches the IllegalArgumentException below instead of failing with a
                    // ClassCastException.
                    if ("layout/kbl_sdk_activity_container_0".equals(tag)) {
                        return new ElriVikActivityContainerBindingImpl(component, view);
                    }
                    // The message carries the received tag, which shows which layout's tag was
                    // actually on the view passed with this layout id.
                    throw new IllegalArgumentException("The tag for kbl_sdk_activity_container is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKACTIVITYWEBVIEW: {
                    if ("layout/kbl_sdk_activity_webview_0".equals(tag)) {
                        return new ElriVikActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_activity_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKANCHORHOMECHILDFILTER: {
                    if ("layout/kbl_sdk_anchor_home_child_filter_0".equals(tag)) {
                        return new ElriVikAnchorHomeChildFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_anchor_home_child_filter is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKANCHORHOMECHILDFRAGMENT: {
                    if ("layout/kbl_sdk_anchor_home_child_fragment_0".equals(tag)) {
                        return new ElriVikAnchorHomeChildFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_anchor_home_child_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKANCHORHOMEHEADER: {
                    if ("layout/kbl_sdk_anchor_home_header_0".equals(tag)) {
                        return new ElriVikAnchorHomeHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_anchor_home_header is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKBOTTOMSHEETFRAGMENT: {
                    if ("layout/kbl_sdk_bottom_sheet_fragment_0".equals(tag)) {
                        return new ElriVikBottomSheetFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_bottom_sheet_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKDESIGNBOTTOMSHEETACTIVITY: {
                    if ("layout/kbl_sdk_design_bottom_sheet_activity_0".equals(tag)) {
                        return new ElriVikDesignBottomSheetActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_design_bottom_sheet_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKDIALOGANCHORINFO: {
                    if ("layout/kbl_sdk_dialog_anchor_info_0".equals(tag)) {
                        return new ElriVikDialogAnchorInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_dialog_anchor_info is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTANCHORHOME: {
                    if ("layout/kbl_sdk_fragment_anchor_home_0".equals(tag)) {
                        return new ElriVikFragmentAnchorHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_anchor_home is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTANCHORHOMELIVETEMP: {
                    if ("layout/kbl_sdk_fragment_anchor_home_live_temp_0".equals(tag)) {
                        return new ElriVikFragmentAnchorHomeLiveTempBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_anchor_home_live_temp is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTANCHORPROFILE: {
                    if ("layout/kbl_sdk_fragment_anchor_profile_0".equals(tag)) {
                        return new ElriVikFragmentAnchorProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_anchor_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTCALENDAR: {
                    if ("layout/kbl_sdk_fragment_calendar_0".equals(tag)) {
                        return new ElriVikFragmentCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTCALENDARCHILD: {
                    if ("layout/kbl_sdk_fragment_calendar_child_0".equals(tag)) {
                        return new ElriVikFragmentCalendarChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_calendar_child is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTCOMMODITYDETAIL: {
                    if ("layout/kbl_sdk_fragment_commodity_detail_0".equals(tag)) {
                        return new ElriVikFragmentCommodityDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_commodity_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTDOUBLECHECK: {
                    if ("layout/kbl_sdk_fragment_double_check_0".equals(tag)) {
                        return new ElriVikFragmentDoubleCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_double_check is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTHOME: {
                    if ("layout/kbl_sdk_fragment_home_0".equals(tag)) {
                        return new ElriVikFragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTLIVEGOODS: {
                    if ("layout/kbl_sdk_fragment_live_goods_0".equals(tag)) {
                        return new ElriVikFragmentLiveGoodsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_live_goods is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTLIVELIST: {
                    if ("layout/kbl_sdk_fragment_live_list_0".equals(tag)) {
                        return new ElriVikFragmentLiveListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_live_list is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTLIVEROOM: {
                    if ("layout/kbl_sdk_fragment_live_room_0".equals(tag)) {
                        return new ElriVikFragmentLiveRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_live_room is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTMAIN: {
                    if ("layout/kbl_sdk_fragment_main_0".equals(tag)) {
                        return new ElriVikFragmentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_main is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKFRAGMENTWEBVIEW: {
                    if ("layout/kbl_sdk_fragment_webview_0".equals(tag)) {
                        return new ElriVikFragmentWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_fragment_webview is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKINCLUDELIST: {
                    if ("layout/kbl_sdk_include_list_0".equals(tag)) {
                        return new ElriVikIncludeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_include_list is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKINCLUDERECYCLERVIEW: {
                    if ("layout/kbl_sdk_include_recyclerview_0".equals(tag)) {
                        // The binding for this layout is constructed from a View[], so the single
                        // root is wrapped in a one-element array. The View[] overload of
                        // getDataBinder builds the same class from the caller's own array.
                        return new ElriVikIncludeRecyclerviewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_include_recyclerview is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKINCLUDETOOLBAR: {
                    if ("layout/kbl_sdk_include_toolbar_0".equals(tag)) {
                        return new ElriVikIncludeToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_include_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKITEMCOMMODITYDETAILBANNERIMAGE: {
                    if ("layout/kbl_sdk_item_commodity_detail_banner_image_0".equals(tag)) {
                        return new ElriVikItemCommodityDetailBannerImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_item_commodity_detail_banner_image is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKITEMCOMMODITYDETAILCOMMODITY: {
                    if ("layout/kbl_sdk_item_commodity_detail_commodity_0".equals(tag)) {
                        return new ElriVikItemCommodityDetailCommodityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_item_commodity_detail_commodity is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKITEMCOMMODITYDETAILDESCRIPTION: {
                    if ("layout/kbl_sdk_item_commodity_detail_description_0".equals(tag)) {
                        return new ElriVikItemCommodityDetailDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_item_commodity_detail_description is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKITEMCOMMODITYDETAILIMAGE: {
                    if ("layout/kbl_sdk_item_commodity_detail_image_0".equals(tag)) {
                        return new ElriVikItemCommodityDetailImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_item_commodity_detail_image is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKITEMRELATECOMMODITY: {
                    if ("layout/kbl_sdk_item_relate_commodity_0".equals(tag)) {
                        return new ElriVikItemRelateCommodityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_item_relate_commodity is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKLAYOUTCOMMODITYTOPRANK: {
                    if ("layout/kbl_sdk_layout_commodity_top_rank_0".equals(tag)) {
                        return new ElriVikLayoutCommodityTopRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_layout_commodity_top_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKLAYOUTCOMMODITYWHOLENETCOMMENTS: {
                    if ("layout/kbl_sdk_layout_commodity_whole_net_comments_0".equals(tag)) {
                        return new ElriVikLayoutCommodityWholeNetCommentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_layout_commodity_whole_net_comments is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKLAYOUTRELATECOMMODITY: {
                    if ("layout/kbl_sdk_layout_relate_commodity_0".equals(tag)) {
                        return new ElriVikLayoutRelateCommodityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_layout_relate_commodity is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKLAYOUTSTATUSBAR: {
                    if ("layout/kbl_sdk_layout_status_bar_0".equals(tag)) {
                        return new ElriVikLayoutStatusBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_layout_status_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKWIDGETADCARD: {
                    if ("layout/kbl_sdk_widget_ad_card_0".equals(tag)) {
                        // Same single-view wrapping as for kbl_sdk_include_recyclerview: this
                        // binding also takes an array, and the View[] overload below handles it
                        // too.
                        return new ElriVikWidgetAdCardBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_widget_ad_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
        // listed index either returns or throws.
        return null;
    }

    /**
     * Resolves a binding from several root views, checking only the tag of the first. For example,
     * two views with layoutId = R.layout.kbl_sdk_widget_ad_card give index 34. views[0] must carry
     * "layout/kbl_sdk_widget_ad_card_0", and then the whole array goes to
     * ElriVikWidgetAdCardBindingImpl.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before indexing views[0], so a null or empty array returns null instead of
        // throwing a NullPointerException or an ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tags of views[1] onward are never examined here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a listed layout whose first view has no tag
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Only two of the 34 indexes have cases. For any other listed layout the switch
            // matches nothing and the method returns null at the end, even though the null-tag
            // check above has already passed.
            switch(localizedLayoutId) {
                case  LAYOUT_KBLSDKINCLUDERECYCLERVIEW: {
                    if ("layout/kbl_sdk_include_recyclerview_0".equals(tag)) {
                        // The caller's array is handed over in its given order, so the view whose
                        // tag was checked stays at position 0.
                        return new ElriVikIncludeRecyclerviewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_include_recyclerview is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLSDKWIDGETADCARD: {
                    if ("layout/kbl_sdk_widget_ad_card_0".equals(tag)) {
                        return new ElriVikWidgetAdCardBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for kbl_sdk_widget_ad_card is invalid. Received: " + tag);
                }
            }
        }
        // Returned for ids outside the table and for listed layouts other than the two handled
        // above.
        return null;
    }

    /**
     * Maps a root-view tag back to its layout resource id, using 0 to mean an unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for any tag not listed, for example
        // "layout/kbl_sdk_fragment_home_1".
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes first, so the Integer is unboxed only when present; unboxing a null
        // directly would throw NullPointerException. For example, "layout/kbl_sdk_fragment_home_0"
        // returns R.layout.kbl_sdk_fragment_home, and an unknown tag returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the variable name for a binding variable id, or null when the id has no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so ids outside 0 to 7 give null. For
        // example, 4 gives "viewModel" and 7 gives "vm".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // The value is passed through unchanged, so callers receive null for unknown ids rather
        // than an empty string or an exception.
        return tmpVal;
    }

    /**
     * Lists the mappers of the libraries whose bindings this module also uses. Each call builds
     * new instances, and the capacity of 1 matches the one entry added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name keeps this androidx class apart from the DataBinderMapperImpl
        // declared here, since both share the same simple name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable-id table read by convertBrIdToString. Its static block runs once, when the nested
     * class first initialises on the first access to sKeys.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 8 matches the eight ids 0 to 7 put below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(8);

        static {
            // Id 0 is "_all", and the remaining ids are the variable ids the binding classes use.
            // Inserting a name shifts every id after it, so the ids used elsewhere for these names
            // have to change along with this table.
            sKeys.put(0, "_all");
            sKeys.put(1, "commodity");
            sKeys.put(2, "enabled");
            sKeys.put(3, "live");
            sKeys.put(4, "viewModel");
            sKeys.put(5, "refreshing");
            sKeys.put(6, "imageUrl");
            // 7 is the highest id, so convertBrIdToString(8) or any negative id returns null.
            sKeys.put(7, "vm");
        }
    }

    /**
     * Tag-to-resource-id table read by getLayoutId, the inverse of the pairing checked in
     * getDataBinder. If a tag string changes here without the matching literal in getDataBinder, a
     * tag can resolve to an id here and then fail the tag check there, or the reverse.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 34 matches the 34 tags put below.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

        static {
            // For example, "layout/kbl_sdk_activity_container_0" maps to
            // R.layout.kbl_sdk_activity_container. INTERNAL_LAYOUT_ID_LOOKUP turns that id into
            // index 1, whose case accepts exactly this tag. Each key ends in "_0", so a tag with
            // any other suffix is absent and getLayoutId returns 0 for it.
            sKeys.put("layout/kbl_sdk_activity_container_0", R.layout.kbl_sdk_activity_container);
            sKeys.put("layout/kbl_sdk_activity_webview_0", R.layout.kbl_sdk_activity_webview);
            sKeys.put("layout/kbl_sdk_anchor_home_child_filter_0", R.layout.kbl_sdk_anchor_home_child_filter);
            sKeys.put("layout/kbl_sdk_anchor_home_child_fragment_0", R.layout.kbl_sdk_anchor_home_child_fragment);
            sKeys.put("layout/kbl_sdk_anchor_home_header_0", R.layout.kbl_sdk_anchor_home_header);
            sKeys.put("layout/kbl_sdk_bottom_sheet_fragment_0", R.layout.kbl_sdk_bottom_sheet_fragment);
            sKeys.put("layout/kbl_sdk_design_bottom_sheet_activity_0", R.layout.kbl_sdk_design_bottom_sheet_activity);
            sKeys.put("layout/kbl_sdk_dialog_anchor_info_0", R.layout.kbl_sdk_dialog_anchor_info);
            sKeys.put("layout/kbl_sdk_fragment_anchor_home_0", R.layout.kbl_sdk_fragment_anchor_home);
            sKeys.put("layout/kbl_sdk_fragment_anchor_home_live_temp_0", R.layout.kbl_sdk_fragment_anchor_home_live_temp);
            sKeys.put("layout/kbl_sdk_fragment_anchor_profile_0", R.layout.kbl_sdk_fragment_anchor_profile);
            sKeys.put("layout/kbl_sdk_fragment_calendar_0", R.layout.kbl_sdk_fragment_calendar);
            sKeys.put("layout/kbl_sdk_fragment_calendar_child_0", R.layout.kbl_sdk_fragment_calendar_child);
            sKeys.put("layout/kbl_sdk_fragment_commodity_detail_0", R.layout.kbl_sdk_fragment_commodity_detail);
            sKeys.put("layout/kbl_sdk_fragment_double_check_0", R.layout.kbl_sdk_fragment_double_check);
            sKeys.put("layout/kbl_sdk_fragment_home_0", R.layout.kbl_sdk_fragment_home);
            sKeys.put("layout/kbl_sdk_fragment_live_goods_0", R.layout.kbl_sdk_fragment_live_goods);
            sKeys.put("layout/kbl_sdk_fragment_live_list_0", R.layout.kbl_sdk_fragment_live_list);
            sKeys.put("layout/kbl_sdk_fragment_live_room_0", R.layout.kbl_sdk_fragment_live_room);
            sKeys.put("layout/kbl_sdk_fragment_main_0", R.layout.kbl_sdk_fragment_main);
            sKeys.put("layout/kbl_sdk_fragment_webview_0", R.layout.kbl_sdk_fragment_webview);
            sKeys.put("layout/kbl_sdk_include_list_0", R.layout.kbl_sdk_include_list);
            sKeys.put("layout/kbl_sdk_include_recyclerview_0", R.layout.kbl_sdk_include_recyclerview);
            sKeys.put("layout/kbl_sdk_include_toolbar_0", R.layout.kbl_sdk_include_toolbar);
            sKeys.put("layout/kbl_sdk_item_commodity_detail_banner_image_0", R.layout.kbl_sdk_item_commodity_detail_banner_image);
            sKeys.put("layout/kbl_sdk_item_commodity_detail_commodity_0", R.layout.kbl_sdk_item_commodity_detail_commodity);
            sKeys.put("layout/kbl_sdk_item_commodity_detail_description_0", R.layout.kbl_sdk_item_commodity_detail_description);
            sKeys.put("layout/kbl_sdk_item_commodity_detail_image_0", R.layout.kbl_sdk_item_commodity_detail_image);
            sKeys.put("layout/kbl_sdk_item_relate_commodity_0", R.layout.kbl_sdk_item_relate_commodity);
            sKeys.put("layout/kbl_sdk_layout_commodity_top_rank_0", R.layout.kbl_sdk_layout_commodity_top_rank);
            sKeys.put("layout/kbl_sdk_layout_commodity_whole_net_comments_0", R.layout.kbl_sdk_layout_commodity_whole_net_comments);
            sKeys.put("layout/kbl_sdk_layout_relate_commodity_0", R.layout.kbl_sdk_layout_relate_commodity);
            sKeys.put("layout/kbl_sdk_layout_status_bar_0", R.layout.kbl_sdk_layout_status_bar);
            // Last of the 34 tags. This count, the entries of INTERNAL_LAYOUT_ID_LOOKUP and the
            // cases of the single-view getDataBinder all list the same layouts and must agree.
            sKeys.put("layout/kbl_sdk_widget_ad_card_0", R.layout.kbl_sdk_widget_ad_card);
        }
    }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dornevia.elrivik.ui.activity.AnchorHomeActivity;
import com.dornevia.elrivik.ui.activity.CalendarActivity;
import com.dornevia.elrivik.ui.activity.CommodityDetailActivity;
import com.dornevia.elrivik.ui.activity.LiveListActivity;
import com.dornevia.elrivik.ui.activity.LiveRoomActivity;
import com.dornevia.elrivik.ui.activity.MainActivity;
import com.dornevia.elrivik.ui.activity.WebViewActivity;

import java.util.Map;

/**
 * The route table for group "elrivik". Each map key equals the path argument, and each path starts
 * with /elrivik/ so it resolves into this group. The same null, -1 and Integer.MIN_VALUE values are
 * passed for every route. Putting an existing key again replaces the earlier route.
 */
public class ARouter$$Group$$elrivik implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/elrivik/anchor", RouteMeta.build(RouteType.ACTIVITY, AnchorHomeActivity.class, "/elrivik/anchor", "elrivik", null, -1, Integer.MIN_VALUE));
        atlas.put("/elrivik/calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/elrivik/calendar", "elrivik", null, -1, Integer.MIN_VALUE));
        atlas.put("/elrivik/commodity", RouteMeta.build(RouteType.ACTIVITY, CommodityDetailActivity.class, "/elrivik/commodity", "elrivik", null, -1, Integer.MIN_VALUE));
        atlas.put("/elrivik/liveflow", RouteMeta.build(RouteType.ACTIVITY, LiveListActivity.class, "/elrivik/liveflow", "elrivik", null, -1, Integer.MIN_VALUE));
        atlas.put("/elrivik/liveroom", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class, "/elrivik/liveroom", "elrivik", null, -1, Integer.MIN_VALUE));
        atlas.put("/elrivik/recommend", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/elrivik/recommend", "elrivik", null, -1, Integer.MIN_VALUE));
        atlas.put("/elrivik/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/elrivik/webview", "elrivik", null, -1, Integer.MIN_VALUE));
    }
}

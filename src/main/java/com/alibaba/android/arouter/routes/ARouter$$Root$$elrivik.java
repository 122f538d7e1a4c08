/*
 * Registers the group name elrivik against ARouter$$Group$$elrivik, the class whose loadInto fills
 * that group's /elrivik/ route table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$elrivik implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("elrivik", ARouter$$Group$$elrivik.class);
    }
}

/*
 * Copies two private fields out of a c instance by reflection: field "a" of its runtime class
 * becomes adTemplate and field "b" becomes adInfo, both left public for callers.
 */
package com.dornevia.elrivik.data.model.bean.ad;

import com.kwad.components.ad.c.c;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.reflect.Field;

public class KsAdProxy {
    public AdTemplate adTemplate;
    public AdInfo adInfo;
    public KsAdProxy(c adWrapper) {
        try {
            Class<?> adWrapperClass = adWrapper.getClass();
            // getDeclaredField looks only at fields declared on the runtime class itself; if "a"
            // is missing, the catch prints the trace and "b" is never read, leaving both fields
            // null.
            Field adTemplateField = adWrapperClass.getDeclaredField("a");
            adTemplateField.setAccessible(true); // 允许访问私有成员
            Object adTemplateObject = adTemplateField.get(adWrapper); // 获取 AdTemplate 对象
            adTemplate = (AdTemplate) adTemplateObject;

            // 获取私有成员变量 "b" 的 Field 对象
            Field adInfoField = adWrapperClass.getDeclaredField("b");

            // 设置可访问性
            adInfoField.setAccessible(true); // 允许访问私有成员

            // 获取值
            Object adInfoObject = adInfoField.get(adWrapper); // 获取 AdInfo 对象
            adInfo = (AdInfo) adInfoObject;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Enumerates ad placement positions, each with a numeric type and a display label, and resolves
 * either one back to an entry.
 */
package com.dornevia.elrivik.data.model.enums

enum class AdTypeEnum(var type: Int, var displayName: String) {

    DOUBLE_FEED(1, "双排流"),
    LIVE_FLOW(2, "直播聚合页"),
    ANCHOR_HOME(3, "主播主页"),
    COMMODITY_DETAIL(4, "商品详情"),
    HOME_LUCKY_BAG(5, "首页悬浮福袋");

    companion object {

        /**
         * Null or unmatched types, for example 0 or 6, return DOUBLE_FEED instead of failing.
         */
        fun byType(type: Int?): AdTypeEnum {
            for (ate in values()) {
                if (type != null && type == ate.type) {
                    return ate
                }
            }
            return DOUBLE_FEED
        }

        fun byValue(displayName: String): AdTypeEnum {
            for (ate in values()) {
                if (displayName == ate.displayName) {
                    return ate
                }
            }
            return DOUBLE_FEED
        }
    }
}

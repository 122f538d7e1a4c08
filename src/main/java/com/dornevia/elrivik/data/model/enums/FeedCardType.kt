/*
 * Enumerates the card kinds that a feed can hold, each with a numeric type and a display label.
 * Lookups map either form back to an entry and default to COMMODITY, and toString prints both
 * fields.
 */
package com.dornevia.elrivik.data.model.enums

enum class FeedCardType(var type: Int, var displayName: String) {

    /**
     * 商品
     */
    COMMODITY(1, "商品卡片"),

    /**
     * 直播日历商品
     */
    COMPLEX_COMMODITY(2, "直播日历商品卡片"),

    /**
     * 带主播信息直播商品卡片
     */
    ANCHOR_COMPLEX_COMMODITY(3, "带主播信息的直播商品卡片"),

    /**
     * 直播商品卡片
     */
    LIVE_COMMODITY(4, "直播商品卡片"),

    /**
     * 运营卡片
     */
    BANNER(5, "运营卡片"),

    /**
     * 主播卡片
     */
    ANCHOR(6, "主播卡片"),

    /**
     * 广告卡片
     */
    AD(7, "广告卡片"),

    /**
     * 大家评测
     */
    REVIEW(8, "大家评测");

    companion object {

        /**
         * Unmatched types, such as 0 or 9, return COMMODITY, which is the same entry as type 1.
         */
        fun byType(type: Int): FeedCardType {
            for (type1 in values()) {
                if (type == type1.type) {
                    return type1
                }
            }
            return COMMODITY
        }

        fun byValue(displayName: String): FeedCardType {
            for (type in values()) {
                if (displayName == type.displayName) {
                    return type
                }
            }
            return COMMODITY
        }
    }

    /**
     * Overrides the enum default, which prints only the constant name; AD prints as "type= 7;
     * name=广告卡片".
     */
    override fun toString(): String {
        return "type= $type; name=$displayName"
    }
}

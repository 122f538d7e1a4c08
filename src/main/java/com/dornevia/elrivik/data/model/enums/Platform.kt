/*
 * Enumerates external platforms with numeric types and display labels, and maps codes or labels
 * back to an entry.
 */
package com.dornevia.elrivik.data.model.enums

enum class Platform(var type: Int, var displayName: String) {
    TAOBAO(1, "淘宝"),
    DOUYIN(2, "抖音"),
    KUAISHOU(3, "快手"),
    XIAOHONGSHU(4, "小红书"),
    WECHAT(5, "微信"),
    BILIBILI(6, "bilibili"),
    WEIBO(7, "微博");

    companion object {

        /**
         * Null or unmatched codes, such as 0 or 8, return TAOBAO, which cannot be told apart from
         * a real type 1.
         */
        fun byType(type: Int?): Platform {
            for (platform in values()) {
                if (type != null && type == platform.type) {
                    return platform
                }
            }
            return TAOBAO
        }

        /**
         * Labels must match exactly and are case-sensitive, so "Bilibili" misses BILIBILI and
         * falls back to TAOBAO.
         */
        fun byValue(displayName: String): Platform {
            for (platform in values()) {
                if (displayName == platform.displayName) {
                    return platform
                }
            }
            return TAOBAO
        }
    }
}

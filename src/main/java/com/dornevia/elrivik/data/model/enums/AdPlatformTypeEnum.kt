/*
 * Maps each ad platform SDK entry to a numeric type code and a display label, with lookups that
 * resolve either form back to an entry.
 */
package com.dornevia.elrivik.data.model.enums

enum class AdPlatformTypeEnum(var type: Int, var displayName: String) {
    ADX(1, "跃盟广告SDK"),
    KS(2, "快手广告SDK"),
    CSJ(3, "穿山甲广告SDK");

    companion object {
        /**
         * Scans values() in order; a null or unmatched code, such as 7, falls back to ADX.
         */
        fun byType(type: Int?): AdPlatformTypeEnum {
            for (apte in values()) {
                if (type != null && type == apte.type) {
                    return apte
                }
            }
            return ADX
        }

        fun byValue(displayName: String): AdPlatformTypeEnum {
            for (apte in values()) {
                if (displayName == apte.displayName) {
                    return apte
                }
            }
            return ADX
        }
    }
}

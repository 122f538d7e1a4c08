/*
 * Lists device and user identifier kinds, in raw and MD5-hashed forms, each with a numeric type
 * and a lowercase key name, and maps either one back to an entry.
 */
package com.dornevia.elrivik.data.model.enums

enum class ClientType(var type: Int, var displayName: String) {
    OTHER(0, "unique_id"),
    IMEI(1, "imei"),
    OAID(2, "oaid"),
    UDID(3, "udid"),
    MAC(4, "mac"),
    MOBILE(5, "mobile"),
    IMEI_MD5(6, "imei_md5"),
    OAID_MD5(7, "oaid_md5"),
    UDID_MD5(8, "udid_md5"),
    MAC_MD5(9, "mac_md5"),
    MOBILE_MD5(10, "mobile_md5");

    companion object {

        /**
         * Unknown codes return MOBILE_MD5, not OTHER, so 11 maps to MOBILE_MD5 while 0 maps to
         * OTHER.
         */
        fun byType(type: Int): ClientType {
            for (type1 in values()) {
                if (type == type1.type) {
                    return type1
                }
            }
            return MOBILE_MD5
        }

        fun byValue(displayName: String): ClientType {
            for (type in values()) {
                if (displayName == type.displayName) {
                    return type
                }
            }
            return MOBILE_MD5
        }
    }
}

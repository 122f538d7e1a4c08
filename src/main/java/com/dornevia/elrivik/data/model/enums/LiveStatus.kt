/*
 * Models a live broadcast's status as a numeric type plus a display label; unlike the sibling
 * enums, its fields are read-only vals.
 */
package com.dornevia.elrivik.data.model.enums

enum class LiveStatus(val type: Int, val displayName: String) {
    NONE(0, "没有直播了"),
    LIVING(1, "直播进行中"),
    WAITING(2, "待开播");

    companion object {

        /**
         * Unknown codes, for example 3, collapse into NONE, the same entry as code 0.
         */
        fun byType(type: Int): LiveStatus {
            for (status in values()) {
                if (type == status.type) {
                    return status
                }
            }
            return NONE
        }

        fun byValue(content: String): LiveStatus {
            for (status in values()) {
                if (content == status.displayName) {
                    return status
                }
            }
            return NONE
        }
    }
}

/*
 * Enumerates link target kinds with numeric types and display labels, and resolves codes or labels
 * back to an entry.
 */
package com.dornevia.elrivik.data.model.enums

enum class LinkType(var type: Int, var displayName: String) {
    NATIVE(1, "跳转原生页面"),
    INNER_WEB(2, "跳转站内web"),
    MINI_APP(3, "微信小程序"),
    OUTTER_WEB(4, "跳转外部web");

    companion object {

        /**
         * Any unmatched type, such as 0 or 5, resolves to OUTTER_WEB.
         */
        fun byType(type: Int): LinkType {
            for (type1 in values()) {
                if (type == type1.type) {
                    return type1
                }
            }
            return OUTTER_WEB
        }

        fun byValue(content: String): LinkType {
            for (type in values()) {
                if (content == type.displayName) {
                    return type
                }
            }
            return OUTTER_WEB
        }
    }
}

/*
 * Pairs numeric result codes with string codes and resolves either form to an entry, with separate
 * fallbacks for null, unmatched and prefixed input.
 */
package com.dornevia.elrivik.data.model.enums

enum class ErrorCodeMapping(var code: Int, var codeString: String) {

    /**
     * 表示成功
     */
    SUCCESS(0, "00000"),

    /**
     * 客户端错误
     */
    CLIENT_ERROR(1, "A0001"),

    /**
     * SDK接口安全错误
     */
    SECURITY_ERROR(300, "A0300"),

    /**
     * SDK参数错误 非法的参数等
     */
    PARAM_ERROR(4, "A0400"),

    /**
     * 签名错误
     */
    SIGNATURE_ERROR(6, "A9999"),

    /**
     * 对应服务端错误码
     */
    SERVER_ERROR(6, "B0001"),

    /**
     * 广告请求成功
     */
    SUCCESS_AD(1000, "000000"),

    /**
     * 广告请求失败
     */
    ERROR_AD(1001, "-1"),

    /**
     * 未知错误
     */
    UNKNOWN_ERROR(9999, "UNKNOWN");

    companion object {

        /**
         * The first declared match wins, so 6 yields SIGNATURE_ERROR and never SERVER_ERROR; null
         * or unmatched codes also return SERVER_ERROR.
         */
        fun byInt(code: Int?): ErrorCodeMapping {
            for (mapping in values()) {
                if (code != null && code == mapping.code) {
                    return mapping
                }
            }
            return SERVER_ERROR
        }

        /**
         * An exact string match is tried first, so "A0400" gives PARAM_ERROR; a null input matches
         * nothing here and ends as UNKNOWN_ERROR.
         */
        fun byString(codeString: String?): ErrorCodeMapping {
            for (mapping in values()) {
                if (codeString == mapping.codeString) {
                    return mapping
                }
            }

            if (codeString == null) {
                return UNKNOWN_ERROR
            }

            // Unlisted codes fall back by prefix: "A0312" gives SECURITY_ERROR, "A0455" gives
            // PARAM_ERROR, and anything else gives UNKNOWN_ERROR.
            if (codeString.startsWith("A03")) {
                return SECURITY_ERROR
            }

            if (codeString.startsWith("A04")) {
                return PARAM_ERROR
            }
            return UNKNOWN_ERROR
        }
    }
}

/*
 * Holds one page of results with its offset and size, and treats a null list as empty with zero
 * items.
 */
package com.dornevia.elrivik.data.model.bean

import java.io.Serializable

data class ApiPagerResponse<T>(
    var list: T?,
    var offset: Int,
    var size: Int
) : Serializable {
    fun isEmpty(): Boolean {
        return this.list == null || (list as List<*>).size == 0
    }

    val dataOrListSize: Int get() {
        return list?.let { (it as List<*>).size } ?: 0
    }
}

/*
 * Orders AdPriority entries ascending by priority when sortSlotPriority sorts a card's slot list.
 */
package com.dornevia.elrivik.ui.itemview

import com.dornevia.elrivik.data.model.bean.ad.AdPriority

class AdSlotPriorityComparator : java.util.Comparator<AdPriority> {
    override fun compare(p0: AdPriority, p1: AdPriority): Int =
        compareValues(p0.priority, p1.priority)
}

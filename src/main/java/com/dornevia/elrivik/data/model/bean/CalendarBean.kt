package com.dornevia.elrivik.data.model.bean

/**
 * 直播日历列表项：日历卡片以 FeedCard 下发
 */
typealias CalendarBean = FeedCard

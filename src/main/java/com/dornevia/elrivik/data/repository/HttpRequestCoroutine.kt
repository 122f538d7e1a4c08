package com.dornevia.elrivik.data.repository

// Shared request manager, created on first access.
private val HTTP_REQUEST_MANAGER: HttpRequestManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HttpRequestManager() }

internal fun getHttpRequestManager(): HttpRequestManager = HTTP_REQUEST_MANAGER

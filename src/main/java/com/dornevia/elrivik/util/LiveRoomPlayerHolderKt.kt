/*
 * Top-level shortcut to the shared holder; JvmName sets the class name Java callers use.
 */
@file:JvmName("LiveRoomPlayerHolderKt")

package com.dornevia.elrivik.util

val  playerHolder: LiveRoomPlayerHolder by lazy { LiveRoomPlayerHolder.instance  }

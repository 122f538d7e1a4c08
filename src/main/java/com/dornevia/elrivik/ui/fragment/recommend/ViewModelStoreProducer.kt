/*
 * Gets a ViewModelStore on each call by invoking the owner producer and casting its result.
 */
package com.dornevia.elrivik.ui.fragment.recommend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws ClassCastException if the producer returns anything other than a
        // ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}

/*
 * Checks that starting the host application ends with KsAdSDK's load manager set, using settle
 * because the manager may only appear later.
 */
package com.dornevia.elrivik

import com.kwad.sdk.api.KsAdSDK
import org.junit.Assert.assertNotNull
import org.junit.Test

class InitTest : HostTest() {

    @Test
    fun initRunsThroughTheAdSettingToTheKuaishouInit() {
        settle { KsAdSDK.getLoadManager() != null }
        assertNotNull(ELRIVIK.instance)
        assertNotNull(KsAdSDK.getLoadManager())
    }
}

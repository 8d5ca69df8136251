package com.pelvivik.readpdf

import com.sv.AdSdk
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /** App.onCreate starts the event and ad SDKs: their flags set, the bundled ad config seeded, the install event queued. */
    @Test
    fun onCreateStartsTheSdks() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(EventSdk.initialized.get())
        assertTrue(AdSdk.initialized.get())
        assertNotEquals("{}", com.sv.base_params.utils.SpUtils.getString("pref_ad_config", "{}"))
        AppEventQueue.executor.submit {}.get()
        assertTrue(AppEventQueue.pendingEvents.eventList().any { it.event == "AppInstall" })
    }
}

/*
 * Checks two parts of the SDK under Robolectric. One reads the ad configuration stored in
 * preferences into unit objects. The other checks what the event queue keeps after an upload
 * fails. setUp gives the test application to Utils.init before each test.
 */
package com.sv

import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.sv.base_params.utils.ConfigHelper
import com.sv.base_params.utils.SpUtils
import com.sv.core.AdConfig
import com.sv.event.core.AppEventQueue
import com.sv.event.core.AppEventStore
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.event.model.InitParams
import com.sv.event.net.HttpRequestHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SdkConfigAndEventQueueTest {

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun storedAdConfigIsParsedIntoUnits() {
        SpUtils.putString(
            "pref_ad_config",
            """{"units":[{"auid":"inter","strategy":"order","params":[{"adid":"unit-1","plat":"1","type":"2","order":"1","ecpm":"0.5"}]}]}"""
        )
        // Looks a unit up by its auid. The stored JSON has only inter, so open gives null.
        val unit = AdConfig.getUnitConfig("inter")!!
        assertEquals("order", unit.strategy)
        assertEquals("unit-1", unit.params[0].adid)
        assertEquals("1", unit.params[0].plat)
        assertNull(AdConfig.getUnitConfig("open"))

        // Stored text that is not JSON yields an empty unit list rather than an error.
        SpUtils.putString("pref_ad_config", "not json")
        assertTrue(AdConfig.getUnits().isEmpty())
        SpUtils.putString("pref_default", "{\"config_interval\":30}")
        assertEquals(30L, ConfigHelper.getConfig("pref_default").optLong("config_interval"))
    }

    @Test
    fun failedUploadKeepsTheBatchAndCountsTheError() {
        // Points uploads at port 9 on the local host, where the send is expected to fail.
        EventHelper.initParams = InitParams("http://127.0.0.1:9/")
        com.sv.event.utils.SpUtils.putLong(System.currentTimeMillis() - 60_000L, "install_time")
        val event = AppEvent()
        event.event = "ScreenView"
        event.cat = 1
        event.setData(Bundle().apply { putString("screen_name", "Main") })

        AppEventQueue.send(null, listOf(event))
        val done = CountDownLatch(1)
        // Queues a marker task on the upload executor and waits up to 30 s for it. The checks
        // below expect the failed upload to be recorded by then.
        HttpRequestHelper.executor.execute { done.countDown() }
        assertTrue(done.await(30, TimeUnit.SECONDS))

        val stored = AppEventStore.instance.loadEvents()
        assertEquals(1, stored.size)
        assertEquals(event.eid, stored[0].eid)
        // The failed event stays stored once, counted with one error. An error_msg is added to its
        // data next to its own screen_name.
        assertEquals(1, stored[0].errorCount)
        val data = JSONObject(stored[0].data)
        assertEquals("Main", data.optString("screen_name"))
        assertTrue(data.optString("error_msg").isNotEmpty())
    }
}

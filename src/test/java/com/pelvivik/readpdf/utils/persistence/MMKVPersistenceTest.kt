/*
 * Exercises MMKVPersistence against MMKV under Robolectric. It writes an int, a boolean, a string
 * and a string list, then reads them back through a second MMKVPersistence, which shows that the
 * values live in MMKV and not in the object.
 */
package com.pelvivik.readpdf.utils.persistence

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MMKVPersistence over the MMKV replacement: values of each kind survive a new persistence. */
@RunWith(RobolectricTestRunner::class)
class MMKVPersistenceTest {
    @Test
    fun storesAndReadsBackThroughMmkv() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV has to be initialised with a root directory before any use; here the root sits
        // under the app's data directory.
        MMKV.initialize(app, app.applicationInfo.dataDir + "/mmkv/")
        val store = MMKVPersistence()

        // An absent key answers the default.
        assertEquals(5, store.get(5, "count"))

        store.put(7, "count")
        store.put(true, "flag")
        store.put("dark", "theme")
        store.put(arrayListOf("a", "b"), "recent")

        // Each read passes a default that differs from the stored value, so a match proves the
        // value was stored.
        val again = MMKVPersistence()
        assertEquals(7, again.get(0, "count"))
        assertEquals(true, again.get(false, "flag"))
        assertEquals("dark", again.get("", "theme"))
        assertEquals(listOf("a", "b"), again.get(arrayListOf<String>(), "recent"))
    }
}

/*
 * Drives three tool screens under Robolectric (battery, running apps and useless files) from
 * launch through their fragments to a completed page. Each test sets its state through planted
 * files, shadowed packages and memory, or a broadcast, then builds the activity. The await helper
 * advances the main looper and sleeps in turns, so real background threads can post back, until
 * the fragment with the given tag appears. Intents drained from the application shadow show which
 * settings pages and helper activities a click opened.
 */
package com.pelvivik.readpdf.tool

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.UselessFileType
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.view.tool.appprocess.AppProcessActivity
import com.pelvivik.readpdf.view.tool.appprocess.AppProcessFragment
import com.pelvivik.readpdf.view.tool.appprocess.ForceStopAppActivity
import com.pelvivik.readpdf.view.tool.battery.BatteryActivity
import com.pelvivik.readpdf.view.tool.battery.BatteryStatusFragment
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileActivity
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileFragment
import com.pelvivik.readpdf.view.tool.uselessfile.UsageStatsTipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Each tool runs from its screen through scan and clean to its completed page, on the state the test sets. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned by setUp before each test. The useless-file tests plant their files under it.
     */
    private lateinit var root: File

    @Before
    fun setUp() {
        root = Device.setUp()
    }

    /** Lets the clock and the background threads run until the activity shows the fragment tagged [tag]. */
    private fun <T> AppCompatActivity.await(tag: String): T {
        // Up to 80 rounds of 250 ms looper time plus a 20 ms real sleep: at most 20 s of virtual
        // time and about 1.6 s of sleeping before failing.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // let is inline, so this return leaves await at once. The cast is unchecked, so a
            // wrong T fails at the caller's use, not here.
            supportFragmentManager.findFragmentByTag(tag)?.let { @Suppress("UNCHECKED_CAST") return it as T }
            Thread.sleep(20)
        }
        throw AssertionError("$tag not shown")
    }

    @Test
    fun batteryShowsTheBroadcastStateAndCompletes() {
        val tool = Robolectric.buildActivity(BatteryActivity::class.java, BatteryActivity.createIntent(app, FromType.MAIN)).setup().get()
        val status = tool.await<BatteryStatusFragment>("BatteryStatusFragment")
        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 is expected to show as 31.2 below.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        // Gives the main looper a second to deliver the broadcast before the model is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(31.2, status.binding.model!!.temp, 0.01)
        status.binding.actionButton.performClick()
        assertNotNull(tool.await<Any>("BatteryCompletedFragment"))
    }

    @Test
    fun appProcessListsUserAppsAndOpensTheirDetails() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.notes"
            // flags 0 sets no ApplicationInfo.FLAG_SYSTEM, so the package reads as a user app.
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.notes"; flags = 0 }
        })
        // 1 GiB available of 4 GiB total. The view model must report exactly this pair.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1L shl 30; totalMem = 4L shl 30 })
        val tool = Robolectric.buildActivity(AppProcessActivity::class.java).setup().get()
        val list = tool.await<AppProcessFragment>("AppProcessFragment").binding.recyclerView
        // repeat cannot break early, so each round checks again and only idles while the list is
        // still empty.
        repeat(40) { if (list.childCount == 0) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertEquals(Pair(1L shl 30, 4L shl 30), tool.viewModel.ramInfoLiveData.value)
        // The first row must be the planted package, since the details intent below is checked
        // against its name.
        list.getChildAt(0).findViewById<android.view.View>(R.id.switchForceStop)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // generateSequence stops at the first null, draining every queued started intent in order.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.dataString == "package:org.example.notes" })
        assertTrue(started.any { it.component?.className == ForceStopAppActivity::class.java.name })
        // Cleaning is started directly on the view model, not through a button.
        tool.viewModel.clean()
        assertNotNull(tool.await<Any>("AppProcessCompletedFragment"))
    }

    @Test
    fun uselessFilesCleanRemovesExactlyTheSelectedFiles() {
        // Selected sizes are 100 and 300 bytes here, 50 for the log. The 4-byte PDF is never
        // expected to be found.
        val tmp = File(root, "cache/a.tmp").apply { parentFile!!.mkdirs(); writeText("x".repeat(100)) }
        val apk = File(root, "Download/old.apk").apply { parentFile!!.mkdirs(); writeText("y".repeat(300)) }
        // Download already exists from the line above, so no mkdirs is needed.
        val log = File(root, "Download/run.log").apply { writeText("z".repeat(50)) }
        val pdf = File(root, "Download/keep.pdf").apply { writeText("%PDF") }
        val tool = Robolectric.buildActivity(UselessFileActivity::class.java).setup().get()
        val found = tool.await<UselessFileFragment>("UselessFileFragment")
        val vm = found.viewModel
        // All three non-PDF files start selected as soon as the fragment shows.
        assertEquals(setOf(tmp.path, apk.path, log.path), vm.selectedFilesLive.value!!.map { it.key }.toSet())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        found.binding.uselessRecycler.getChildAt(0).findViewById<android.view.View>(R.id.grant_permission_01de)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_USAGE_ACCESS_SETTINGS })
        assertTrue(started.any { it.component?.className == UsageStatsTipsActivity::class.java.name })
        // Replacing the set drops the log from the selection, leaving 100 + 300 bytes.
        vm.selectedFiles.value = vm.selectedFilesLive.value!!.filter { it.key != log.path }.toSet()
        found.binding.cleanButton.performClick()
        tool.await<Any>("UselessFileCompletedFragment")
        assertFalse(tmp.exists() || apk.exists())
        assertTrue(log.exists() && pdf.exists())
        // 400 = 100 + 300: each ASCII character written is one byte, and the unselected log is not
        // counted.
        assertEquals(400L, vm.cleanedSize.value)
    }

    @Test
    fun uselessFilesScanPutsEveryFoundFileInAGroup() {
        File(root, "Download/game.xapk").apply { parentFile!!.mkdirs(); writeText("x".repeat(300)) }
        File(root, "Download/app.aab").writeText("y".repeat(200))
        // \$ is Kotlin's escape for a literal dollar, so the file is named ~$notes.docx.
        File(root, "Download/~\$notes.docx").writeText("w".repeat(50))
        File(root, "DCIM/.thumbnails/.thumbdata3-1").apply { parentFile!!.mkdirs(); writeText("z".repeat(100)) }
        val tool = Robolectric.buildActivity(UselessFileActivity::class.java).setup().get()
        // Every file found starts selected in its group; a file no group takes would be missing.
        val found = tool.await<UselessFileFragment>("UselessFileFragment").viewModel.selectedFilesLive.value!!
        // Keyed by file name, which is distinct for each file here. Map equality also fails if any
        // extra file was found or a group differs.
        assertEquals(mapOf("game.xapk" to UselessFileType.APK_FILE, "app.aab" to UselessFileType.APK_FILE,
            "~\$notes.docx" to UselessFileType.TEMP_FILE, ".thumbdata3-1" to UselessFileType.THUMBNAIL), found.associate { File(it.key).name to it.type })
    }
}

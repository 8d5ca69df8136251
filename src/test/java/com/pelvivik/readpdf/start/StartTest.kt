package com.pelvivik.readpdf.start

import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.view.language.LanguageActivity
import com.pelvivik.readpdf.view.main.MainActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The first launch goes through Splash to the language screen, whose confirm opens MainActivity; its PDF tab lists
     * the document on storage and the demo. The next launch goes straight to MainActivity.
     */
    @Test
    fun firstLaunchAsksTheLanguageThenMainListsTheDocuments() {
        val storage = Device.setUp()
        PDDocument().use { it.addPage(PDPage()); it.save(File(storage, "Report.pdf")) }
        val language = AppStart.launch() as LanguageActivity
        language.binding.confirmButton.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(language.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The list is read on a background thread: wait for it in real time, up to ten seconds.
        var names = emptySet<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            names = lists(main.window.decorView).flatMap { it.items }.filterIsInstance<FileModel>().map { it.name }.filter { it.isNotEmpty() }.toSet()
            if (names.size >= 2) break
            Thread.sleep(100)
        }
        assertEquals(setOf("Report.pdf", "Demo.pdf"), names)
        assertTrue(AppStart.launch() is MainActivity)
    }

    private fun lists(view: View): List<BaseQuickAdapter<*, *>> = when (view) {
        is RecyclerView -> listOfNotNull(view.adapter as? BaseQuickAdapter<*, *>) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}

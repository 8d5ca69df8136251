package com.pelvivik.readpdf.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of the README's start command (`mvn -B test -Pstart [-Dstart.files=DIR]`): puts the files of
 * DIR on the device's storage, starts the launcher activity of the manifest, follows the activities that each
 * one starts until none has started for 15 seconds, then prints the resumed activity with the texts it shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val storage = Device.setUp()
        System.getProperty("start.files")?.takeIf { it.isNotEmpty() }?.let { dir ->
            File(dir).listFiles()?.filter { it.isFile }?.forEach { it.copyTo(File(storage, it.name), true) }
        }
        val activity = launch()
        println("resumed: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("text: $it") }
        screenshot(root, File("target/start.png"))
    }

    companion object {
        /** Starts the manifest's launcher activity and follows what it starts until 15 quiet seconds pass; returns the top one. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            val shown = mutableListOf(build(launch))
            var quiet = 0
            while (quiet < 15) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(100) // the app's background threads run in real time
                val next = shadowOf(app).nextStartedActivity
                if (next == null) { quiet++; continue }
                quiet = 0
                // A system screen, the permission prompt, is the device's: the user allows what it asks.
                if (next.component == null) { println("system: ${next.action}"); allow(shown.last().get()); continue }
                println("started: ${next.component?.className}")
                shown += build(next)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            return shown.map { it.get() }.last { !it.isFinishing }
        }

        @Suppress("UNCHECKED_CAST")
        private fun build(intent: android.content.Intent): ActivityController<Activity> {
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup()
        }

        private fun allow(activity: Activity) {
            val request = shadowOf(activity).lastRequestedPermission ?: return
            shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(root: View, file: File) {
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}

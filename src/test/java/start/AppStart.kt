/*
 * Starts local catalogue and lyrics servers and puts their addresses in system properties before
 * MainActivity is built. It then renders the activity's window into a PNG and prints every visible
 * text in it.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import catalogue.CatalogueServer
import com.bratetra.kugou.KuGou
import com.bratetra.innertube.YouTube
import com.bratetra.music.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import lyrics.LyricsServer

/** The start command (README): opens MainActivity, saves target/start.png, prints its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = CatalogueServer().start()
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
        println("catalogue server: ${server.baseUrl}")
        val lyricsServer = LyricsServer().start()
        System.setProperty(KuGou.BASE_URL_PROPERTY, lyricsServer.baseUrl)
        println("lyrics server: ${lyricsServer.baseUrl}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the tasks posted to the main looper, so layout and pending work finish before the
        // view is drawn.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // The bitmap takes the decor view's size, and createBitmap throws if either side is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // for outputStream to open it.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png (${root.width}x${root.height})")
        texts(root).forEach { println("text: $it") }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE drops its whole subtree, and a
     * TextView gives its text unless blank. A group joins its children's results in child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

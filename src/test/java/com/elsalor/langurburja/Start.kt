package com.elsalor.langurburja

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, its Android host here (not a test: `mvn test -Dtest=Start`):
 * App and MainActivity are created, started, resumed and shown, and the screen goes to a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val view = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        val file = File("target/screen.png").absoluteFile
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen: $file")
    }
}

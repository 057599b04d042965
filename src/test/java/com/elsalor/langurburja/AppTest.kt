package com.elsalor.langurburja

import android.os.Looper
import android.widget.ImageView
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts MainActivity through App as the app does; Firebase's default app is static and is dropped after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun res(view: ImageView) = shadowOf(view.drawable).createdFromResId
}

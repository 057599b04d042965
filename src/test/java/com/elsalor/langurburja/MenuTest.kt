/*
 * Drives MainActivity's rate, share and other-apps menu items and checks the dialogs, intents and
 * stored feedback that result. The rating dialog is taken as ShadowDialog's latest dialog. Stored
 * feedback is read back from the in-memory database once its single run-loop thread has drained.
 * onlyWebListingOpens leaves the http listing as the only intent that resolves, so the tests can
 * see the app fall back to it from the market and developer-page links. The last test checks that
 * the rate layout starts with its feedback views hidden, and checks both modes of
 * PrimaryColorProvider.
 */
package com.elsalor.langurburja

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.theme.PrimaryColorProvider
import com.elsalor.langurburja.databinding.RatemeBinding
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import database.DatabaseComponent
import database.DatabaseException
import dbutil.UrlParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MenuTest : AppTest() {
    /**
     * The web store listing, expected both as the fallback target and inside the shared text.
     */
    private val listing = "http://play.google.com/store/apps/details?id=com.elsalor.langurburja"

    private fun openRating(activity: MainActivity): Dialog {
        shadowOf(activity).clickMenuItem(R.id.rate_me_id)
        // getLatestDialog returns the most recently created dialog, so asserting isShowing catches
        // a menu click that opened none.
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    private fun Dialog.view(id: Int) = findViewById<View>(id)

    /**
     * Maps star numbers 1 to 5 onto the five star views; any other n throws
     * IndexOutOfBoundsException.
     */
    private fun Dialog.star(n: Int) = findViewById<ImageView>(listOf(R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5)[n - 1])

    /** Feedback stored in the app's database once its run loop has written it, by key. */
    private fun feedback(): Map<*, *>? {
        // Only the project's default database URL is read here, so feedback written under any
        // other host is not seen and the result is null.
        val url = "https://" + FirebaseApp.getInstance().options.projectId + "-default-rtdb.firebaseio.com"
        // DatabaseComponent keeps one database per RepoInfo, and RepoInfo is a data class of the
        // lowercased host and the https flag, so parsing the same host returns the Repo that the
        // app wrote to.
        val root = firebase.FirebaseApp.getInstance().components.get(DatabaseComponent::class.java)
            .get(UrlParser.parseUrl(url).repoInfo).getReference()
        // The run loop is a single-thread executor, so waiting on an empty task means every write
        // queued before it has finished.
        root.repo.context.runLoop.executor.submit {}.get()
        // Reads the whole tree, keyed by time stamp; it is null when nothing was ever written.
        return root.getValue() as Map<*, *>?
    }

    /** Only the web listing can be opened. */
    private fun onlyWebListingOpens(activity: MainActivity) {
        // With checkActivities on, startActivity throws for any intent that resolves to nothing,
        // so only the listing registered below can open.
        shadowOf(activity.application).checkActivities(true)
        val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(listing)), info)
    }

    @Test
    fun lowRatingRevealsCommentAndSendStoresItThanksAndCloses() {
        val activity = start().get()
        val dialog = openRating(activity)
        dialog.star(2).performClick()
        assertEquals(View.VISIBLE, dialog.view(R.id.et_comment).visibility)
        assertEquals(View.VISIBLE, dialog.view(R.id.btn_submit).visibility)
        assertEquals(listOf(R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px),
            (1..3).map { res(dialog.star(it)) })
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        dialog.findViewById<EditText>(R.id.et_comment).setText("  more dice  ")
        dialog.view(R.id.btn_submit).performClick()
        val stored = feedback()!!.entries.single()
        // The key is a time stamp of the form yyyy-MM-dd HH:mm:ss, and the message joins the star
        // count to the trimmed comment; 2 stars and "  more dice  " give "2, more dice".
        assertTrue((stored.key as String).matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))
        assertEquals(mapOf("message" to "2, more dice"), stored.value)
        assertEquals(View.VISIBLE, dialog.view(R.id.tv_thankyou).visibility)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(dialog.view(R.id.et_comment), dialog.view(R.id.btn_submit), dialog.star(5)).map { it.visibility })
        // The dialog closes exactly 1000 ms after the send: it is still showing at 999 ms and gone
        // at 1000 ms.
        idle(999)
        assertTrue(dialog.isShowing)
        idle(1)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun starsCountUpToTheOneTappedAndABlankCommentIsNotStored() {
        val activity = start().get()
        val dialog = openRating(activity)
        dialog.star(3).performClick()
        assertEquals(List(3) { R.drawable.ic_star_rate_24px_gold }, (1..3).map { res(dialog.star(it)) })
        // Tapping a lower star after a higher one lowers the count, so the gold stars always end
        // at the one last tapped.
        dialog.star(1).performClick()
        assertEquals(listOf(R.drawable.ic_star_rate_24px_gold, R.drawable.ic_star_rate_24px, R.drawable.ic_star_rate_24px), (1..3).map { res(dialog.star(it)) })
        dialog.findViewById<EditText>(R.id.et_comment).setText("   ")
        dialog.view(R.id.btn_submit).performClick()
        // A comment of only spaces stores nothing, yet the thanks still shows and the dialog still
        // closes; isNullOrEmpty accepts both a null root and an empty one.
        assertTrue(feedback().isNullOrEmpty())
        assertEquals(View.VISIBLE, dialog.view(R.id.tv_thankyou).visibility)
        idle(1000)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun highRatingOpensTheStorePageAndCloses() {
        val activity = start().get()
        val dialog = openRating(activity)
        dialog.star(5).performClick()
        // Four or five stars first try the market link and close the dialog; once only the web
        // listing resolves, the same taps open that listing instead.
        assertEquals("market://details?id=com.elsalor.langurburja", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
        onlyWebListingOpens(activity)
        val again = openRating(activity)
        again.star(4).performClick()
        assertEquals(listing, shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(again.isShowing)
    }

    @Test
    fun databaseUrlWithAPathOrNoProjectIdIsRefused() {
        val activity = start().get()
        // One set of options has a database URL with a path and the other has no project id; the
        // send is expected to throw in both cases before the thank-you appears.
        for (options in listOf(FirebaseOptions.Builder().setApplicationId("1:1:android:1").setDatabaseUrl("https://dice.firebaseio.com/feedback"),
                FirebaseOptions.Builder().setApplicationId("1:1:android:1"))) {
            // The default app is dropped so that initializeApp can register a new one, and
            // firebase.FirebaseApp.getInstance then builds a fresh wrapper with empty components
            // for it.
            FirebaseApp.clearInstancesForTest()
            FirebaseApp.initializeApp(activity, options.build())
            val dialog = openRating(activity)
            dialog.star(1).performClick()
            dialog.findViewById<EditText>(R.id.et_comment).setText("x")
            assertThrows(DatabaseException::class.java) { dialog.view(R.id.btn_submit).performClick() }
            assertEquals(View.GONE, dialog.view(R.id.tv_thankyou).visibility)
        }
    }

    @Test
    fun shareSendsTheAppsNameAndStoreLink() {
        val activity = start().get()
        shadowOf(activity).clickMenuItem(R.id.share_id)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, and the text to share is
        // read from that inner intent.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(activity.getString(R.string.app_name)))
        assertTrue(text.contains(listing))
    }

    @Test
    fun otherAppsOpensTheDeveloperPageOrElseTheWebListing() {
        val activity = start().get()
        shadowOf(activity).clickMenuItem(R.id.other_apps_id)
        assertEquals(activity.devPage, shadowOf(activity).nextStartedActivity.dataString)
        onlyWebListingOpens(activity)
        shadowOf(activity).clickMenuItem(R.id.other_apps_id)
        assertEquals(listing, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun rateLayoutBindsWithItsFeedbackHiddenAndThemeColours() {
        val activity = start().get()
        val rate = RatemeBinding.inflate(activity.layoutInflater)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(rate.etComment, rate.btnSubmit, rate.tvThankyou).map { it.visibility })
        val primary = activity.getColor(R.color.primary)
        // Mode 0 gives the primary colour unchanged, while mode 1 keeps its red, green and blue
        // and sets alpha to 30 out of 255.
        assertEquals(primary, PrimaryColorProvider(activity, 0).invoke())
        assertEquals(Color.argb(30, Color.red(primary), Color.green(primary), Color.blue(primary)), PrimaryColorProvider(activity, 1).invoke())
    }
}

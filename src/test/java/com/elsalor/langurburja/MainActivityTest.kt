/*
 * Checks what MainActivity shows and stores on start, on a roll, after the effect and sound
 * toggles, and after a recreate, running it under Robolectric through AppTest.start. Each test
 * acts on the binding's views and then advances the main looper with idle so the roll's timed
 * steps can finish. The faces read back from the activity after a roll are the reference for the
 * rest. The dice images, the six stored prefs and the card row are each derived from those faces
 * through MainActivity.diceResource, Card and MainActivity.cardResource.
 */
package com.elsalor.langurburja

import android.view.View
import android.view.ViewGroup
import com.elsalor.langurburja.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import particles.ParticleView

class MainActivityTest : AppTest() {
    private fun dice(b: ActivityMainBinding) = listOf(b.dice1Id, b.dice2Id, b.dice3Id, b.dice4Id, b.dice5Id, b.dice6Id)
    private fun cards(b: ActivityMainBinding) = listOf(b.ivCard1, b.ivCard2, b.ivCard3, b.ivCard4, b.ivCard5, b.ivCard6)
    private fun faces(a: MainActivity) = listOf(a.dice1Value, a.dice2Value, a.dice3Value, a.dice4Value, a.dice5Value, a.dice6Value)
    /**
     * Builds the expected card row from the same Card rules that RulesTest checks, in slot order;
     * for example, faces 3,3,5,1,5,5 give 3,3,5,5,5,0.
     */
    private fun cardsOf(f: List<Int>) = Card(f[0], f[1], f[2], f[3], f[4], f[5]).run { listOf(image1, image2, image3, image4, image5, image6) }
    /**
     * Counts ParticleView children of the content frame. The roll test expects 1 while the effect
     * runs and 0 after 1900 ms, so a burst is added to this frame and later taken out of it.
     */
    private fun bursts(a: MainActivity) = a.findViewById<ViewGroup>(android.R.id.content).run { (0 until childCount).count { getChildAt(it) is ParticleView } }

    /** The player of the next roll's sound. */
    private fun nextPlayer(): () -> ShadowMediaPlayer? {
        var player: ShadowMediaPlayer? = null
        // Every media source is given a 300 ms duration and no preparation delay, so a started
        // sound reaches END well within the 1900 ms that the tests idle.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Keeps the shadow of the most recently created player, so this must be set before the
        // click that creates it.
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        // The lambda reads the variable when it is called, so it must be called after the click;
        // before that it returns null.
        return { player }
    }

    @Test
    fun startsWithToolbarDiceCardsAndBanner() {
        val activity = start().get()
        val b = activity.binding
        assertEquals(activity.getString(R.string.app_name), b.appBarId.root.title)
        assertEquals((1..6).map { MainActivity.diceResource(it) }, dice(b).map(::res))
        assertEquals(List(6) { R.drawable.card0 }, cards(b).map(::res))
        assertEquals(View.VISIBLE, b.adView.visibility)
        assertEquals(View.VISIBLE, b.appBarId.adsBtn.visibility)
        assertNotNull(b.adView.request)
    }

    @Test
    fun rollAnimatesThenShowsStoresAndLaysOutCards() {
        val player = nextPlayer()
        val activity = start().get()
        val b = activity.binding
        // Setting blurOn to 1 before the click turns the particle burst on for this roll, as the
        // effect toggle does in the next test.
        activity.blurOn = 1
        // A non-blank card is put in first so the test can see that the click resets the row to
        // card0 at once.
        b.ivCard1.setImageResource(R.drawable.card3)
        b.clickMeBtnId.performClick()
        assertEquals(R.drawable.card0, res(b.ivCard1))
        assertEquals(R.drawable.empty_dice, res(b.dice1Id))
        assertEquals(State.STARTED, player()!!.state)
        assertEquals(1, bursts(activity))
        assertTrue(activity.diceAnim1.isRunning)
        // At the click each die starts hidden, turned -1080 degrees and shifted -200 px; after
        // 1900 ms it is back at 1, 0 and 0, so the whole roll fits in that time.
        assertEquals(listOf(0f, -1080f, -200f), b.dice1Id.run { listOf(alpha, rotation, translationX) })
        idle(1900)
        assertEquals(State.END, player()!!.state)
        assertEquals(0, bursts(activity))
        assertEquals(listOf(1f, 0f, 0f), b.dice1Id.run { listOf(alpha, rotation, translationX) })
        val faces = faces(activity)
        assertTrue(faces.all { it in 1..6 })
        assertEquals(faces.map { MainActivity.diceResource(it) }, dice(b).map(::res))
        val prefs = Prefs(activity)
        // Prefs keeps the six faces in dice order under lastNumDicePr61 to lastNumDicePr66, and
        // the recreate test depends on them.
        assertEquals(faces, prefs.run { listOf(lastNumDicePr61, lastNumDicePr62, lastNumDicePr63, lastNumDicePr64, lastNumDicePr65, lastNumDicePr66) })
        assertEquals(cardsOf(faces).map { MainActivity.cardResource(it) }, cards(b).map(::res))
    }

    @Test
    fun togglesChangeFlagIconAndPrefsAndTheNextStartAndRollFollow() {
        val first = start().get()
        // Both toggles are stored in Prefs, so the second start below reads effect on and sound
        // off.
        first.binding.appBarId.effectBtnId.performClick()
        first.binding.appBarId.soundId.performClick()
        val activity = start().get()
        val bar = activity.binding.appBarId
        assertEquals(1, activity.blurOn)
        assertEquals(0, activity.soundOn)
        assertEquals(R.drawable.ic_blur_on, res(bar.effectBtnId))
        assertEquals(R.drawable.ic_action_offsound, res(bar.soundId))
        assertTrue(Prefs(activity).effect)
        val player = nextPlayer()
        activity.binding.clickMeBtnId.performClick()
        // With sound off, the player is expected to be in END right after the click rather than
        // STARTED.
        assertEquals(State.END, player()!!.state)
        assertEquals(1, bursts(activity))
        // The 2000 ms idle lets the first burst end, so the 0 burst count after the next roll is
        // not left over from this one.
        idle(2000)
        bar.effectBtnId.performClick()
        bar.soundId.performClick()
        assertEquals(R.drawable.ic_blur_off, res(bar.effectBtnId))
        assertEquals(R.drawable.ic_action_onsound, res(bar.soundId))
        activity.binding.clickMeBtnId.performClick()
        assertEquals(0, bursts(activity))
        assertEquals(State.STARTED, player()!!.state)
    }

    @Test
    fun recreateShowsTheStoredDiceAndTheirCards() {
        val controller = start()
        controller.get().binding.clickMeBtnId.performClick()
        idle(1900)
        val faces = faces(controller.get())
        // recreate destroys the activity and builds a new one, which has to take its faces from
        // Prefs because the fields start over.
        controller.recreate()
        val activity = controller.get()
        assertEquals(faces, faces(activity))
        assertEquals(faces.map { MainActivity.diceResource(it) }, dice(activity.binding).map(::res))
        assertEquals(cardsOf(faces).map { MainActivity.cardResource(it) }, cards(activity.binding).map(::res))
    }
}

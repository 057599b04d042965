package com.elsalor.langurburja

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.fw
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith

import appbar.AppBarBinding
import databinding.MainBinding
import app.dice.AdsInitCallback
import app.dice.BuyProPackageHandler
import app.dice.DiceClickListener
import app.dice.DiceRoll
import app.dice.DialogDismissListener
import app.dice.ProEntitlementCallback
import app.dice.SendMessageClickListener
import app.dice.StarRatingClickListener
import app.dice.ToggleClickListener

import e.j0_2
import e.m_2
import e.u0_2
import e.v0_2
import e.z0_2

import g0.c_2
import g0.d_2

import kotlin.jvm.internal.Ref

import p2.f_2

import t3.h_2

class MainActivity : m_2() {
    
    companion object {
        const val NONE = 0

        /**
         * Values 1 to 6 pick a card. Anything else, including 0, shows the card0 image.
         */
        fun cardResource(diceValue: Int): Int {
            return when (diceValue) {
                1 -> R.drawable.card1
                2 -> R.drawable.card2
                3 -> R.drawable.card3
                4 -> R.drawable.card4
                5 -> R.drawable.card5
                6 -> R.drawable.card6
                else -> R.drawable.card0
            }
        }

        /**
         * Only 1 to 5 have their own face. Every other value, including 0 from a missing saved
         * key, shows the six face.
         */
        fun diceResource(diceValue: Int): Int {
            return when (diceValue) {
                1 -> R.drawable.dice1
                2 -> R.drawable.dice2
                3 -> R.drawable.dice3
                4 -> R.drawable.dice4
                5 -> R.drawable.dice5
                else -> R.drawable.dice6
            }
        }

        /**
         * Focus comes first because the input method shows only for the focused view. Flags 0
         * requests no extra show options.
         */
        fun showKeyboard(text: EditText, activity: MainActivity) {
            text.requestFocus()
            val imgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.showSoftInput(text, 0)
        }
    }

    lateinit var binding: MainBinding
    var preferenceStore: fw? = null
    lateinit var mAdView: AdView
    var dice1Value=1
    var dice2Value =2
    var dice3Value =3
    var dice4Value=4
    var dice5Value =5
    var dice6Value =6
    var soundOn =1
    var blurOn =0
    // Animation
    lateinit var diceAnim1: AnimationDrawable
    lateinit var diceAnim2: AnimationDrawable
    lateinit var diceAnim3: AnimationDrawable
    lateinit var diceAnim4: AnimationDrawable
    lateinit var diceAnim5: AnimationDrawable
    lateinit var diceAnim6: AnimationDrawable

    var spareA=0
    var spareB=0
    var spareC=0
    var spareD=0
    var spareE=0
    var spareF=0
    val marketUrl = "market://details?id="
    val webUrl = "http://play.google.com/store/apps/details?id="
    val devPage = "http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"

    override fun onCreate (savedInstanceState: Bundle?) {
        val splashScreen =
            if (Build.VERSION.SDK_INT >= 31) c_2(this) else d_2(this)
        // The splash handler is chosen by API level and started before super.onCreate.
        splashScreen.a()
        super.onCreate(savedInstanceState)

        // Inflate the main layout and bind its required child views
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // This throws with the resource name of the missing ID, so a layout that lacks a required
        // view fails here at startup rather than later.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val adViewChild = h_2.j(rootView, R.id.adView) as AdView? ?: missingView(rootView, R.id.adView)
        h_2.j(rootView, R.id.adView_container) as LinearLayout? ?: missingView(rootView, R.id.adView_container)
        val appBarView = h_2.j(rootView, R.id.app_bar_id) ?: missingView(rootView, R.id.app_bar_id)
        val adsBtn = h_2.j(appBarView, R.id.ads_btn) as ImageView? ?: missingView(appBarView, R.id.ads_btn)
        val effectBtn = h_2.j(appBarView, R.id.effectBtn_id) as ImageView? ?: missingView(appBarView, R.id.effectBtn_id)
        val soundBtn = h_2.j(appBarView, R.id.sound_id) as ImageView? ?: missingView(appBarView, R.id.sound_id)
        // The app bar root is cast to Toolbar without a check, so any other view type throws
        // ClassCastException.
        val appBar = AppBarBinding(appBarView as Toolbar, adsBtn, effectBtn, soundBtn)
        h_2.j(rootView, R.id.bottom_nav) as LinearLayout? ?: missingView(rootView, R.id.bottom_nav)
        h_2.j(rootView, R.id.clTopScore) as ConstraintLayout? ?: missingView(rootView, R.id.clTopScore)
        val clickMeBtn = h_2.j(rootView, R.id.click_me_btn_id) as AppCompatButton? ?: missingView(rootView, R.id.click_me_btn_id)
        val dice1 = h_2.j(rootView, R.id.dice1_id) as ImageView? ?: missingView(rootView, R.id.dice1_id)
        val dice2 = h_2.j(rootView, R.id.dice2_id) as ImageView? ?: missingView(rootView, R.id.dice2_id)
        val dice3 = h_2.j(rootView, R.id.dice3_id) as ImageView? ?: missingView(rootView, R.id.dice3_id)
        val dice4 = h_2.j(rootView, R.id.dice4_id) as ImageView? ?: missingView(rootView, R.id.dice4_id)
        val dice5 = h_2.j(rootView, R.id.dice5_id) as ImageView? ?: missingView(rootView, R.id.dice5_id)
        val dice6 = h_2.j(rootView, R.id.dice6_id) as ImageView? ?: missingView(rootView, R.id.dice6_id)
        // This is the only lookup without a fallback, so this group may be absent.
        h_2.j(rootView, R.id.group) as Group?
        h_2.j(rootView, R.id.ivBgOrnament) as ImageView? ?: missingView(rootView, R.id.ivBgOrnament)
        val card1 = h_2.j(rootView, R.id.ivCard1) as ImageView? ?: missingView(rootView, R.id.ivCard1)
        val card2 = h_2.j(rootView, R.id.ivCard2) as ImageView? ?: missingView(rootView, R.id.ivCard2)
        val card3 = h_2.j(rootView, R.id.ivCard3) as ImageView? ?: missingView(rootView, R.id.ivCard3)
        val card4 = h_2.j(rootView, R.id.ivCard4) as ImageView? ?: missingView(rootView, R.id.ivCard4)
        val card5 = h_2.j(rootView, R.id.ivCard5) as ImageView? ?: missingView(rootView, R.id.ivCard5)
        val card6 = h_2.j(rootView, R.id.ivCard6) as ImageView? ?: missingView(rootView, R.id.ivCard6)

        binding = MainBinding(rootView as ConstraintLayout, adViewChild, appBar, clickMeBtn,
            dice1, dice2, dice3, dice4, dice5, dice6,
            card1, card2, card3, card4, card5, card6)
        setContentView(binding.root)

        // Install the toolbar as the support action bar
        val toolbar = findViewById<Toolbar>(R.id.app_bar_id)
        val delegate = l() as j0_2
        // The toolbar is installed only when the delegate's host is an Activity.
        if (delegate.B is Activity) {
            delegate.D()
            val actionBar = delegate.G
            if (actionBar is z0_2) {
                throw IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
            }
            // The old action bar is released and cleared before the Toolbar replaces it.
            delegate.H = null
            if (actionBar != null) {
                actionBar.G()
            }
            delegate.G = null
            if (toolbar != null) {
                val host = delegate.B
                // The title comes from the Activity when the host is one, otherwise from the
                // delegate.
                val toolbarActionBar = v0_2(toolbar, if (host is Activity) host.title else delegate.I, delegate.E)
                delegate.G = toolbarActionBar
                delegate.E.t = toolbarActionBar.v
                toolbar.setBackInvokedCallbackEnabled(true)
            } else {
                delegate.E.t = null
            }
            delegate.c()
        }

        // Create the shared analytics instance once
        if (j5.a_2.a == null) {
            // This is a double check. The outer test skips the lock once the instance exists, and
            // the inner test stops two racing threads from each creating one.
            synchronized(j5.a_2.b) {
                if (j5.a_2.a == null) {
                    val firebaseApp = f5.h_2.c()
                    firebaseApp.b()
                    j5.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a)
                }
            }
        }
        // This throws if the instance is still null after the block.
        j5.a_2.a!!

        MobileAds.a(this,AdsInitCallback(0))
        preferenceStore = fw(this)

        // Errors are ignored, so ProEntitlementCallback receives customer info only on success.
        Purchases.sharedInstance.getCustomerInfoWith(onError = { }, onSuccess = ProEntitlementCallback(1, this))

        binding.appBarId.adsBtn.setOnClickListener (DiceClickListener(this, 0))
        // The purchase flag defaults to false, so ads show until a purchase is recorded. The ad is
        // set to GONE so its space is freed, while the toolbar button is only INVISIBLE and keeps
        // its space in the toolbar.
        if (preferenceStore!!.let { (it.m as SharedPreferences).getBoolean(it.l as String, false) })//When purchased
        {
            binding.adView.visibility = View.GONE
            binding.appBarId.adsBtn.visibility = View.INVISIBLE
        } else {
          binding.adView.visibility = View.VISIBLE
          binding.appBarId.adsBtn.visibility = View.VISIBLE

            MobileAds.a(this,AdsInitCallback(1))

            mAdView = binding.adView
            val adRequest = f_2(u0_2(9))
            mAdView.a(adRequest)
        }

        // Sound defaults to on and blur to off when nothing is stored.
        var soundState: Boolean = preferenceStore!!.let { (it.m as SharedPreferences).getBoolean(it.b as String, true) }
        var blurState: Boolean = preferenceStore!!.let { (it.m as SharedPreferences).getBoolean(it.o as String, false) }

        preferenceStore!!.let { (it.m as SharedPreferences).getBoolean(it.c as String, false) }
        preferenceStore!!.let { (it.m as SharedPreferences).getBoolean(it.d as String, false) }
        preferenceStore!!.let { (it.m as SharedPreferences).getBoolean(it.e as String, false) }

        // These keys must match the ones written in onSaveInstanceState letter for letter,
        // including "THERD" and "FITH". A missing key reads as 0, which diceResource shows as the
        // six face.
        if(savedInstanceState != null)
        {
            dice1Value= savedInstanceState.getInt("FIRST")
            binding.dice1Id.setImageResource(diceResource(dice1Value))

            dice2Value= savedInstanceState.getInt("SECOND")
            binding.dice2Id.setImageResource(diceResource(dice2Value))

            dice3Value= savedInstanceState.getInt("THERD")
            binding.dice3Id.setImageResource(diceResource(dice3Value))

            dice4Value= savedInstanceState.getInt("FOURTH")
            binding.dice4Id.setImageResource(diceResource(dice4Value))

            dice5Value= savedInstanceState.getInt("FITH")
            binding.dice5Id.setImageResource(diceResource(dice5Value))

            dice6Value= savedInstanceState.getInt("SIX")
            binding.dice6Id.setImageResource(diceResource(dice6Value))

            // The card row is rebuilt from the restored dice values.
            showDiceRoll(dice1Value,dice2Value,dice3Value,dice4Value,dice5Value,dice6Value)
        }

        soundOn=if (soundState) 1 else 0
        blurOn=if (blurState) 1 else 0

        val imageView = findViewById<ImageView>(R.id.sound_id)
        imageView.setImageResource(if (soundOn==1) R.drawable.ic_action_onsound else R.drawable.ic_action_offsound)

        binding.appBarId.effectBtnId.setImageResource(if (blurOn==1) R.drawable.ic_blur_on else R.drawable.ic_blur_off)
        binding.appBarId.effectBtnId.setOnClickListener(ToggleClickListener(this,binding.appBarId.effectBtnId, 0))
        imageView.setOnClickListener(ToggleClickListener(this,imageView, 1))
        // Each animation sits in the background, under the face image. The cast requires the
        // drawable to be an AnimationDrawable, and the two roll animations alternate from die to
        // die.
        binding.dice1Id.setBackgroundResource(R.drawable.animation_roll)
        diceAnim1 =binding.dice1Id.background as AnimationDrawable
        binding.dice2Id.setBackgroundResource(R.drawable.animation_roll_2)
        diceAnim2 =binding.dice2Id.background as AnimationDrawable
        binding.dice3Id.setBackgroundResource(R.drawable.animation_roll)
        diceAnim3 =binding.dice3Id.background as AnimationDrawable
        binding.dice4Id.setBackgroundResource(R.drawable.animation_roll_2)
        diceAnim4 =binding.dice4Id.background as AnimationDrawable
        binding.dice5Id.setBackgroundResource(R.drawable.animation_roll)
        diceAnim5 =binding.dice5Id.background as AnimationDrawable
        binding.dice6Id.setBackgroundResource(R.drawable.animation_roll_2)
        diceAnim6 =binding.dice6Id.background as AnimationDrawable

        // This runs after the restore block, so the dice faces come from stored preferences and
        // overwrite any restored images. The restored values stay only in the dice fields and the
        // cards. The defaults 1 to 6 match the fields' initial values.
        binding.dice1Id.setImageResource(diceResource(preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.f as String,1) }))
        binding.dice2Id.setImageResource(diceResource(preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.g as String,2) }))
        binding.dice3Id.setImageResource(diceResource(preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.h as String,3) }))
        binding.dice4Id.setImageResource(diceResource(preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.i as String,4) }))
        binding.dice5Id.setImageResource(diceResource(preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.j as String,5) }))
        binding.dice6Id.setImageResource(diceResource(preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.k as String,6) }))

        binding.clickMeBtnId.setOnClickListener(DiceClickListener(this, 1))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            R.id.remove_ads_id -> {
                // Errors are ignored, so BuyProPackageHandler receives the offerings only on
                // success.
                Purchases.sharedInstance.getOfferingsWith(onError = { }, onSuccess = BuyProPackageHandler(this))
            }

            R.id.share_id -> {
                val appUrl = Uri.parse(webUrl + packageName)
                val appUrl2 = "https://apps.apple.com/app/idYOUR_APP_ID"
                val sharingMessage = "${getString(R.string.app_name)} \n Android: $appUrl \n Apple App Store: $appUrl2"

                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, sharingMessage )
                    putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name) )
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.app_name))
                startActivity(shareIntent)
            }
            R.id.rate_me_id -> {
                // Dialog without auto dismiss, showing the rating layout as its custom view
                val dialog = x1.d_2(this)
                dialog.t = false
                dialog.s.put("md.custom_view_no_vertical_padding", false)
                dialog.u.contentLayout.a(R.layout.rateme, null, false, false, false)

                // One IntRef, starting at 5, is shared by the first three stars and the send
                // button, so a star click changes the count the send button reads.
                var starCount = Ref.IntRef().apply { element = 5 }
                val star1 = dialog.findViewById<ImageView>(R.id.imageView)
                val star2 = dialog.findViewById<ImageView>(R.id.imageView2)
                val star3 = dialog.findViewById<ImageView>(R.id.imageView3)
                val star4 = dialog.findViewById<ImageView>(R.id.imageView4)
                val star5 = dialog.findViewById<ImageView>(R.id.imageView5)
                val commentBox = dialog.findViewById<EditText>(R.id.et_comment)
                val sendBtn = dialog.findViewById<Button>(R.id.btn_submit)
                val thankuText = dialog.findViewById<TextView>(R.id.tv_thankyou)

                // Stars 1 to 3 use the rating listener, while stars 4 and 5 use the dismiss
                // listener instead.
                star1.setOnClickListener(StarRatingClickListener(commentBox,sendBtn,this,star1,star2,star3,starCount,0))
                star2.setOnClickListener(StarRatingClickListener(commentBox,sendBtn,this,star1,star2,star3,starCount,1))
                star3.setOnClickListener(StarRatingClickListener(commentBox,sendBtn,this,star1,star2,star3,starCount,2))
                star4.setOnClickListener(DialogDismissListener(this,dialog,0))
                star5.setOnClickListener(DialogDismissListener(this,dialog,1))

                sendBtn.setOnClickListener(SendMessageClickListener(commentBox,starCount,thankuText,sendBtn,star1,star2,star3,star4,star5,dialog))
                dialog.show()

            }
            R.id.other_apps_id -> {
                    // Any failure opening the developer page falls back to this app's own web
                    // listing.
                    try {
                        var uri = Uri.parse(devPage)
                        var intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    }
                    catch (anfe: Exception){
                        var uri = Uri.parse(webUrl + packageName)
                        var intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)

                    }
                }
            else -> return super.onOptionsItemSelected(item)

        }
        return true
    }

    /**
     * This saves the dice values held in preferences, not the dice fields, so a restore shows what
     * was last stored. Slots that were never stored save their defaults 1 to 6.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super .onSaveInstanceState(outState)
        outState.putInt("FIRST", preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.f as String,1) })
        outState.putInt("SECOND", preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.g as String,2) })
        outState.putInt("THERD", preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.h as String,3) })
        outState.putInt("FOURTH", preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.i as String,4) })
        outState.putInt("FITH", preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.j as String,5) })
        outState.putInt("SIX", preferenceStore!!.let { (it.m as SharedPreferences).getInt(it.k as String,6) })

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun resetDiceImages(){
        binding.dice1Id.setImageResource(R.drawable.empty_dice)
        binding.dice2Id.setImageResource(R.drawable.empty_dice)
        binding.dice3Id.setImageResource(R.drawable.empty_dice)
        binding.dice4Id.setImageResource(R.drawable.empty_dice)
        binding.dice5Id.setImageResource(R.drawable.empty_dice)
        binding.dice6Id.setImageResource(R.drawable.empty_dice)
    }

    /**
     * This tries the market link first and falls back to the web listing when no activity can
     * handle it.
     */
    fun openStorePage() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl + packageName))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl + packageName))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        }

    }

    /**
     * Fills the six card views from six DiceRoll objects built from the same six dice values,
     * taking cardN from the Nth roll. Card 1 never gets padding; each later card is compared only
     * with the card just before it.
     */
    fun showDiceRoll (p1:Int,p2:Int,p3:Int,p4:Int,p5:Int,p6:Int){
        val roll1 = DiceRoll(p1,p2,p3,p4,p5,p6)
        val roll2 = DiceRoll(p1,p2,p3,p4,p5,p6)
        val roll3 = DiceRoll(p1,p2,p3,p4,p5,p6)
        val roll4 = DiceRoll(p1,p2,p3,p4,p5,p6)
        val roll5 = DiceRoll(p1,p2,p3,p4,p5,p6)
        val roll6 = DiceRoll(p1,p2,p3,p4,p5,p6)

        binding.ivCard1.setImageResource(cardResource(roll1.card1))
        binding.ivCard2.setImageResource(cardResource(roll2.card2))

        // Cards that differ from the previous one get a gap on the left
        if(roll2.card2 != roll3.card3) binding.ivCard3.setPadding( 35,0,0,0) else binding.ivCard3.setPadding( 0,0,0,0)
        binding.ivCard3.setImageResource(cardResource(roll3.card3))


        // Padding is set on both branches, so a gap left by an earlier roll is cleared when the
        // cards now match. Example: cards 2, 2, 5, 5 give card 3 a 35 px left gap and card 4 none.
        if(roll3.card3 != roll4.card4) binding.ivCard4.setPadding(35,0,0,0) else binding.ivCard4.setPadding( 0,0,0,0)
        binding.ivCard4.setImageResource(cardResource(roll4.card4))

        if(roll4.card4 != roll5.card5) binding.ivCard5.setPadding(35,0,0,0) else binding.ivCard5.setPadding( 0,0,0,0)
        binding.ivCard5.setImageResource(cardResource(roll5.card5))

        if(roll5.card5 != roll6.card6) binding.ivCard6.setPadding(35,0,0,0) else binding.ivCard6.setPadding( 0,0,0,0)
        binding.ivCard6.setImageResource(cardResource(roll6.card6))

    }
}

/*
 * Runs a six-dice screen in which each die shows a face image and a row of six card images comes
 * from the same six values through Card. onCreate builds the layout, the action bar, the ads, a
 * purchase check and the click listeners, then shows the faces last stored in Prefs. endRoll draws
 * new values, shows them, writes them back to Prefs and calls showDiceRoll to rebuild the cards.
 * Clicks go to listener objects that receive this activity and an integer code, so its public
 * fields and methods are open to them. preferenceStore must be set in onCreate before any other
 * code reads it through !!.
 */
package com.elsalor.langurburja

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith

import com.elsalor.langurburja.databinding.ActivityMainBinding
import app.dice.AdsInitCallback
import app.dice.BuyProPackageHandler
import app.dice.DiceClickListener
import app.dice.DialogDismissListener
import app.dice.ProEntitlementCallback
import app.dice.SendMessageClickListener
import app.dice.StarRatingClickListener
import app.dice.ToggleClickListener

import kotlin.jvm.internal.Ref

class MainActivity : AppCompatActivity() {
    
    /**
     * Mappings from a value to a drawable id; none of them reads activity state.
     */
    companion object {
        /**
         * Maps 1 to 6 to card1 to card6; any other value, such as 0 or 7, gives card0.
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
         * Maps 1 to 5 to their faces and every other value to dice6, so 6, 0 and 7 all show dice6.
         * There is no blank face here; resetDiceImages uses empty_dice for that.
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

        fun showKeyboard(text: EditText, activity: MainActivity) {
            // Focus is requested first because the input method opens only for the focused view;
            // flag 0 asks for no special show mode.
            text.requestFocus()
            val imgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imgr.showSoftInput(text, 0)
        }
    }

    /**
     * Assigned in onCreate before any view access; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Nullable but assigned in onCreate, and every use goes through !!, so a call before onCreate
     * would throw NullPointerException.
     */
    @JvmField var preferenceStore: Prefs? = null
    /**
     * Assigned only when no subscription is stored; in the subscribed case it stays uninitialized.
     */
    lateinit var mAdView: AdView
    /**
     * Current face of each die; starts at 1 to 6 in order until a restore or endRoll replaces it.
     */
    var dice1Value=1
    var dice2Value =2
    var dice3Value =3
    var dice4Value=4
    var dice5Value =5
    var dice6Value =6
    /**
     * 1 means on and 0 means off; both are set from stored booleans in onCreate and pick the
     * toolbar icons there.
     */
    @JvmField var soundOn =1
    @JvmField var blurOn =0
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
    /**
     * Store links are made by appending packageName. marketUrl targets the store app, and webUrl
     * serves as the browser fallback and the link in the share text.
     */
    val marketUrl = "market://details?id="
    val webUrl = "http://play.google.com/store/apps/details?id="
    val devPage = "http://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"

    /**
     * Order matters: binding must exist before any binding access, and preferenceStore before the
     * subscription check, the restore and the Prefs-based faces.
     */
    override fun onCreate (savedInstanceState: Bundle?) {
        // The splash screen is installed by API level before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Inflate the main layout and bind its required child views
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Install the toolbar as the support action bar
        val toolbar = findViewById<Toolbar>(R.id.app_bar_id)
        setSupportActionBar(toolbar)

        // Create the shared analytics instance once
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

        // AdsInitCallback gets code 0 here and code 1 in the non-subscribed branch below, so
        // initialize can run twice.
        MobileAds.initialize(this,AdsInitCallback(0))
        preferenceStore = Prefs(this)

        // The empty onError ignores failures; on success ProEntitlementCallback receives code 1
        // and this activity.
        Purchases.sharedInstance.getCustomerInfoWith(onError = { }, onSuccess = ProEntitlementCallback(1, this))

        // adsBtn gets its listener in both branches. When subscribed it is only INVISIBLE and
        // keeps its layout space, while GONE on adView removes the banner's space.
        binding.appBarId.adsBtn.setOnClickListener (DiceClickListener(this, 0))
        if (preferenceStore!!.subscribeKeyPref)//When purchased
        {
            binding.adView.visibility = View.GONE
            binding.appBarId.adsBtn.visibility = View.INVISIBLE
        } else {
          binding.adView.visibility = View.VISIBLE
          binding.appBarId.adsBtn.visibility = View.VISIBLE

            MobileAds.initialize(this,AdsInitCallback(1))

            mAdView = binding.adView
            // A default request with no extras; loadAd loads asynchronously into the banner.
            val adRequest = AdRequest.Builder().build()
            mAdView.loadAd(adRequest)
        }

        var soundState: Boolean = preferenceStore!!.soundPrefs
        var blurState: Boolean = preferenceStore!!.effect

        preferenceStore!!.prefSum
        preferenceStore!!.prefVoice
        preferenceStore!!.prefShake

        // Only a recreated activity has a bundle. The keys must match onSaveInstanceState,
        // including the spellings THERD and FITH; getInt returns 0 for a missing key, which
        // diceResource shows as dice6.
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

            // The cards follow the restored values, while the dice images are set again further
            // down from Prefs.
            showDiceRoll(dice1Value,dice2Value,dice3Value,dice4Value,dice5Value,dice6Value)
        }

        soundOn=if (soundState) 1 else 0
        blurOn=if (blurState) 1 else 0

        val imageView = findViewById<ImageView>(R.id.sound_id)
        imageView.setImageResource(if (soundOn==1) R.drawable.ic_action_onsound else R.drawable.ic_action_offsound)

        binding.appBarId.effectBtnId.setImageResource(if (blurOn==1) R.drawable.ic_blur_on else R.drawable.ic_blur_off)
        // ToggleClickListener gets code 0 for the effect button and 1 for the sound icon, and each
        // receives its own view.
        binding.appBarId.effectBtnId.setOnClickListener(ToggleClickListener(this,binding.appBarId.effectBtnId, 0))
        imageView.setOnClickListener(ToggleClickListener(this,imageView, 1))
        // setBackgroundResource inflates the drawable, so each cast to AnimationDrawable holds
        // only when animation_roll and animation_roll_2 are animation lists; otherwise it throws
        // ClassCastException.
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

        // These calls run after the restore block, so the faces shown at start come from Prefs,
        // which endRoll keeps current.
        binding.dice1Id.setImageResource(diceResource(preferenceStore!!.lastNumDicePr61))
        binding.dice2Id.setImageResource(diceResource(preferenceStore!!.lastNumDicePr62))
        binding.dice3Id.setImageResource(diceResource(preferenceStore!!.lastNumDicePr63))
        binding.dice4Id.setImageResource(diceResource(preferenceStore!!.lastNumDicePr64))
        binding.dice5Id.setImageResource(diceResource(preferenceStore!!.lastNumDicePr65))
        binding.dice6Id.setImageResource(diceResource(preferenceStore!!.lastNumDicePr66))

        // DiceClickListener gets code 1 for the roll button, against code 0 for adsBtn above.
        binding.clickMeBtnId.setOnClickListener(DiceClickListener(this, 1))

    }

    /**
     * Returns true for every handled item; unknown ids go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            R.id.remove_ads_id -> {
                // BuyProPackageHandler receives the offerings on success; on failure nothing is
                // shown.
                Purchases.sharedInstance.getOfferingsWith(onError = { }, onSuccess = BuyProPackageHandler(this))
            }

            R.id.share_id -> {
                // The web store link for this package; the message joins the app name and both
                // links with line breaks.
                val appUrl = Uri.parse(webUrl + packageName)
                val appUrl2 = "https://apps.apple.com/app/idYOUR_APP_ID"
                val sharingMessage = "${getString(R.string.app_name)} \n Android: $appUrl \n Apple App Store: $appUrl2"

                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, sharingMessage )
                    putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name) )
                }
                // createChooser makes the system show the app picker every time, titled with the
                // app name.
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.app_name))
                startActivity(shareIntent)
            }
            R.id.rate_me_id -> {
                // Dialog without auto dismiss, showing the rating layout as its custom view
                val dialog = MaterialDialog(this)
                // noAutoDismiss keeps the dialog open after button presses, so closing is left to
                // the listeners that receive the dialog.
                dialog.noAutoDismiss()
                dialog.config.put("md.custom_view_no_vertical_padding", false)
                dialog.view.contentLayout.addCustomView(R.layout.rateme, null, false, false, false)

                // One IntRef starting at 5 is passed to the three star listeners and to the send
                // listener, so a change one of them makes to element is seen by the others.
                var starCount = Ref.IntRef().apply { element = 5 }
                val star1 = dialog.findViewById<ImageView>(R.id.imageView)
                val star2 = dialog.findViewById<ImageView>(R.id.imageView2)
                val star3 = dialog.findViewById<ImageView>(R.id.imageView3)
                val star4 = dialog.findViewById<ImageView>(R.id.imageView4)
                val star5 = dialog.findViewById<ImageView>(R.id.imageView5)
                val commentBox = dialog.findViewById<EditText>(R.id.et_comment)
                val sendBtn = dialog.findViewById<Button>(R.id.btn_submit)
                val thankuText = dialog.findViewById<TextView>(R.id.tv_thankyou)

                // The first three stars share one listener class, told apart by codes 0 to 2;
                // stars four and five get DialogDismissListener with codes 0 and 1 instead.
                star1.setOnClickListener(StarRatingClickListener(commentBox,sendBtn,this,star1,star2,star3,starCount,0))
                star2.setOnClickListener(StarRatingClickListener(commentBox,sendBtn,this,star1,star2,star3,starCount,1))
                star3.setOnClickListener(StarRatingClickListener(commentBox,sendBtn,this,star1,star2,star3,starCount,2))
                star4.setOnClickListener(DialogDismissListener(this,dialog,0))
                star5.setOnClickListener(DialogDismissListener(this,dialog,1))

                sendBtn.setOnClickListener(SendMessageClickListener(commentBox,starCount,thankuText,sendBtn,star1,star2,star3,star4,star5,dialog))
                dialog.show()

            }
            R.id.other_apps_id -> {
                    // Any exception from the first startActivity falls back to the store web page;
                    // an exception in the fallback is not caught and leaves this method.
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

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the values held in Prefs, not the dice fields; endRoll writes both, so they match
        // after a roll. The keys must match those read in onCreate.
        super .onSaveInstanceState(outState)
        outState.putInt("FIRST", preferenceStore!!.lastNumDicePr61)
        outState.putInt("SECOND", preferenceStore!!.lastNumDicePr62)
        outState.putInt("THERD", preferenceStore!!.lastNumDicePr63)
        outState.putInt("FOURTH", preferenceStore!!.lastNumDicePr64)
        outState.putInt("FITH", preferenceStore!!.lastNumDicePr65)
        outState.putInt("SIX", preferenceStore!!.lastNumDicePr66)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        // Inflates R.menu.menu into the bar; returning super's result lets the menu show.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Sets all six dice to empty_dice; the card views, the dice fields and Prefs are left
     * unchanged.
     */
    fun resetDiceImages(){
        binding.dice1Id.setImageResource(R.drawable.empty_dice)
        binding.dice2Id.setImageResource(R.drawable.empty_dice)
        binding.dice3Id.setImageResource(R.drawable.empty_dice)
        binding.dice4Id.setImageResource(R.drawable.empty_dice)
        binding.dice5Id.setImageResource(R.drawable.empty_dice)
        binding.dice6Id.setImageResource(R.drawable.empty_dice)
    }

    /**
     * The end of a roll: six random faces, shown, stored for the next start and turned into cards.
     */
    fun endRoll(){
        // (1..6).random() includes both ends, so each value is 1 to 6, and 6 reaches dice6 through
        // the else branch of diceResource.
        dice1Value = (1..6).random()
        dice2Value = (1..6).random()
        dice3Value = (1..6).random()
        dice4Value = (1..6).random()
        dice5Value = (1..6).random()
        dice6Value = (1..6).random()
        binding.dice1Id.setImageResource(diceResource(dice1Value))
        binding.dice2Id.setImageResource(diceResource(dice2Value))
        binding.dice3Id.setImageResource(diceResource(dice3Value))
        binding.dice4Id.setImageResource(diceResource(dice4Value))
        binding.dice5Id.setImageResource(diceResource(dice5Value))
        binding.dice6Id.setImageResource(diceResource(dice6Value))
        // Stored so that the next onCreate and onSaveInstanceState use these faces.
        preferenceStore!!.lastNumDicePr61 = dice1Value
        preferenceStore!!.lastNumDicePr62 = dice2Value
        preferenceStore!!.lastNumDicePr63 = dice3Value
        preferenceStore!!.lastNumDicePr64 = dice4Value
        preferenceStore!!.lastNumDicePr65 = dice5Value
        preferenceStore!!.lastNumDicePr66 = dice6Value
        // The cards are rebuilt last, after the dice faces and Prefs are updated.
        showDiceRoll(dice1Value,dice2Value,dice3Value,dice4Value,dice5Value,dice6Value)
    }

    /**
     * Tries the market link first, and only ActivityNotFoundException leads to the web URL.
     * NEW_TASK is set on both intents; a failure in the fallback is not caught.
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
     * Fills the six card views from six Card objects built from the same six dice values,
     * taking imageN from the Nth roll. Card 1 never gets padding; each later card is compared only
     * with the card just before it.
     */
    fun showDiceRoll (p1:Int,p2:Int,p3:Int,p4:Int,p5:Int,p6:Int){
        // Six separate Card objects built from identical arguments; each card view reads its own
        // field from its own object.
        val roll1 = Card(p1,p2,p3,p4,p5,p6)
        val roll2 = Card(p1,p2,p3,p4,p5,p6)
        val roll3 = Card(p1,p2,p3,p4,p5,p6)
        val roll4 = Card(p1,p2,p3,p4,p5,p6)
        val roll5 = Card(p1,p2,p3,p4,p5,p6)
        val roll6 = Card(p1,p2,p3,p4,p5,p6)

        // Neither card 1 nor card 2 gets setPadding here, so they keep whatever padding their
        // views already have.
        binding.ivCard1.setImageResource(cardResource(roll1.image1))
        binding.ivCard2.setImageResource(cardResource(roll2.image2))

        // Cards that differ from the previous one get a gap on the left
        if(roll2.image2 != roll3.image3) binding.ivCard3.setPadding( 35,0,0,0) else binding.ivCard3.setPadding( 0,0,0,0)
        // Padding is set before the image each time, so equal neighbours go back to 0. For
        // example, image2 = 4 and image3 = 4 gives 0, while image3 = 5 gives 35 pixels on the
        // left.
        binding.ivCard3.setImageResource(cardResource(roll3.image3))


        // Only adjacent pairs are compared. Values 4, 4, 5, 4 for cards 2 to 5 give padding 0,
        // then 35, then 35, and no earlier card affects the result.
        if(roll3.image3 != roll4.image4) binding.ivCard4.setPadding(35,0,0,0) else binding.ivCard4.setPadding( 0,0,0,0)
        binding.ivCard4.setImageResource(cardResource(roll4.image4))

        if(roll4.image4 != roll5.image5) binding.ivCard5.setPadding(35,0,0,0) else binding.ivCard5.setPadding( 0,0,0,0)
        binding.ivCard5.setImageResource(cardResource(roll5.image5))

        if(roll5.image5 != roll6.image6) binding.ivCard6.setPadding(35,0,0,0) else binding.ivCard6.setPadding( 0,0,0,0)
        binding.ivCard6.setImageResource(cardResource(roll6.image6))

    }
}

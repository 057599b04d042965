/*
 * Wraps one private SharedPreferences file behind typed properties for sound and effect toggles,
 * display options, the last six dice values and a subscription flag. Every getter reads straight
 * from storage with a fixed default, and every setter writes one key through apply. Nothing is
 * cached here, so a value just set is seen by later reads from any Prefs instance on the same
 * file.
 */
package com.elsalor.langurburja

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {
    private val prefsName = "kotlincodes"
    private val soundVal = "sound"
    private val effectsPrVal = "effect"
    private val sumPrVal = "pref_sum"
    private val voicePrVal = "pref_voice"
    private val shakePrVal = "pref_shake"
    private val lastNumDice61 = "last_num_dice61"
    private val lastNumDice62 = "last_num_dice62"
    private val lastNumDice63 = "last_num_dice63"
    private val lastNumDice64 = "last_num_dice64"
    private val lastNumDice65 = "last_num_dice65"
    private val lastNumDice66 = "last_num_dice66"
    private val subscribeKeyPr = "subscribe_key"


    /**
     * MODE_PRIVATE keeps the file readable only by this app, and every property below shares this
     * one file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName , Context.MODE_PRIVATE)

    /**
     * Sound is the only flag that defaults to on, and the other Boolean keys read false until they
     * are set.
     */
    var soundPrefs: Boolean
        get() = prefs.getBoolean(soundVal, true)
        set(value) {
            // apply updates the in-memory values at once, writes to disk asynchronously and does
            // not report a failed write.
            prefs.edit().putBoolean(soundVal, value).apply()
        }

    var effect: Boolean
        get() = prefs.getBoolean(effectsPrVal, false)
        set(value) {
            prefs.edit().putBoolean(effectsPrVal, value).apply()
        }

    var prefSum: Boolean
        get() = prefs.getBoolean(sumPrVal, false)
        set(value) {
            prefs.edit().putBoolean(sumPrVal, value).apply()
        }

    var prefVoice: Boolean
        get() = prefs.getBoolean(voicePrVal, false)
        set(value) {
            prefs.edit().putBoolean(voicePrVal, value).apply()
        }

    var prefShake: Boolean
        get() = prefs.getBoolean(shakePrVal, false)
        set(value) {
            prefs.edit().putBoolean(shakePrVal, value).apply()
        }

    /**
     * The six last-value keys default to 1 through 6 in order, so a fresh install reads as faces
     * 1,2,3,4,5,6.
     */
    var lastNumDicePr61: Int
        get() = prefs.getInt(lastNumDice61, 1)
        set(value) {
            prefs.edit().putInt(lastNumDice61, value).apply()
        }

    var lastNumDicePr62: Int
        get() = prefs.getInt(lastNumDice62, 2)
        set(value) {
            prefs.edit().putInt(lastNumDice62, value).apply()
        }

    var lastNumDicePr63: Int
        get() = prefs.getInt(lastNumDice63, 3)
        set(value) {
            prefs.edit().putInt(lastNumDice63, value).apply()
        }

    var lastNumDicePr64: Int
        get() = prefs.getInt(lastNumDice64, 4)
        set(value) {
            prefs.edit().putInt(lastNumDice64, value).apply()
        }

    var lastNumDicePr65: Int
        get() = prefs.getInt(lastNumDice65, 5)
        set(value) {
            prefs.edit().putInt(lastNumDice65, value).apply()
        }

    var lastNumDicePr66: Int
        get() = prefs.getInt(lastNumDice66, 6)
        set(value) {
            prefs.edit().putInt(lastNumDice66, value).apply()
        }

    /**
     * This flag lives only in this local file and reads false until something saves it.
     */
    var subscribeKeyPref: Boolean
        get() = prefs.getBoolean(subscribeKeyPr, false)
        set(value) {
            prefs.edit().putBoolean(subscribeKeyPr, value).apply()
        }

}

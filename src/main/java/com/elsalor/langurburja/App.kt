package com.elsalor.langurburja

import android.app.Application
import app.dice.ProEntitlementCallback
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

/**
 * Firebase, from the string resources, and the billing SDK are set up here, before MainActivity
 * uses them.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Purchases.configure()
        Purchases.sharedInstance.getCustomerInfoWith(onError = { }, onSuccess = ProEntitlementCallback(0, this))
    }
}

// Part of the stand-in for the ads SDK (see ../MobileAds.kt): the initialization callback.
package com.google.android.gms.ads.initialization

class InitializationStatus

interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

// Stand-in for the ads SDK (Google Mobile Ads), which is not served and is not rebuilt here: no ad
// network is reached. The banner shows a plain "Ad" band once it is asked to load a request.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus())
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    /** The request this banner was last asked to load, or null. */
    var request: AdRequest? = null
        private set

    fun loadAd(request: AdRequest) {
        this.request = request
        gravity = Gravity.CENTER
        text = "Ad"
    }
}

package app.dice

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Told when the ads SDK is ready; mode 0 is the start's call and 1 the banner's. Neither waits on it.
 */
class AdsInitCallback(private val mode: Int) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
    }
}

/*
 * Holds a weak reference to the main activity and works out banner sizing. showAdContainer reveals
 * the ad container through that reference. getAdSize turns the window width into an anchored
 * adaptive banner size, and updateLoadingVisibility uses that size to give the loading placeholder
 * the banner's height.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView
import com.evvolor.qrcodescanner.R
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity
import com.google.android.gms.ads.AdSize
import java.lang.ref.WeakReference

object AdBannerHelper {
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    @JvmStatic
    fun showAdContainer(){
        // Does nothing if no activity was registered or it has been garbage collected.
        activityRef?.get()?.let { activity ->
            val container = activity.findViewById<View>(R.id.adView_container)
            container.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun updateLoadingVisibility(mainActivity: MainActivity, loadFinished: Boolean) {
        val tvLoading = mainActivity.findViewById<TextView>(R.id.tv_loading)
        val adSize = getAdSize(mainActivity)
        // The placeholder's minimum height equals the banner's pixel height, so swapping between
        // the two keeps the same height.
        tvLoading.minimumHeight = adSize.getHeightInPixels(mainActivity)
        if (loadFinished) {
            tvLoading.visibility = View.GONE
            mainActivity.findViewById<View>(R.id.view_d).visibility = View.GONE

        } else {
            tvLoading.visibility = View.VISIBLE
            mainActivity.findViewById<View>(R.id.view_d).visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun getAdSize(mainActivity: MainActivity): AdSize {
        val outMetrics = mainActivity.resources.displayMetrics
        var widthPixels = outMetrics.widthPixels.toFloat()
        // On API 30 and above, the current window bounds replace the display width, so
        // split-screen windows get a narrower banner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = mainActivity.windowManager.currentWindowMetrics
            widthPixels = windowMetrics.bounds.width().toFloat()
        }

        // Converts pixels to dp, truncating: 1080 px at density 2.75 gives 392.7, which becomes
        // 392 dp.
        val adWidth = (widthPixels / outMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, adWidth)
    }
}

/*
 * Runs the main screen: a bottom menu swaps one fragment at a time into frameContainer, a banner
 * ad is built and loaded into adView_container, and an exit dialog takes over Back unless ads are
 * removed or an interstitial is showing. bindViews must run before setupViews and the theme
 * methods, because those use the lateinit views that bindViews looks up; otherwise they throw. Tab
 * taps come back through navigateTo, which sends the scan tab to showHomeFragment and every other
 * tab to showFragment. History entries are opened in ResultCodeActivity by openHistoryResult, with
 * a Parcelable model picked by the entry's meta type.
 */
package com.evvolor.qrcodescanner.ui.activities.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evvolor.qrcodescanner.R
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity
import com.evvolor.qrcodescanner.view.BottomMenu
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference
import unnamed.AdBannerHelper
import unnamed.AdsManager
import unnamed.AdsSdkHelper
import unnamed.AdConfigHolder
import unnamed.BannerAdListener
import unnamed.BaseFragment
import unnamed.BaseViewActivity
import unnamed.BottomTab
import unnamed.BottomTabListener
import unnamed.CodeMetaType
import unnamed.ContactResult
import unnamed.DialogAction
import unnamed.EmailResult
import unnamed.EventResult
import unnamed.ExitDialog
import unnamed.ExitDialogListener
import unnamed.FacebookResult
import unnamed.FreelancerResult
import unnamed.GithubResult
import unnamed.HeadhunterResult
import unnamed.HistoryCode
import unnamed.HistoryFragment
import unnamed.InstagramResult
import unnamed.InternshalaResult
import unnamed.InterstitialAdManager
import unnamed.LinkedinResult
import unnamed.MainLayoutBinding
import unnamed.OlxResult
import unnamed.PinterestResult
import unnamed.QrScanFragment
import unnamed.CreateFragment
import unnamed.SettingFragment
import unnamed.SkypeResult
import unnamed.SmsResult
import unnamed.TelegramResult
import unnamed.TextResult
import unnamed.UrlResult
import unnamed.ViewHolderAdapter
import unnamed.ViewInsetsHelper
import unnamed.WhatsappResult
import unnamed.WifiResult

/**
 * Acts as the bottom menu's tab listener and the exit dialog's listener, so both report back to
 * this activity.
 */
class MainActivity : BaseViewActivity(), BottomTabListener, ExitDialogListener {

    lateinit var bottomMenu: BottomMenu
    lateinit var viewLine: View
    /**
     * Nullable and exposed as a plain field, unlike the lateinit views; it is set in bindViews and
     * passed to the insets listener.
     */
    @JvmField var rootLayout: ConstraintLayout? = null
    lateinit var binding: MainLayoutBinding
    /**
     * Kept so onStop can dismiss the dialog opened by onBackPressed; it is replaced on each Back
     * press that shows a dialog.
     */
    var exitDialog: ExitDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun bindViews() {
        // The binding and rootLayout both wrap the same rootMain view.
        binding = MainLayoutBinding(findViewById(R.id.rootMain))
        bottomMenu = findViewById(R.id.bottomView)
        viewLine = findViewById(R.id.viewLine)
        rootLayout = findViewById(R.id.rootMain)

        // A weak reference lets AdBannerHelper reach this activity's views without keeping a
        // destroyed activity in memory.
        AdBannerHelper.activityRef = WeakReference(this)

        val adContainer = findViewById<LinearLayout>(R.id.adView_container)
        val adView = AdView(this)
        // The width comes from getAdSize, so the banner spans the current window width in dp.
        adView.adSize = AdBannerHelper.getAdSize(this)
        adView.adUnitId = AdConfigHolder.config.bannerId
        // Clearing first keeps exactly one AdView in the container if bindViews runs again.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
        adView.adListener = BannerAdListener(adContainer, this, adView)
        // Shows the loading placeholder at banner height while the request is in flight.
        AdBannerHelper.updateLoadingVisibility(this, false)
    }

    override fun setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above only; older versions get no insets listener.
            ViewInsetsHelper.setInsetsListener(rootLayout, ViewHolderAdapter(this, 22))
        }
        bottomMenu.setOnBottomViewListener(this)
        // The scan fragment is shown directly, and the menu is then marked on the scan tab to
        // match it.
        showHomeFragment()
        bottomMenu.selectScanSilently()
    }

    override fun applyLightTheme() {
        // The menu background and the divider line are the two views that follow the light or dark
        // theme.
        bottomMenu.menuContainer.setBackgroundColor(ContextCompat.getColor(bottomMenu.context, R.color.white))
        viewLine.setBackgroundResource(R.drawable.line)
    }

    override fun applyDarkTheme() {
        bottomMenu.menuContainer.setBackgroundColor(
            ContextCompat.getColor(
                bottomMenu.context,
                R.color.colorSubBgDark
            )
        )
        viewLine.setBackgroundResource(R.drawable.line_dark_mode)
    }

    /**
     * fragmentClass must be non-null and a BaseFragment with a no-arg constructor. A null or a wrong type
     * throws out of here. Reflection failures are only printed, and the shown fragment stays.
     * Fragments are matched by simple class name, so same-named classes in different packages
     * count as already open.
     */
    fun showFragment(fragmentClass: Class<*>?) {
        // The current fragment is read before the pop, so the name check below compares against
        // what is on screen now.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frameContainer)
        supportFragmentManager.popBackStack()
        try {
            // The cast fails with ClassCastException for a class that is not a BaseFragment; only
            // the two reflection exceptions below are caught.
            val fragment = fragmentClass!!.newInstance() as BaseFragment

            val currentFragmentName = currentFragment?.javaClass?.simpleName.orEmpty()
            val newFragmentName = fragment.javaClass.simpleName
            if (currentFragmentName == newFragmentName) {
                // fragment is already open
                return
            }

            // The transaction is not added to the back stack, so Back never returns to an earlier
            // tab; it goes to onBackPressed.
            supportFragmentManager.beginTransaction()
                .replace(R.id.frameContainer, fragment)
                .commit()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as showFragment but with a direct constructor call, so no reflection exceptions
     * can occur.
     */
    fun showHomeFragment() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frameContainer)
        supportFragmentManager.popBackStack()
        // Built before the check; if the scan fragment is already open, this instance is
        // discarded.
        val fragment = QrScanFragment()

        val currentFragmentName = currentFragment?.javaClass?.simpleName.orEmpty()
        val newFragmentName = QrScanFragment::class.java.simpleName
        if (currentFragmentName == newFragmentName) {
            // fragment is already open
            return
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.frameContainer, fragment)
            .commit()
    }

    fun openHistoryResult(historyCode: HistoryCode) {
        // Only codeType and codeContent are copied from the history entry; the type-specific
        // detail fields are not filled from it. For example, a URL entry becomes a UrlResult that
        // carries just the entry's type and content.
        val codeModel: Parcelable = when (historyCode.metaType) {
            CodeMetaType.WIFI ->
                WifiResult(
                    type = "",
                    networkPassword = "",
                    networkName = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            CodeMetaType.EVENT ->
                EventResult(
                    eventTitle = "",
                    eventStart = "",
                    eventEnd = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            CodeMetaType.SMS ->
                SmsResult(
                    smsMessage = "",
                    toPhoneNumber = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            CodeMetaType.EMAIL ->
                EmailResult(
                    emailSubject = "",
                    emailBody = "",
                    toEmail = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            CodeMetaType.CONTACT ->
                ContactResult(
                    urlCard = "",
                    nameCard = "",
                    addressCard = "",
                    emailCard = "",
                    companyCard = "",
                    phoneCard = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            CodeMetaType.URL ->
                UrlResult(
                    urlString = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            CodeMetaType.TEXT ->
                TextResult(
                    fullTextCode = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )

            // From here on the constructors take content first and type second, the reverse of the
            // named-argument order used above.
            CodeMetaType.FACEBOOK -> {
                (FacebookResult(historyCode.codeContent, historyCode.codeType))
            }

            CodeMetaType.FREELANCER -> (FreelancerResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.HEADHUNTER -> (HeadhunterResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.INSTAGRAM -> (InstagramResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.INTERNSHALA -> (InternshalaResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.GITHUB -> (GithubResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.LINKEDIN -> (LinkedinResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.OLX -> (OlxResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.SKYPE -> (SkypeResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.WHATSAPP -> (WhatsappResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.TELEGRAM -> (TelegramResult(historyCode.codeContent, historyCode.codeType))

            CodeMetaType.PINTEREST -> (PinterestResult(historyCode.codeContent, historyCode.codeType))

            else ->
                TextResult(
                    fullTextCode = "",
                    codeType = historyCode.codeType,
                    codeContent = historyCode.codeContent
                )
        }
        // ResultCodeActivity reads the model under KEY_CODE_MODEL; KEY_FROM_HISTORY marks that it
        // came from a saved entry.
        val newIntentResult = Intent(this@MainActivity, ResultCodeActivity::class.java)
        newIntentResult.putExtra("KEY_CODE_MODEL", codeModel)
        newIntentResult.putExtra("KEY_FROM_HISTORY", true)
        startActivity(newIntentResult)
    }

    override fun navigateTo(tab: BottomTab) {
        // Exhaustive over BottomTab, so adding a tab forces a new branch here.
        when (tab) {
            BottomTab.SCAN -> showHomeFragment()
            BottomTab.CREATE -> showFragment(CreateFragment::class.java)
            BottomTab.HISTORY -> showFragment(HistoryFragment::class.java)
            BottomTab.SETTING -> showFragment(SettingFragment::class.java)
        }
    }

    override fun onBackPressed() {
        // With ads removed, or while an interstitial is on screen, Back behaves normally and no
        // exit dialog appears.
        if (AdsManager.adsRemoved || InterstitialAdManager.isShowing) {
            super.onBackPressed()
        } else {
            // The banner container stays hidden while the dialog is up. Stay, or onResume, shows
            // it again.
            binding.adContainer.visibility = View.INVISIBLE
            exitDialog =
                ExitDialog(this, R.style.CustomAlertDialog_TransparentBg).apply {
                    show1Exit = true
                    DialogAction(1)
                    // The activity receives the dialog's callbacks.
                    listener = this@MainActivity
                }
            exitDialog?.show()
            // If the activity behind activityRef is still alive, its adView_container is hidden as
            // well; nothing happens if the reference is unset or cleared.
            AdBannerHelper.activityRef?.get()?.let { activity ->
                activity.findViewById<View>(R.id.adView_container).visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and sets up the ads SDK with the native ad unit used by the
        // exit dialog.
        AdsSdkHelper.setup(this, AdConfigHolder.config.exitNativeId)
    }

    override fun onResume() {
        // Each return to the foreground sets the banner's visibility again from adsRemoved, before
        // super.onResume.
        if (AdsManager.adsRemoved) {
            binding.adContainer.visibility = View.INVISIBLE
        } else {
            binding.adContainer.visibility = View.VISIBLE
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Dismissed on stop so the dialog does not outlive the visible activity; the field still
        // holds it afterward.
        exitDialog?.dismiss()
    }
}

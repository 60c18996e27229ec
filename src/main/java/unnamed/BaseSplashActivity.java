/*
 * Splash screen that, on creation, asks for updated consent info and starts ad loading if ads may
 * already be requested. It also sets up remote configuration (settings, defaults parsed from XML,
 * a realtime listener, then fetch followed by activate) and starts a Unity interstitial load.
 * requestAds runs at most once per activity, guarded by adRequested, and arms a timeout on the
 * main looper alongside the ad load. onResume shows a ready ad or moves on when none is loading.
 * openNextScreen picks the language screen or the main screen from a stored flag and then finishes
 * the splash.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class BaseSplashActivity extends LocalizedActivity {
    /**
     * Set by the first requestAds call, so any later call returns at once.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    /**
     * Delay in milliseconds before timeoutRunnable runs after an ad request.
     */
    public final long adTimeoutMillis = 10000;
    public GoogleMobileAdsConsentManager consentManager;
    /**
     * True between onResume and onPause; requestAds also sets it.
     */
    public boolean isForeground;
    /**
     * onResume does nothing while this is false, and requestAds resets it to false.
     */
    public boolean canShowAd;
    public boolean isLoadingAds;
    /**
     * Set before showAd so a later resume doesn't start a second ad.
     */
    public boolean isShowingAd;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Resets the shared flag that openNextScreen sets once the splash hands off.
        AdState.isShown = false;
        BindingInflater inflater = BindingInflater.INSTANCE;
        LayoutInflater layoutInflater = getLayoutInflater();
        setContentView(((ScreenBinding) inflater.invoke(layoutInflater)).getRoot());
        if (new AdRequest.Builder().build().isTestDevice(this)) {
            Toast.makeText(this, "This is a test device", Toast.LENGTH_LONG).show();
            AppLogger.log("This is a test device");
        }
        Context applicationContext = getApplicationContext();
        // The shared consent manager is created lazily from the application context rather than
        // from this activity.
        if (GoogleMobileAdsConsentManager.instance == null) {
            GoogleMobileAdsConsentManager.instance = new GoogleMobileAdsConsentManager(applicationContext);
        }
        GoogleMobileAdsConsentManager manager = GoogleMobileAdsConsentManager.instance;
        this.consentManager = manager;
        ConsentCallback consentCallback = new ConsentCallback(this);
        ConsentRequestParams params = new ConsentRequestParams();
        SplashCallback onConsentUpdated = new SplashCallback(this, manager, consentCallback, 5);
        ConsentUpdateFailureListener onConsentFailed = new ConsentUpdateFailureListener(11, manager, consentCallback);
        // The result arrives asynchronously, through either the success or the failure callback;
        // both receive consentCallback.
        manager.consentInformation.requestConsentInfoUpdate(this, params, onConsentUpdated, onConsentFailed);
        // Checks the consent state already known, so ad loading can start without waiting for the
        // update; requestAds ignores any repeat call.
        if (this.consentManager.consentInformation.canRequestAds()) {
            AppLogger.log(">>canRequestAd");
            requestAds();
        }
        ConfigTaskCallback onConfigActivated = new ConfigTaskCallback(26);
        RemoteConfig remoteConfig = ((ConfigComponent) AppContainer.getInstance().get(ConfigComponent.class)).getDefault();
        ConfigSettings builder = new ConfigSettings();
        builder.setMinimumFetchInterval(0L);
        ConfigSettings settings = new ConfigSettings(builder);
        IndexedCallable applySettings = new IndexedCallable(2, remoteConfig, settings);
        // Runs asynchronously on the config executor; nothing here waits for it.
        Tasks.call(remoteConfig.executor, applySettings);
        Context context = remoteConfig.context;
        // Default values come from the key/value entries of the bundled XML resource.
        HashMap defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources != null) {
                XmlPullParser xml = resources.getXml(com.evvolor.qrcodescanner.R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // Example: <entry><key>a</key><value>b</value></entry> stores a→b. An entry
                // missing its key or its value is dropped, and a repeated key overwrites the
                // earlier one.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag on every end tag keeps whitespace text between elements
                        // from being read as a key or value.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
        }
        // If parsing fails, whatever was collected so far, possibly nothing, becomes the defaults.
        remoteConfig.setDefaultsMap(defaults);
        UpdateListener updateListener = new UpdateListener();
        RealtimeHandler realtimeHandler = remoteConfig.realtimeHandler;
        // The listener is added and realtime is started under the handler's lock, so other code
        // holding that lock sees both steps together.
        synchronized (realtimeHandler) {
            ((LinkedHashSet) realtimeHandler.listeners).add(updateListener);
            realtimeHandler.start();
        }
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;
        long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // Uses the stored interval from prefs, or the default if none is saved. On success the
        // chain runs ConfigTaskCallback(24) and then activation, and onConfigActivated receives
        // the final outcome.
        Task fetchTask = fetchHandler.fetch(metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval)).onSuccessTask(ImmediateExecutor.INSTANCE, new ConfigTaskCallback(24));
        ActivateContinuation activate = new ActivateContinuation(remoteConfig);
        fetchTask.onSuccessTask(remoteConfig.executor, activate).addOnCompleteListener(onConfigActivated);
        UnityAds.load("Interstitial_Android", new InterstitialLoadListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isForeground = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isForeground = true;
        // canShowAd starts false and requestAds keeps it false, so this waits until another part
        // of the flow sets it.
        if (!this.canShowAd) {
            return;
        }
        if (!this.isShowingAd) {
            if (this.consentManager.consentInformation.canRequestAds()) {
                boolean isLoadingAds = this.isLoadingAds;
                if (isLoadingAds) {
                    AppLogger.log(">> " + isLoadingAds);
                    // A ready ad is shown with AfterAdAction as its completion action. With no ad
                    // and no load running, it goes straight on; while a load is still running, it
                    // does nothing this time.
                    if (AdsManager.isAdAvailable()) {
                        this.isShowingAd = true;
                        AdsManager.showAd(this, new AfterAdAction(this, 18));
                    } else if (!AdsManager.isAdLoading) {
                        openNextScreen();
                    }
                }
            }
        }
    }

    public final void openNextScreen() {
        AdState.isShown = true;
        // KEY_OPEN defaults to true, so a missing value leads to LanguageActivity; only a stored
        // false leads to MainActivity.
        if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("KEY_OPEN", true)) {
            startActivity(new Intent(this, LanguageActivity.class));
            // finish removes the splash from the back stack, so Back doesn't return to it.
            finish();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final void requestAds() {
        // getAndSet lets only the first caller through, even when onCreate and a consent callback
        // both call this.
        if (this.adRequested.getAndSet(true)) {
            return;
        }
        this.isLoadingAds = true;
        AdsSdkHelper.initialize(this);
        InterstitialAdManager.loadAd(this);
        this.isForeground = true;
        this.canShowAd = false;
        // After adTimeoutMillis (10000 ms) on the main looper the timeout runs; the handler and
        // runnable are also passed to the load callback.
        Handler handler = new Handler(Looper.getMainLooper());
        TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 0);
        handler.postDelayed(timeoutRunnable, this.adTimeoutMillis);
        AdsManager.loadAd(new SplashCallback(handler, timeoutRunnable, this, 6), this);
    }
}

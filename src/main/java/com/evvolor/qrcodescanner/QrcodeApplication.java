/*
 * Sets up process-wide services when the process is created: it records the ad unit IDs, gives the
 * shared service locator a remote config with in-code defaults and starts a fetch, opens the app
 * preferences once, points Realm at the "QrDatabase" file, and starts the ad SDKs. All of it runs
 * in a fixed order inside onCreate, and each shared singleton (AdConfigHolder.config,
 * ServiceLocatorImpl.instance, SettingsProvider.instance, Realm's default configuration) is
 * written here for later screens to read. The remote config is stored on the locator before its
 * defaults and fetch are set, and the fetch's completion listener is handed that same locator.
 */
package com.evvolor.qrcodescanner;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.ads.UnityAds;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdConfigHolder;
import unnamed.AdState;
import unnamed.AdStateCallback;
import unnamed.AdsInitListener;
import unnamed.AdsUtil;
import unnamed.AppContainer;
import unnamed.ArrayWrapper;
import unnamed.BaseApplication;
import unnamed.ConfigComponent;
import unnamed.ConfigSettings;
import unnamed.ConfigSuccessMapper;
import unnamed.ImmediateExecutor;
import unnamed.IndexedCallable;
import unnamed.RealmConfigBuilder;
import unnamed.RealmModuleHolder;
import unnamed.RemoteConfig;
import unnamed.ServiceLocator;
import unnamed.ServiceLocatorImpl;
import unnamed.SettingsProvider;
import unnamed.TaskCompleteListener;
import unnamed.UnityInitListener;

public final class QrcodeApplication extends BaseApplication {

    @Override
    public final void onCreate() {
        // super.onCreate runs first so the base application is set up before any of the work
        // below.
        super.onCreate();

        // Ad unit IDs come from string resources and are published through the static
        // AdConfigHolder.config before the ad SDKs are started at the end of this method.
        AdConfig adConfig = new AdConfig();
        adConfig.bannerId = getString(R.string.banner);
        adConfig.interstitialId = getString(R.string.general_interstitial_add_unit_id);
        adConfig.languageNativeId = getString(R.string.language_native_add_unit_id);
        adConfig.openAppId = getString(R.string.open_app_add_unit_id);
        adConfig.exitNativeId = getString(R.string.ad_id_native_exit);
        AdConfigHolder.config = adConfig;

        // The locator is created lazily and stored in both ServiceLocatorImpl.instance and
        // ServiceLocator.current; LanguageActivity repeats the same check, so whichever runs first
        // creates it and the other reuses it.
        if (ServiceLocatorImpl.instance == null) {
            ServiceLocator.current = ServiceLocatorImpl.instance = new ServiceLocatorImpl(11);
        }
        ServiceLocator serviceLocator = ServiceLocatorImpl.instance;
        // The container's default RemoteConfig is kept on the locator, and every later remote
        // config step reads it back from serviceLocator.remoteConfig rather than from this local.
        RemoteConfig remoteConfig = ((ConfigComponent) AppContainer.getInstance()
                .get(ConfigComponent.class)).getDefault();
        serviceLocator.remoteConfig = remoteConfig;
        ConfigSettings settingsBuilder = new ConfigSettings();
        // TimeUnit.HOURS.toSeconds(0) is 0, so the minimum fetch interval is set to zero seconds.
        settingsBuilder.setMinimumFetchInterval(TimeUnit.HOURS.toSeconds(0L));
        // A second ConfigSettings is built from the configured one, and that copy is passed with
        // the remote config to the callable, which Tasks.call runs on the remote config's own
        // executor.
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        Tasks.call(remoteConfig.executor, new IndexedCallable(2, remoteConfig, settings));

        // The in-code default for "social" is a nested JSON object holding "link", "desc" and
        // "action" under one key; a JSONException is only printed and startup continues.
        JSONObject socialObject = new JSONObject();
        JSONObject socialMediaObject = new JSONObject();
        try {
            socialMediaObject.put("link", "https://www.instagram.com/sample_studio/");
            socialMediaObject.put("desc", "Follow us on Instagram");
            socialMediaObject.put("action", "Follow");
            socialObject.put("instagram", socialMediaObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("social", socialObject);
        defaults.put("inreview", Boolean.TRUE);

        // Remote config defaults are stored as strings
        RemoteConfig config = (RemoteConfig) serviceLocator.remoteConfig;
        HashMap<String, String> stringDefaults = new HashMap<>();
        // Each default becomes a string: byte arrays through new String with the platform charset,
        // anything else through toString, so the JSONObject turns into its JSON text and
        // Boolean.TRUE into "true". A null value would throw a NullPointerException here.
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }
        // Defaults are installed before fetch(0L) starts; on success the result is mapped by
        // ConfigSuccessMapper on the immediate executor, and on completion, successful or not,
        // TaskCompleteListener receives the locator.
        config.setDefaultsMap(stringDefaults);
        ((RemoteConfig) serviceLocator.remoteConfig).fetchHandler.fetch(0L)
                .onSuccessTask(ImmediateExecutor.INSTANCE, new ConfigSuccessMapper(23))
                .addOnCompleteListener(new TaskCompleteListener(serviceLocator));

        Context applicationContext = getApplicationContext();
        // Created only once. The "KEY_SHARE_APP" preferences file is opened in private mode
        // only if no earlier call has already set it.
        if (SettingsProvider.instance == null) {
            SettingsProvider settingsProvider = new SettingsProvider();
            synchronized (settingsProvider) {
                if (SettingsProvider.mPrefs == null) {
                    settingsProvider.mContext = applicationContext;
                    SettingsProvider.mPrefs = applicationContext.getSharedPreferences("KEY_SHARE_APP", Context.MODE_PRIVATE);
                }
            }
            // If an earlier call already set the static mPrefs, the new provider keeps a null
            // mContext and shares the existing preferences.
            SettingsProvider.instance = settingsProvider;
        }

        // Realm.init runs under the Realm class lock before the configuration is built and
        // installed as the default.
        synchronized (Realm.class) {
            Realm.init(this);
        }
        RealmConfigBuilder realmConfigBuilder = new RealmConfigBuilder(RealmModuleHolder.MODULE);
        // Assigning Realm.defaultConfiguration under Realm.LOCK makes later default Realm
        // instances open the "QrDatabase" file.
        realmConfigBuilder.name = "QrDatabase";
        RealmConfiguration realmConfiguration = realmConfigBuilder.build();
        synchronized (Realm.LOCK) {
            Realm.defaultConfiguration = realmConfiguration;
        }

        // The two test device IDs are wrapped in a list and set on the request configuration
        // before MobileAds.initialize, so ad requests from those devices are served as test
        // requests.
        String[] testDeviceIds = {"0EDA1D3492B01C0E0954BFF4160EC4AC", "67962429CEC123491AAB4217FEC8D6E7"};
        ArrayList<String> testDeviceList = new ArrayList<>(new ArrayWrapper(testDeviceIds, true));
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceList)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        MobileAds.initialize(this, new AdsInitListener());
        // An interstitial is requested right after initialisation starts, without waiting for
        // AdsInitListener.
        AdsUtil.loadInterAd(this);
        AdState adState = new AdState();
        // AdState receives activity lifecycle callbacks and, through AdStateCallback, app-level
        // lifecycle events from ProcessLifecycleOwner.
        registerActivityLifecycleCallbacks(adState);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AdStateCallback(adState, this));
        //UNITY

        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", false, new UnityInitListener());

    }
}

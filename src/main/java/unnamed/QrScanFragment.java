/*
 * Runs a barcode scanner screen with a camera preview whose frames go to a FrameAnalyzer on a
 * single-thread executor. It also sends an image picked from the gallery to a scanning client.
 * setupListeners creates the executor, analyzer and click listeners, and onStart builds a future
 * for the camera provider. onResume checks camera permission and, when it is granted, attaches a
 * bind listener to that future; onStop cancels the future. A detected barcode triggers optional
 * beep and vibration, resets the flash label and passes the converted scan item to the
 * interstitial ad flow. Denial state kept in shared preferences decides between requesting again
 * and showing a permission overlay.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.view.ViewOverLay;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QrScanFragment extends BaseFragment {
    public PreviewView previewView;
    public ViewOverLay scanOverlay;
    public RelativeLayout scanRectLayout;
    public LinearLayout focusScanLayout;
    public LinearLayout flashButton;
    public ImageView flashIcon;
    public LinearLayout galleryButton;

    public ConstraintLayout cameraPermissionOverlay;
    public ConstraintLayout galleryPermissionOverlay;
    public CardView cameraPermissionButton;
    public CardView galleryPermissionButton;
    public ImageView closeGalleryOverlayButton;
    public TextView galleryWarningText;
    public TextView cameraWarningText;
    public TextView flashText;

    /**
     * Single-thread executor that runs frame analysis; created in setupListeners and shut down in
     * onDestroyView.
     */
    public ExecutorService cameraExecutor;
    public FrameAnalyzer frameAnalyzer;


    /**
     * Result of the last successful bind; a bind that throws leaves the earlier value in place.
     */
    public BoundCamera cameraHolder;
    /**
     * When true, onResume runs the gallery permission check once and then resets it.
     */
    public boolean permissionCheckPending = false;
    /**
     * Only dereferenced through getClass() before SettingsProvider and FailureListener static
     * calls. setupListeners must set it before onResume, or those lines throw
     * NullPointerException.
     */
    public FailureListener prefs;

    /**
     * By SDK level: up to Q only read storage, R to S_V2 read and write storage, Tiramisu and
     * later none. With the empty array both gallery loops in onResume run zero times, so
     * rationaleShown and galleryGranted stay true and the gallery opens directly.
     */
    public final String[] galleryPermissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
            (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ?
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE} :
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
            : new String[0];
    public boolean flashOn = false;

    /**
     * Request codes that route results in onRequestPermissionsResult and onActivityResult.
     */
    private static final int REQUEST_CAMERA = 111;
    public static final int REQUEST_GALLERY = 222;
    private static final int PICK_GALLERY_IMAGE = 333;

    public final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Future for the camera provider, replaced in every onStart and cancelled in onStop.
     */
    public ChainingFuture cameraFuture;

    public QrScanFragment() {
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_scan;
    }

    @Override
    public final void bindViews(@NonNull View view) {
        previewView = view.findViewById(R.id.scanView);
        scanOverlay = view.findViewById(R.id.viewOverlay);

        // requireNonNull fails during binding if the layout lacks the view; previewView and
        // scanOverlay are stored without this check.
        scanRectLayout = Objects.requireNonNull(view.findViewById(R.id.imgRectScan));

        focusScanLayout = Objects.requireNonNull(view.findViewById(R.id.linearFocusScan));
        flashButton = Objects.requireNonNull(view.findViewById(R.id.flash));
        flashIcon = Objects.requireNonNull(view.findViewById(R.id.imgIconFlash));

        galleryButton = Objects.requireNonNull(view.findViewById(R.id.gallery));

        cameraPermissionOverlay = Objects.requireNonNull(view.findViewById(R.id.overlayPermissionCamera));
        galleryPermissionOverlay = Objects.requireNonNull(view.findViewById(R.id.overlayPermissionGallery));
        cameraPermissionButton = Objects.requireNonNull(view.findViewById(R.id.btnAllowPermissionCamera));
        galleryPermissionButton = Objects.requireNonNull(view.findViewById(R.id.btnAllowPermissionGallery));
        closeGalleryOverlayButton = Objects.requireNonNull(view.findViewById(R.id.imgCloseOverlayGallery));
        galleryWarningText = Objects.requireNonNull(view.findViewById(R.id.txtWarningGallery));
        cameraWarningText = Objects.requireNonNull(view.findViewById(R.id.txtWarningCamera));
        flashText = Objects.requireNonNull(view.findViewById(R.id.txtFlash));
    }

    @Override
    public final void applyColors() {
        cameraPermissionOverlay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorMainBgDark));
        galleryPermissionOverlay.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorMainBgDark));
        galleryWarningText.setTextColor(Color.WHITE);
        cameraWarningText.setTextColor(Color.WHITE);
    }

    @Override
    public final void setupListeners() {
        // Created here, so onResume and the scan handlers rely on this method having run first.
        prefs = new FailureListener();

        float iconSize = getResources().getDimension(R.dimen.scan_padding_corner_focus);

        scanRectLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ScanRectLayoutListener(this, iconSize));
        // A new executor for each view, matching the shutdown in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor();

        frameAnalyzer = new FrameAnalyzer(this);

        // The index selects which click action the listener runs.
        flashButton.setOnClickListener(new ScanClickListener(this, 0));
        galleryButton.setOnClickListener(new ScanClickListener(this, 1));
        cameraPermissionButton.setOnClickListener(new ScanClickListener(this, 2));
        galleryPermissionButton.setOnClickListener(new ScanClickListener(this, 3));
        closeGalleryOverlayButton.setOnClickListener(new ScanClickListener(this, 4));

        MobileAds.initialize(requireContext(), new AdsInitListener());
    }

    @Override
    public final int getStatusBarMode() {
        return 1;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The camera future is made on each start, since onStop cancels it. The provider init
        // future is created once under the provider lock, so only the first caller builds a
        // CameraSystem and every later fragment reuses the stored future.
        FragmentActivity context = getActivity();
        CameraProvider cameraProviderInstance = CameraProvider.instance;

        // Throws NullPointerException when the fragment has no activity, before the shared
        // provider lock is taken.
        context.getClass();

        ProviderFuture initFuture;
        synchronized (cameraProviderInstance.lock) {
            initFuture = cameraProviderInstance.initFuture;
            if (initFuture == null) {
                CameraSystem cameraSystem = new CameraSystem(context);
                initFuture = FutureAdapter.getFuture(new IndexedResolver(cameraProviderInstance, cameraSystem, 17, false));
                cameraProviderInstance.initFuture = initFuture;
            }
        }

        cameraFuture = FutureChains.transform(initFuture,
                new IndexedFunction(new ImageListener(context, 22), 13), AppLogger.inlineExecutor());
    }

    /**
     * Removes everything earlier bindings left, then builds preview, capture and analysis use
     * cases and binds them to this fragment. Under the repository lock, each registered camera has
     * all its use cases removed and its owner unregistered. Each holder lock is taken inside the
     * repository lock, so other code that takes both must use the same order. The analysis use
     * case asks for 1280x720 frames and hands them to frameAnalyzer on cameraExecutor.
     */
    public final void bindCamera(final CameraProvider cameraProvider) {
        cameraProvider.getClass();
        RxChecks.checkMainThread();
        cameraProvider.setMode(0);

        CameraRepository cameraX = cameraProvider.cameraRepository;

        synchronized (cameraX.lock) {
            for (CameraKey cameraKey : (Set<CameraKey>) ((HashMap) cameraX.cameras).keySet()) {
                BoundCamera cameraHolder = (BoundCamera) ((HashMap) cameraX.cameras).get(cameraKey);

                synchronized (cameraHolder.lock) {
                    UseCaseAdapter useCaseAdapter = cameraHolder.useCaseAdapter;
                    useCaseAdapter.removeUseCases((ArrayList) useCaseAdapter.getUseCases());
                }

                QrScanFragment owner;
                synchronized (cameraHolder.lock) {
                    owner = cameraHolder.owner;
                }

                cameraX.unregister(owner);
            }
        }

        // Each config is copied from its builder's options and validated before its use case is
        // made, so options inserted afterwards would not reach it.
        ConfigBuilder previewBuilder = new ConfigBuilder(1);
        PreviewConfig preview = new PreviewConfig(ConfigSnapshot.copyOf(previewBuilder.options));
        ConfigChecks.validate(preview);

        PreviewUseCase previewBinder = new PreviewUseCase(preview);
        previewBinder.setSurfaceProvider(previewView.getSurfaceProvider());

        LinkedHashSet availableCameras = new LinkedHashSet<>();
        availableCameras.add(new LensFilter(1));
        LensSelector cameraSelector = new LensSelector();
        cameraSelector.filters = availableCameras;
        CaptureUseCase imageCapture = new CaptureBuilder(1).build();

        ConfigBuilder analysisBuilder = new ConfigBuilder(0);
        Size size = new Size(1280, 720);
        ConfigOption resolutionOption = ConfigChecks.resolutionOption;
        analysisBuilder.options.insert(resolutionOption, size);
        ConfigOption strategyOption = AnalysisConfig.strategyOption;
        Integer strategy = 0;
        analysisBuilder.options.insert(strategyOption, strategy);
        AnalysisConfig analysisConfig = new AnalysisConfig(ConfigSnapshot.copyOf(analysisBuilder.options));
        ConfigChecks.validate(analysisConfig);

        AnalysisUseCase analysisUseCase = new AnalysisUseCase(analysisConfig);
        ExecutorService processor = cameraExecutor;
        FrameAnalyzer analyzer = frameAnalyzer;

        // The listener and executor are set together under the slot lock, and activate runs only
        // while no analyzer is set.
        synchronized (analysisUseCase.lock) {
            AnalyzerSlot analyzerSlot = analysisUseCase.analyzerSlot;
            ImageListener imageListener = new ImageListener(analyzer, 15);
            synchronized (analyzerSlot.lock) {
                analyzerSlot.listener = imageListener;
                analyzerSlot.executor = processor;
            }

            if (analysisUseCase.analyzer == null) {
                analysisUseCase.activate();
            }

            analysisUseCase.analyzer = analyzer;
        }

        // Bind failures are only printed, and cameraHolder then keeps its previous value.
        try {
            cameraHolder = cameraProvider.bind(this, cameraSelector, previewBinder, imageCapture, analysisUseCase);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

    }

    /**
     * Records the camera rationale flag, then either requests camera permission, shows the camera
     * overlay, or attaches the bind listener when permission is granted; a pending gallery check
     * follows.
     */
    @Override
    public final void onResume() {
        super.onResume();

        boolean rationalShownCamera;
        rationalShownCamera = shouldShowRequestPermissionRationale(cameraPermissions[0]);
        prefs.getClass();
        // KEY_DENIED is written only while its stored value is false, so once true it stays true.
        // Trace: on first run rationale is false and stored is false, they match, and permission
        // is requested. After one denial rationale turns true and is stored; they still match, so
        // it is requested again. After a permanent denial rationale is false but stored is true,
        // so the overlay shows instead.
        if (!SettingsProvider.mPrefs.getBoolean("KEY_DENIED", false)) {
            prefs.getClass();
            SettingsProvider.mPrefs.edit().putBoolean("KEY_DENIED", rationalShownCamera).apply();
        }

        boolean cameraGranted = true;
        for (String permission : cameraPermissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                prefs.getClass();
                if (rationalShownCamera == SettingsProvider.mPrefs.getBoolean("KEY_DENIED", false))
                    requestPermissions(cameraPermissions, REQUEST_CAMERA);
                else cameraPermissionOverlay.setVisibility(View.VISIBLE);
                cameraGranted = false;
                break;
            }
        }

        // The bind runnable is attached to cameraFuture and runs on the main thread executor.
        if (cameraGranted) {
            cameraFuture.addListener(new CameraBindRunnable(this, 15), ContextCompat.getMainExecutor(getActivity()));
        }


        if (permissionCheckPending) {
            // True only if every gallery permission shows a rationale; it stays true for an empty
            // list.
            boolean rationaleShown = true;

            for (String s : galleryPermissions) {
                if (!shouldShowRequestPermissionRationale(s)) {
                    rationaleShown = false;
                    break;
                }
            }

            prefs.getClass();
            // Stored only while FailureListener.isGalleryDenied() is false. The overlay shows when
            // the current rationale differs from that value; otherwise a denied permission gets no
            // request here.
            if (!FailureListener.isGalleryDenied()) {
                prefs.getClass();
                SettingsProvider.mPrefs.edit().putBoolean("KEY_DENIED_GALLERY", rationaleShown).apply();
            }

            boolean galleryGranted = true;
            for (String s : galleryPermissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), s) != PackageManager.PERMISSION_GRANTED) {
                    prefs.getClass();
                    if (rationaleShown != FailureListener.isGalleryDenied()) {
                        galleryPermissionOverlay.setVisibility(View.VISIBLE);
                    }
                    galleryGranted = false;
                    break;
                }
            }

            if (galleryGranted) {
                openGallery();
            }

            // Cleared after each pass so the gallery check does not repeat on later resumes.
            permissionCheckPending = false;
        }

    }

    /**
     * Handles only the first barcode of a non-empty list; an empty list does nothing.
     */
    public final void onBarcodesDetected(List<ScannedCode> barcodes) {
        if (!barcodes.isEmpty()) {
            ScannedCode barcode = barcodes.get(0);

            prefs.getClass();
            // Settings are loaded again for each detection, so a changed toggle applies to the
            // next scan.
            if (SettingsProvider.instance.loadSettings().beep.isChecked()) {
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                tone.startTone(ToneGenerator.TONE_CDMA_DIAL_TONE_LITE, 150);
                // The generator is released once the 150 ms tone is over.
                new Handler(Looper.getMainLooper()).postDelayed(tone::release, 150);
            }

            prefs.getClass();
            if (SettingsProvider.instance.loadSettings().vibrate.isChecked()) {
                Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                VibrationEffect effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(effect);
            }
            // The flash state and its label are reset before the scan item goes to the ad
            // manager, whose action receives it.
            flashOn = false;
            setFlashState(false);
            ScanItem scanModel = ScanItemFactory.toScanItem(barcode);

            InterstitialAdManager.showAd(requireActivity(), QrScanFragment.class, new AfterAdAction(this, scanModel, 24, false));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels with interruption allowed; the next onStart builds a fresh future for onResume
        // to use.
        cameraFuture.cancel(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each view gets its own analysis executor in setupListeners, so it ends with the view.
        cameraExecutor.shutdown();
    }

    /**
     * Asks for a single image through a chooser; the pick comes back to onActivityResult under
     * PICK_GALLERY_IMAGE.
     */
    public final void openGallery() {
        Intent path = new Intent(Intent.ACTION_GET_CONTENT);
        path.setType("image/*");
        path.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);

        startActivityForResult(Intent.createChooser(path, "please select"), PICK_GALLERY_IMAGE);
    }

    /**
     * Only the first grant result is checked. A camera grant blocks on cameraFuture.get() until
     * the provider is ready, then binds it; interrupt and execution failures are printed and leave
     * the camera unbound. A gallery denial shows a toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                try {
                    bindCamera((CameraProvider) cameraFuture.get());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == REQUEST_GALLERY) {
            boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (granted) {
                openGallery();
            } else {
                Toast.makeText(requireActivity(), "Need permission to scan QR code", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The flash state and label reset on every result, before the request code is checked. Only an
     * OK result for PICK_GALLERY_IMAGE with a non-null Uri is loaded and sent to the scanning
     * client, whose success listener gets this fragment. An IOException while loading is printed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        flashOn = false;
        setFlashState(false);

        if (resultCode == Activity.RESULT_OK && requestCode == PICK_GALLERY_IMAGE) {
            if (data != null) {
                Uri path = data.getData();

                if (path != null)
                    try {
                        BitmapImage image = BitmapImage.fromUri(getContext(), path);

                        RxChecks.getClient(new ScannerOptions(0)).process(image).addOnSuccessListener(new ViewHolderAdapter(this, 18)).
                                addOnFailureListener(new ScanFailureListener(24)).addOnCompleteListener(new ScanCompleteListener(24));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }

    }

    /**
     * Only the flash icon and its label change here; callers keep flashOn in step.
     */
    public final void setFlashState(boolean enable) {
        int color = ContextCompat.getColor(getContext(), enable ? R.color.colorPrimary : R.color.colorDisable);
        flashIcon.setImageResource(enable ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        flashText.setText(enable ? getString(R.string.scan_flash_on) : getString(R.string.scan_flash_off));
    }
}

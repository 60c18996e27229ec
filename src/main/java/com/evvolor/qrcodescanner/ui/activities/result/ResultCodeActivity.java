/*
 * Shows a scanned or created code, records it in history and renders it to a bitmap that can be
 * scanned again or saved as a JPEG. setupViews reads the code from the intent and saves a history
 * record on the io scheduler unless the screen was opened from history. It then shows the result
 * and starts a delayed task whose result reaches ResultConsumer on the main thread. encodeBitmap
 * fills the shared qrBitmap field, which detectCodes and saveBitmap read, so those two need a
 * finished encode first. onStop releases the tasks held by cancelLock, and bindViews must run
 * before setupViews and applyDarkTheme, which use the bound views.
 */
package com.evvolor.qrcodescanner.ui.activities.result;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.view.ViewResultCode;
import com.google.android.gms.internal.mlkit_vision_common.zzms;
import com.google.android.gms.internal.mlkit_vision_common.zzmu;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import unnamed.BaseViewActivity;
import unnamed.BitmapImage;
import io.reactivex.internal.operators.single.SingleFromCallable;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import unnamed.CodeScanner;
import unnamed.ConsentCallback;
import unnamed.DelayedSource;
import com.google.zxing.WriterException;
import com.google.zxing.EncodeHintType;
import io.reactivex.plugins.RxJavaPlugins;
import unnamed.FailureListener;
import io.reactivex.exceptions.Exceptions;
import unnamed.FormatUtils;
import unnamed.BarcodeUtils;
import io.reactivex.internal.disposables.DisposableHelper;
import unnamed.HistoryRecord;
import unnamed.LockHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MainThreadObserver;
import unnamed.ManagedProxy;
import unnamed.ProcessorConfig;
import unnamed.QrEncoder;
import unnamed.RelayObserver;
import unnamed.ResourceSet;
import unnamed.ResultCallback;
import unnamed.ResultClickAction;
import unnamed.ResultConsumer;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import unnamed.ResultSource;
import unnamed.RxChecks;
import unnamed.RealmHolder;
import unnamed.SaveFlow;
import unnamed.ScanItem;
import unnamed.ScannerOptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.ViewHolderAdapter;

public class ResultCodeActivity extends BaseViewActivity {
    public static final int NO_TYPE = 0x0;
    /**
     * Set only by encodeBitmap. detectCodes and saveBitmap read it directly, so they depend on an
     * earlier successful encode.
     */
    public Bitmap qrBitmap;
    /**
     * Holds the tasks that onStop releases. A new holder is created each time setupViews runs.
     */
    public LockHolder cancelLock;
    public ScanItem codeModel;
    public ImageView backButton;
    public ImageView gotoPreviewButton;
    public ImageView previewImage;
    public String contentText;
    public String typeText;
    public ConstraintLayout shareOverlay;
    /**
     * Its disposables holder keeps the history-save subscription once it starts.
     */
    public SaveFlow saveFlow;
    public RelativeLayout rootLayout;
    public View fakeStatusBar;
    public TextView headerText;
    public View fakeBottomBar;
    public ViewResultCode viewResult;
    public WifiManager wifiManager;
    /**
     * Read from the intent in setupViews: fromCreate picks the record's source text, and
     * fromHistory skips the history save.
     */
    public boolean fromCreate = false;
    public boolean fromHistory = false;
    public String wifiSsid;
    public String wifiPassword;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_result_code;
    }

    @Override
    public final void setupViews() {
        cancelLock = new LockHolder(0);
        ProcessorConfig processorConfig = new ProcessorConfig(29);
        ResultSource resultSource = new ResultSource(processorConfig);
        // The save flow gets its own fresh holder, separate from cancelLock.
        SaveFlow flow = new SaveFlow(26);
        flow.disposables = new LockHolder(0);
        flow.source = resultSource;
        this.saveFlow = flow;

        setupFakeStatusBar(fakeStatusBar);
        setupFakeNavigationBar(fakeBottomBar);
        // Required: its title and content are read straight away, so a missing extra throws
        // NullPointerException.
        codeModel = getIntent().getParcelableExtra("KEY_CODE_MODEL");
        fromCreate = getIntent().getBooleanExtra("KEY_FROM_CREATE", false);
        fromHistory = getIntent().getBooleanExtra("KEY_FROM_HISTORY", false);
        // A fresh random id on each open, so every visit from outside history adds a new record.
        String uuid = UUID.randomUUID().toString();
        String title = codeModel.getTitle();
        String content = codeModel.getContent();
        int format = codeModel.getFormat();
        // Uses a 24-hour clock and the default locale, so half past three in the afternoon starts
        // with "15:30, " followed by day-month-year.
        String now = new SimpleDateFormat("HH:mm, dd-MM-yyyy").format(new Date());
        // 1 for a scanned code and 2 for a freshly created one; below it becomes the record's
        // source text "SCAN" or "CREATE".
        int codeType = fromCreate ? 2 : 1;

        // Opening from history skips the save, so viewing an entry does not store it again.
        if (!fromHistory) {
            EmptyCompletableObserver sink = new EmptyCompletableObserver();
            String formatName = BarcodeUtils.getTypeName(format);
            String source;
            if (codeType != 1) {
                if (codeType != 2) {
                    throw null;
                }
                source = "CREATE";
            } else {
                source = "SCAN";
            }
            HistoryRecord record = new HistoryRecord();
            // A record that is a ManagedProxy is prepared before its fields are set.
            boolean isProxy = record instanceof ManagedProxy;
            if (isProxy) {
                ((ManagedProxy) record).prepare();
            }
            if (isProxy) {
                ((ManagedProxy) record).prepare();
            }
            record.id = uuid;
            record.title = title;
            record.format = formatName;
            record.date = now;
            record.source = source;
            record.favorite = false;
            record.content = content;
            RealmHolder saveAction = new RealmHolder(record);
            ViewHolderAdapter wrappedSource = new ViewHolderAdapter(saveAction, 24);
            ViewHolderAdapter saveSource = new ViewHolderAdapter(wrappedSource, 9);
            // Store the record on the io scheduler and report back on the main thread.
            Scheduler ioScheduler = Schedulers.io();
            RxChecks.checkNotNull(ioScheduler, "scheduler is null");
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            try {
                // mainObserver relays the outcome to sink on the main thread, and workObserver
                // subscribes saveSource and feeds mainObserver.
                RelayObserver mainObserver = new RelayObserver(sink, mainScheduler);
                try {
                    RelayObserver workObserver = new RelayObserver(mainObserver, saveSource);
                    // onSubscribe comes before scheduling, so downstream already holds the
                    // disposable by the time the io task can first emit.
                    mainObserver.onSubscribe(workObserver);
                    Disposable handle = ioScheduler.scheduleDirect(workObserver);
                    SequentialDisposable task = (SequentialDisposable) workObserver.task;
                    // Putting the scheduler handle into the observer's SequentialDisposable lets
                    // disposing the chain also cancel the pending io task.
                    DisposableHelper.replace(task, handle);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
            ((LockHolder) saveFlow.disposables).add(sink);
        }

        viewResult.showResult(codeModel);

        String resultContent = codeModel.getContent();

        // The overlay is made visible before the delayed task is started.
        setOverlayVisible(true);

        // Build the code image after a short delay and deliver it on the main thread.
        SaveFlow contentTask = new SaveFlow(this, resultContent, 24);
        SingleFromCallable callableSource = new SingleFromCallable(contentTask);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler delayScheduler = Schedulers.computation();
        RxChecks.checkNotNull(unit, "unit is null");
        RxChecks.checkNotNull(delayScheduler, "scheduler is null");
        // subscribeOn moves the subscription to an io thread, while the 500 ms timing runs on the
        // computation scheduler.
        Single delayedSource = new DelayedSource(callableSource, 500L, unit, delayScheduler).subscribeOn(Schedulers.io());
        Scheduler uiScheduler = AndroidSchedulers.mainThread();
        // MainThreadObserver hands the result to ResultConsumer on the main thread.
        ResultConsumer consumer = new ResultConsumer(this, 2);
        try {
            delayedSource.subscribe(new MainThreadObserver(consumer, uiScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }

        viewResult.setOnViewResultListener(new ConsentCallback(this));

        // Back and preview buttons share ResultClickAction and are told apart only by the tag 0 or
        // 1.
        backButton.setOnClickListener(new ResultClickAction(this, 0));
        gotoPreviewButton.setOnClickListener(new ResultClickAction(this, 1));
    }

    @Override
    public final void applyDarkTheme() {
        viewResult.areaResult.setBackgroundResource(R.drawable.bg_content_result_dark);
        viewResult.imgCopy.setImageResource(R.drawable.ic_copy_dark);
        viewResult.txtAreaBarcode.setTextColor(Color.WHITE);
        viewResult.txtContent.setTextColor(Color.WHITE);
        viewResult.txtUrlWeb.setTextColor(Color.WHITE);
        viewResult.txtPhoneContact.setTextColor(Color.WHITE);
        viewResult.txtEmailContact.setTextColor(Color.WHITE);
        viewResult.txtState.setTextColor(Color.WHITE);
        viewResult.txtCity.setTextColor(Color.WHITE);
        viewResult.txtCountry.setTextColor(Color.WHITE);
        viewResult.txtUrlContact.setTextColor(Color.WHITE);
        viewResult.txtNameContact.setTextColor(Color.WHITE);
        viewResult.txtCompanyContact.setTextColor(Color.WHITE);
        viewResult.txtStreet.setTextColor(Color.WHITE);
        viewResult.txtPass.setTextColor(Color.WHITE);
        viewResult.txtSsidWifi.setTextColor(Color.WHITE);
        viewResult.txtType.setTextColor(Color.WHITE);
        viewResult.txtHidden.setTextColor(Color.WHITE);
        viewResult.txtSms.setTextColor(Color.WHITE);
        viewResult.txtNumberPhoneSms.setTextColor(Color.WHITE);
        viewResult.txtEmail.setTextColor(Color.WHITE);
        viewResult.txtSubject.setTextColor(Color.WHITE);
        viewResult.txtTitleEvent.setTextColor(Color.WHITE);
        viewResult.txtStartEvent.setTextColor(Color.WHITE);
        viewResult.txtEndEvent.setTextColor(Color.WHITE);
        viewResult.txtBody.setTextColor(Color.WHITE);
        headerText.setTextColor(ContextCompat.getColor(this, R.color.colorDarkTitle));
        rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorMainBgDark));
        gotoPreviewButton.setImageResource(R.drawable.ic_share_dark);
        backButton.setImageResource(R.drawable.ic_back_dark);
    }

    @Override
    public final void bindViews() {
        fakeStatusBar = Objects.requireNonNull(findViewById(R.id.statusBarFake));
        viewResult = Objects.requireNonNull(findViewById(R.id.viewResult));
        backButton = Objects.requireNonNull(findViewById(R.id.imgBack));
        gotoPreviewButton = Objects.requireNonNull(findViewById(R.id.imgGotoPreview));
        shareOverlay = Objects.requireNonNull(findViewById(R.id.overlayShareBitmap));
        previewImage = Objects.requireNonNull(findViewById(R.id.imgPreviewCode));
        headerText = Objects.requireNonNull(findViewById(R.id.txtHeaderResult));
        rootLayout = Objects.requireNonNull(findViewById(R.id.rootResult));
        fakeBottomBar = Objects.requireNonNull(findViewById(R.id.viewFakeBottom));
    }

    public final void setOverlayVisible(boolean visible) {
        // GONE, so hiding also frees the overlay's layout space.
        shareOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Encodes content in the format of codeModel as a size by size matrix, renders it into
     * qrBitmap and passes the bitmap to onSuccess. Every Exception, including one thrown by
     * onSuccess itself, ends in onFailure.
     */
    public final void encodeBitmap(String content, int size, ResultCallback textCallback) {
        try {
            Hashtable hints = new Hashtable();
            // The character-set hint makes non-ASCII characters encode as UTF-8.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // The format comes from codeModel, so the image uses the same symbology as the code
            // being shown.
            BarcodeFormat codeFormat = FormatUtils.fromFormat(codeModel.getFormat());
            BitMatrix encode;
            try {
                QrEncoder qrEncoder = new QrEncoder(0);
                encode = qrEncoder.encode(
                        content,
                        codeFormat,
                        size,
                        size,
                        hints);
            } catch (WriterException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception from the encoder is wrapped as WriterException. The outer
                // catch then reports it like the rest.
                throw new WriterException(e);
            }

            // The bitmap's dimensions come from the matrix rather than from the requested size.
            int width = encode.getWidth();
            int height = encode.getHeight();
            // Row-major layout: with a width of 3, pixel (2, 1) lands at index 1 * 3 + 2 = 5.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and all others opaque white.
                    pixels[offset + x] = encode.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the rows in pixels are packed with no padding.
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            textCallback.onSuccess(qrBitmap);

        } catch (Exception e) {
            e.printStackTrace();
            textCallback.onFailure(e);
        }
    }

    /**
     * Runs the scanner over the generated code bitmap.
     */
    public final void detectCodes(ResultCallback callback) {
        // A scanner client is created on every call.
        CodeScanner mBarcodeScanner = RxChecks.getClient(new ScannerOptions(0));
        Bitmap bitmap = qrBitmap;
        long uptimeMillis = SystemClock.elapsedRealtime();
        BitmapImage inputImage = new BitmapImage(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        zzmu.zza(zzms.zzb("vision-common"), -1, 1, uptimeMillis, height, width, allocationByteCount, 0);

        // Detected results go to a SaveFlow that wraps callback, and failures go to
        // FailureListener.
        mBarcodeScanner.process(inputImage)
                .addOnSuccessListener(new SaveFlow(this, callback, 25))
                .addOnFailureListener(new FailureListener())
                .addOnCompleteListener(new QrEncoder(4));
    }

    /**
     * Writes qrBitmap as a JPEG into the QRCODE folder of the app's external files directory and
     * passes the path to onSuccess. If the file cannot be opened, the callback gets an empty
     * string, and any other IOException leaves the method without calling the callback.
     */
    public final void saveBitmap(ResultCallback callback) throws IOException {
        String s;
        try {
            // Named by the current time in milliseconds, so 12345 gives .../QRCODE/12345.jpg.
            s = getExternalFilesDir("QRCODE").getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            FileOutputStream fileOutputStream = new FileOutputStream(s);
            // Quality 100 is the highest JPEG quality setting.
            qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            s = "";
        }
        callback.onSuccess(s);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Release the pending tasks without marking the holder as disposed.
        // The unlocked check skips the lock once the holder is disposed. The check is repeated
        // inside the lock because another thread may dispose it in between.
        if (!cancelLock.disposed) {
            ResourceSet resources;
            synchronized (cancelLock) {
                if (cancelLock.disposed) {
                    return;
                }
                resources = (ResourceSet) cancelLock.resources;
                cancelLock.resources = null;
            }
            // Disposal runs after leaving the lock, on the resources taken out under it, so a
            // later onStop finds nothing left to release.
            LockHolder.disposeAll(resources);
        }
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

}

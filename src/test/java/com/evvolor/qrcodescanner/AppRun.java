/*
 * Drives one scripted session. On each of at most 40 steps, start launches the next activity the
 * app started, answers an implicit intent, or performs the next tap, then advances the main looper
 * and dumps the screen. answer, find, findText, dump and collect serve that loop. The state they
 * share is the output directory and the shot counter, which numbers dumps in the order they are
 * taken.
 */
package com.evvolor.qrcodescanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): Robolectric has created QrcodeApplication from the manifest and run its
 * onCreate; this launches the launcher activity as the system does, lets time pass, and follows every
 * activity the app starts, back to the one below when one finishes. A person's taps come from -Dapp.taps
 * (comma separated: a view id name, or text:Label for the view showing that text; a list row is tapped
 * as a list item; system:allow or system:pick:FILE answers what the app asked the system for; camera:away
 * points the camera away from the picture). Each
 * screen reached leaves target/run/NN-Name.txt (its
 * visible texts) and, where the machine draws real pixels (-Dstart.args=-Drobolectric.graphicsMode=NATIVE), NN-Name.png.
 * Not part of the test run (excluded in the pom).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a common phone's screen
public class AppRun {
    /**
     * All output goes under this directory, relative to the working directory.
     */
    private final File out = new File("target/run");
    /**
     * Each dump takes the next number, so the files sort in the order the screens were seen.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // Old files are deleted so that a shorter run leaves no stale screens behind.
        for (File old : out.listFiles()) old.delete();
        Deque<String> taps = new ArrayDeque<>();
        String given = System.getProperty("app.taps", "");
        // An empty property adds no taps; otherwise each comma-separated token becomes one tap, in
        // order, so "a,text:OK" gives two taps.
        if (!given.isEmpty()) taps.addAll(Arrays.asList(given.split(",")));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // permissions the person has granted (-Dapp.grant=CAMERA,...), and the start-up provider the
        // system creates from the manifest (Robolectric does not install it by itself)
        for (String p : System.getProperty("app.grant", "").split(",")) {
            // Each name gets the platform prefix, so CAMERA becomes android.permission.CAMERA;
            // empty entries from stray commas are skipped.
            if (!p.isEmpty()) app.grantPermissions("android.permission." + p);
        }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        // Starting from the launcher intent makes the first step open the same activity the home
        // screen would.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = null;
        Deque<org.robolectric.android.controller.ActivityController<? extends Activity>> back = new ArrayDeque<>();
        // The loop stops after 40 steps, or as soon as there is neither an intent to follow nor a
        // tap left.
        for (int step = 0; step < 40 && (intent != null || !taps.isEmpty()); step++) {
            // An intent with no component is implicit and meant for the system or another app. It
            // is answered only when the next tap is a system: entry, and is dropped otherwise.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("AppRun: the app asks the system for " + intent);
                // substring(7) drops the system: prefix, leaving allow or pick:FILE.
                if (current != null && taps.peek() != null && taps.peek().startsWith("system:")) answer(current, intent, taps.poll().substring(7));
                intent = null;
            } else if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // The previous activity is paused and stopped only if it stays on the back stack;
                // one that is finishing is left for the unwinding below.
                if (!back.isEmpty() && !current.isFinishing()) back.peek().pause().stop();
                // setup creates, starts, resumes and shows the activity, as the system would for a
                // new screen.
                back.push(Robolectric.buildActivity(cls, intent).setup());
                current = back.peek().get();
            } else if (taps.peek().equals("camera:away")) {
                System.clearProperty("camera.picture"); // the person points the camera away from the code
                System.out.println("AppRun: " + taps.poll());
                // continue skips idling and dumping, so this token uses up a step without
                // producing a screen file.
                continue;
            } else if (current != null) {
                String tap = taps.poll();
                android.app.Dialog shown = ShadowDialog.getLatestDialog();
                // A showing dialog is searched first, so a label present in both the dialog and
                // the activity is tapped in the dialog.
                View v = shown != null && shown.isShowing() ? find(shown.getWindow().getDecorView(), tap) : null;
                if (v == null) v = find(current.getWindow().getDecorView(), tap);
                System.out.println("AppRun: tap " + tap + (v == null ? " (not on screen)" : ""));
                // A row is clicked through performItemClick, so the list's item listener fires as
                // it would for a real tap.
                if (v != null && v.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                    list.performItemClick(v, list.getPositionForView(v), 0);
                } else if (v != null) v.performClick();
            }
            // idleFor moves the looper's clock 12 seconds forward and runs delayed posts, such as
            // splash timeouts, that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
            Thread.sleep(1000); // the app's background threads (Rx io/computation, analysis) run in real time
            // This second idle runs what background threads posted back to the main thread during
            // the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            dump(current);
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dump(dialog.getWindow().getDecorView(), "Dialog");
            // getNextStartedActivity takes the oldest intent the app has started, or returns null
            // when there is none.
            intent = app.getNextStartedActivity();
            // When nothing new was started and the current activity is finishing, the top is
            // destroyed and the one below restarted; this repeats while lower activities are
            // finishing too, and the bottom one is never popped.
            while (intent == null && current != null && current.isFinishing() && back.size() > 1) {
                back.pop().pause().stop().destroy();
                // A finishing activity below is not resumed; the loop pops it next, because
                // current still counts as finishing.
                if (back.peek().get().isFinishing()) continue;
                current = back.peek().restart().start().resume().get();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(1000);
                shadowOf(Looper.getMainLooper()).idle();
                dump(current);
            }
        }
    }

    /** A person's answer on a system screen: allow (the permissions asked for) or pick:FILE (the file chosen). */
    private void answer(Activity a, Intent asked, String answer) {
        System.out.println("AppRun: answer " + answer);
        Intent result = new Intent();
        if (answer.equals("allow")) {
            // The permission names come from the request intent's extra, and all of them are
            // granted.
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(a.getApplication()).grantPermissions(names);
            // The result array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
            // name.
            result.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        } else if (answer.startsWith("pick:")) {
            // substring(5) drops pick:, so pick:/tmp/a.png returns a file Uri for /tmp/a.png.
            result.setData(Uri.fromFile(new File(answer.substring(5))));
        }
        // The result reaches the requesting activity as RESULT_OK, as if the system screen had
        // returned.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, result);
    }

    private View find(View root, String tap) {
        if (tap.startsWith("text:")) return findText(root, tap.substring(5));
        // The id name is resolved in the app's package; an unknown name gives 0 and therefore no
        // view.
        int id = root.getResources().getIdentifier(tap, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private View findText(View v, String text) {
        // Only a shown TextView whose text has exactly the same characters matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (!c.isClickable() && c.getParent() instanceof View && !(c.getParent() instanceof android.widget.AdapterView)) c = (View) c.getParent();
            return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void dump(Activity a) throws Exception {
        if (a != null) dump(a.getWindow().getDecorView(), a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : ""));
    }

    private void dump(View decor, String title) throws Exception {
        // The regex cuts everything from the first space, so a title "ScanActivity (finishing)" on
        // the fourth dump gives the file name 03-ScanActivity.
        String name = String.format(Locale.ROOT, "%02d-%s", shot++, title.replaceAll(" .*", ""));
        StringBuilder texts = new StringBuilder();
        collect(decor, texts);
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            w.print(texts);
        }
        // shot - 1 repeats the number just used, this time with the full title.
        System.out.println("AppRun: " + String.format(Locale.ROOT, "%02d-%s", shot - 1, title) + "\n" + texts);
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            // Width and height are at least 1 because createBitmap rejects zero, which a view that
            // has not been laid out reports.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            try (FileOutputStream fos = new FileOutputStream(new File(out, name + ".png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        }
    }

    private void collect(View v, StringBuilder sb) {
        // isShown also checks ancestors, so a hidden view is skipped together with its whole
        // subtree.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Each text goes on its own line, indented by two spaces, in depth-first order.
            sb.append("  ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}

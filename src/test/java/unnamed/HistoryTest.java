/*
 * Saves HistoryRecord rows through the same write chain ResultCodeActivity uses, then reads them
 * back through the Realm mediator's findHistory and through MainActivity's history tab. The tests
 * cover per-source tabs listed newest first and a search dialog that filters both tabs. They also
 * check that reopening a row passes KEY_FROM_HISTORY, so the result screen saves nothing again.
 * The store rules tested are replace by id, case-insensitive search over title or content with %
 * and _ taken literally, and rollback of a failed write.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Every record gets the same date, so rows differ only by the other fields.
     */
    private static HistoryRecord record(String id, String source, String title, String format, String content) {
        HistoryRecord r = new HistoryRecord();
        r.id = id;
        r.source = source;
        r.title = title;
        r.format = format;
        r.date = "10:00, 01-01-2025";
        r.content = content;
        return r;
    }

    /** A store write the way ResultCodeActivity makes it, run on this thread. */
    private static TestObserver<Void> write(Object item) {
        // The observer is handed the work object through onSubscribe and run() is then called
        // directly, so the write finishes on this thread and the observer already holds completion
        // or an error when it is returned.
        TestObserver<Void> done = new TestObserver<>();
        RelayObserver work = new RelayObserver(done, new ViewHolderAdapter(new ViewHolderAdapter(new RealmHolder(item), 24), 9));
        done.onSubscribe(work);
        work.run();
        return done;
    }

    private static void save(String id, String source, String title, String format, String content) {
        // Fails the test if the write ended in an error.
        write(record(id, source, title, format, content)).assertComplete();
    }

    /**
     * Returns ids in the order the store lists them, which the tests expect to be newest first.
     */
    private static List<String> ids(String source, String query) {
        Realm realm = Realm.getDefaultInstance();
        List<String> ids = new ArrayList<>();
        try {
            for (HistoryRecord r : realm.configuration.mediator.findHistory(realm, source, query)) ids.add(r.id);
        } finally {
            realm.close();
        }
        return ids;
    }

    @Before
    public void languageChosen() {
        // The settings provider is made once per process (QrcodeApplication); this test's
        // application stands for that process. The language step has run, as before any visit of Main.
        Context app = RuntimeEnvironment.getApplication();
        SettingsProvider.instance.mContext = app;
        SettingsProvider.mPrefs = app.getSharedPreferences("KEY_SHARE_APP", 0);
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("KEY_POSITION", 0).commit();
    }

    private static MainActivity openMain() {
        // Clicking the history item and idling attaches HistoryFragment with its lists loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.linearItemHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row from the adapter rather than reading a laid-out child, so it works
        // without measuring the list.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void historyTabListsSavedCodesAndReopensOneWithoutSavingAgain() {
        save("1", "SCAN", "URL", "URL", "https://one.example");
        save("2", "CREATE", "Text", "TEXT", "made here");
        save("3", "SCAN", "URL", "URL", "https://two.example");
        MainActivity main = openMain();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        // One tab per source, SCAN and CREATE.
        assertEquals(2, history.tabLayout.getTabCount());
        ListView scans = ((HistoryFirstTabFragment) history.fragments.get(0)).listView;
        assertEquals(2, scans.getAdapter().getCount());
        // Record 3 was saved last and comes first in the list.
        assertEquals("https://two.example", rowText(scans, 0, R.id.txtHistoryContent));
        assertEquals("10:00, 01-01-2025", rowText(scans, 1, R.id.txtHistoryDate));

        history.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView creates = ((HistoryFirstTabFragment) history.fragments.get(1)).listView;
        assertEquals(1, creates.getAdapter().getCount());
        assertEquals("made here", rowText(creates, 0, R.id.txtHistoryContent));

        history.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The click opens the result screen with the row's record as a UrlResult in
        // KEY_CODE_MODEL.
        scans.performItemClick(scans.getAdapter().getView(0, null, scans), 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertTrue(opened.getBooleanExtra("KEY_FROM_HISTORY", false));
        ScanItem model = opened.getParcelableExtra("KEY_CODE_MODEL");
        assertTrue(model instanceof UrlResult);
        assertEquals("https://two.example", model.getContent());

        ResultCodeActivity result = Robolectric.buildActivity(ResultCodeActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was handed to the history save.
        assertNull(((LockHolder) result.saveFlow.disposables).resources);
        // Still two SCAN records, so reopening added no duplicate.
        assertEquals(2, ids("SCAN", "").size());
    }

    @Test
    public void searchIconFiltersBothTabs() {
        save("1", "SCAN", "URL", "URL", "https://one.example");
        save("2", "CREATE", "Text", "TEXT", "one more");
        save("3", "SCAN", "Text", "TEXT", "two");
        MainActivity main = openMain();
        HistoryFragment history = (HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        ListView scans = ((HistoryFirstTabFragment) history.fragments.get(0)).listView;
        ListView creates = ((HistoryFirstTabFragment) history.fragments.get(1)).listView;

        search(history, " ONE ");
        assertEquals(1, scans.getAdapter().getCount());
        assertEquals("https://one.example", rowText(scans, 0, R.id.txtHistoryContent));
        assertEquals(1, creates.getAdapter().getCount());

        // "two" matches only the scan row; the empty creates list shows its empty view.
        search(history, "two");
        assertEquals(1, scans.getAdapter().getCount());
        assertEquals(0, creates.getAdapter().getCount());
        assertEquals(View.VISIBLE, creates.getEmptyView().getVisibility());

        // An empty search brings back every record.
        search(history, "");
        assertEquals(2, scans.getAdapter().getCount());
    }

    private static void search(HistoryFragment history, String text) {
        history.searchIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog opened by the search icon is the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets both lists reload before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and returns the first EditText found, or null when the tree has none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void storeUpdatesByIdListsPerSourceNewestFirstAndMatchesTextLiterally() {
        save("a", "SCAN", "URL", "URL", "https://one.example");
        save("b", "CREATE", "Text", "TEXT", "100% sure");
        save("c", "SCAN", "Text", "TEXT", "second_one");
        // Newest first within a source: c was saved after a.
        assertEquals(List.of("c", "a"), ids("SCAN", ""));
        assertEquals(List.of("b"), ids("CREATE", ""));

        // Saving the same id again replaces record a, so SCAN still has two rows and the old
        // content no longer matches.
        save("a", "SCAN", "URL", "URL", "https://uno.example");
        assertEquals(2, ids("SCAN", "").size());
        assertEquals(List.of("a"), ids("SCAN", "UNO"));
        assertEquals(List.of(), ids("SCAN", "one.example"));
        // Title or content, ignoring case; % and _ are plain characters.
        assertEquals(List.of("c"), ids("SCAN", "text"));
        // "%" matches "100% sure" literally instead of acting as a wildcard.
        assertEquals(List.of("b"), ids("CREATE", "%"));
        assertEquals(List.of(), ids("CREATE", "_"));
        // "_" is literal as well: it matches nothing among the creates, while "d_o" matches
        // "second_one".
        assertEquals(List.of("c"), ids("SCAN", "d_o"));
    }

    @Test
    public void failedWriteIsCancelledAndCommittedRecordsOutliveTheOpenDatabase() {
        // A write that fails inside the transaction is reported once as a RealmException and
        // rolled back; the store stays usable.
        write("not a record").assertError(RealmException.class);
        Realm realm = Realm.getDefaultInstance();
        // The failed write left no transaction open.
        assertFalse(realm.sharedRealm.isInTransaction());
        try {
            // Writing outside a transaction throws IllegalStateException.
            new ViewHolderAdapter(new RealmHolder(record("x", "SCAN", "Text", "TEXT", "x")), 24).writeRealmObject(realm);
            fail("written outside a transaction");
        } catch (IllegalStateException expected) {
        }
        // A write inside a transaction that is then cancelled leaves nothing behind, as the empty
        // list below shows.
        realm.sharedRealm.beginTransaction();
        new ViewHolderAdapter(new RealmHolder(record("x", "SCAN", "Text", "TEXT", "x")), 24).writeRealmObject(realm);
        realm.sharedRealm.cancelTransaction();
        realm.close();
        assertEquals(List.of(), ids("SCAN", ""));

        save("y", "SCAN", "Text", "TEXT", "kept");
        // A restart: the application starts the store again and it reads the database file anew.
        Realm.init(RuntimeEnvironment.getApplication());
        // The committed record y is read back from the store after it is initialised again.
        assertEquals(List.of("y"), ids("SCAN", ""));
    }
}

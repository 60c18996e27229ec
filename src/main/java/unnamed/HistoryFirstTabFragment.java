/*
 * Lists the history records of one source from the Realm store in a ListView backed by a
 * SimpleAdapter, filtered by a search query. The list reloads on every resume, and on each search
 * once the view exists. records keeps the same order as the rows, so a tapped position finds its
 * record. Subclasses change source to list another kind of record.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * First History tab: the scanned codes in the store, newest first, with title, content and date.
 * Tapping one reopens it on the Result screen.
 */
public class HistoryFirstTabFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Passed to the store lookup; HistorySecondTabFragment replaces it before any view exists.
     */
    public String source = "SCAN";
    public String query = "";
    public ListView listView;
    /**
     * Must stay in step with the adapter's rows, because onItemClick indexes it by list position.
     */
    public ArrayList<HistoryRecord> records = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history_tab, container, false);
        listView = root.findViewById(R.id.listHistory);
        listView.setEmptyView(root.findViewById(R.id.txtHistoryEmpty));
        listView.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records saved while another screen was in front show up on return.
        reload();
    }

    /**
     * Keeps only records whose title or content contains query; "" shows all.
     */
    public void search(String query) {
        this.query = query;
        // Before onCreateView there is no list yet, so only the query is kept and onResume applies
        // it later.
        if (listView != null) {
            reload();
        }
    }

    public void reload() {
        Realm realm = Realm.getDefaultInstance();
        try {
            records = realm.configuration.mediator.findHistory(realm, source, query);
        } finally {
            realm.close();
        }
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (HistoryRecord record : records) {
            // These keys match the from array below, which maps each one to its text view.
            HashMap<String, String> row = new HashMap<>();
            row.put("title", record.title);
            row.put("content", record.content);
            row.put("date", record.date);
            rows.add(row);
        }
        listView.setAdapter(new SimpleAdapter(requireContext(), rows, R.layout.item_history,
                new String[]{"title", "content", "date"},
                new int[]{R.id.txtHistoryTitle, R.id.txtHistoryContent, R.id.txtHistoryDate}));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is valid for records because the rows and records come from the same
        // reload.
        HistoryRecord record = records.get(position);
        int codeType = BarcodeUtils.typeFromName(record.format);
        HistoryCode historyCode = new HistoryCode(CodeMetaType.fromTypeCode(codeType), codeType, record.content);
        ((MainActivity) requireActivity()).openHistoryResult(historyCode);
    }
}

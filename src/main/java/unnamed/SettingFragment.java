/*
 * Settings screen: binds its views, fills a SettingAdapter from the stored AppSettings, switches
 * colors between dark and light themes, and routes taps on setting items to the matching action.
 * bindViews must run before onInitialize, which uses the bound views. onInitialize must run before
 * either theme method or a tap, because those use the adapter it creates. The fragment registers
 * itself as listener on the adapter and on the option picker, so their callbacks come back to this
 * fragment.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;

import java.util.ArrayList;
import java.util.Objects;

public class SettingFragment extends BaseFragment {




    public ResultSource resultSource;
    public AppSettings settings;

    @Override
    public final int getPageType() {
        return 2;
    }



    public SettingAdapter adapter;
    public RecyclerView recyclerView;
    public TextView textView;
    public LinearLayout linearLayout;
    public View view;

    @Override
    public final void onInitialize() {

        resultSource = new ResultSource();
        // Sizes the placeholder view to the status bar height held by the base class, then
        // requests layout so the new height takes effect.
        view.getLayoutParams().height = this.statusBarHeight;
        view.requestLayout();
        // Goes through the shared SettingsProvider.instance, which must already exist with its
        // preferences and context set.
        settings = SettingsProvider.instance.loadSettings();
        Context context = requireContext();
        // The adapter starts with an empty list and light colors. Its view-type values and
        // listener are set before it is attached, so the first bind already sees them.
        SettingAdapter adapter = new SettingAdapter();
        adapter.darkMode = false;
        adapter.switchViewType = 1;
        adapter.descriptionViewType = 2;
        adapter.valueViewType = 3;
        adapter.items = new ArrayList<>();
        adapter.listener = this;
        adapter.context = context;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // current is the same adapter just stored. Its list is replaced with the items built from
        // settings, and a full refresh redraws every row.
        SettingAdapter current = this.adapter;
        current.items = settings.toItemList(getActivity());
        current.notifyDataSetChanged();
    }



    @Override
    public final void bindViews(View view) {

        // requireNonNull makes a missing view id fail here, at bind time, instead of at first use.
        this.view = Objects.requireNonNull(view.findViewById(R.id.statusBarFake));
        this.recyclerView = Objects.requireNonNull((RecyclerView) view.findViewById(R.id.rcvSetting));
        this.textView = Objects.requireNonNull((TextView) view.findViewById(R.id.txtHeaderSetting));
        this.linearLayout = Objects.requireNonNull((LinearLayout) view.findViewById(R.id.rootSetting));
    }

    @Override
    public final int getLayoutId() {

        return R.layout.fragment_setting;
    }

    @Override
    public final void applyDarkTheme() {

        // The flag is set before the refresh, so every rebound row reads the dark value.
        adapter.darkMode = true;
        adapter.notifyDataSetChanged();

        this.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDarkTitle));
        this.linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSubBgDark));
    }

    @Override
    public final void applyLightTheme() {
        adapter.darkMode = false;
        adapter.notifyDataSetChanged();

        this.linearLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorSubBg));

        this.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTitle));
    }

    /**
     * Dispatches on the runtime type of the tapped item. An item matching none of the checked
     * types falls through with no action.
     */
    public final void onSettingClicked(MenuItem item) {

        // Settings are reloaded on every tap, but only the search-engine branch uses this flag, to
        // match the picker's theme.
        boolean darkMode = SettingsProvider.instance.loadSettings().darkMode.enabled;
        if (item instanceof RateUsMenuItem) {
            String packageName = getActivity().getPackageName();
            // Opens this app's store listing through the market scheme, built from the package
            // name.
            Uri marketUri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app handles the market scheme, the same listing is opened over http.
                // This is a new intent, so it carries none of the flags set above.
                Uri httpUri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
                intent = new Intent(Intent.ACTION_VIEW, httpUri);
                startActivity(intent);
            }
        } else if (item instanceof FeedbackMenuItem) {
            FragmentActivity activity = requireActivity();
            int primaryColor = ContextCompat.getColor(activity, R.color.colorPrimary);
            RatingModel model = new RatingModel(primaryColor);

            // AppState is created here if nothing has created it yet, so night mode can be read
            // for the dialog.
            if (AppState.instance == null)
                AppState.instance = new AppState(11);
            boolean nightMode = AppState.instance.isNightMode();
            RatingDialogArgs args = new RatingDialogArgs(activity, model, nightMode);
            args.cancelable = true;
            RatingDialog dialog = new RatingDialog(activity, args);
            dialog.show();
        }
        else if (item instanceof PrivacyMenuItem) {
            String url = "https://policy.example/privacy";
            Uri privacy_link = Uri.parse(url);
            Intent privacy_intent = new Intent(Intent.ACTION_VIEW, privacy_link);
            startActivity(privacy_intent);
        }else if (item instanceof SearchEngineMenuItem) {
            String searchEngine = ((SearchEngineMenuItem) item).value;
            OptionPickerDialog sheet = new OptionPickerDialog();
            // The picker opens with the current engine preselected, takes the screen's dark flag,
            // and reports back to this fragment.
            sheet.mode = 1;
            sheet.selectedValue = searchEngine;
            sheet.listener = this;
            sheet.darkMode = darkMode;
            sheet.show(getChildFragmentManager(), "");
        }
        else if (item instanceof LanguageMenuItem) {
            FragmentActivity activity = getActivity();
            Intent languageIntent = new Intent(activity,  LanguageActivity.class);
            startActivity(languageIntent);
        }
    }
}

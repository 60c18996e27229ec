/*
 * onCreate fixes the order every screen runs in: edge-to-edge window, content view, then
 * bindViews, setupViews and one theme hook, so views are bound before they are set up or coloured.
 * The bar-height helpers read framework dimens at run time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

/**
 * Base of Main, Create detail and Result: sets the layout, binds the views, sets them up, then
 * runs the dark or the light hook as the dark-mode setting says. The window draws behind the
 * system bars; the screens size their fake bar views with the helpers below.
 */
public abstract class BaseViewActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void setupViews();

    public abstract void applyDarkTheme();

    /**
     * Only Main recolours for the light setting.
     */
    public void applyLightTheme() {
    }

    /**
     * The screens run in the language saved under KEY_LANG, as the splash and language screens do.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // The wrapped context decides the resources, and so the strings, that every later
        // getString returns.
        super.attachBaseContext(PreferencesHolder.applyLanguage(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn under the transparent status bar, which is why the screens pad with
        // fake bar views.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(getLayoutId());
        bindViews();
        setupViews();
        // The setting is read once here; a later change takes effect only when the activity is
        // created again.
        if (isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    public final void setupFakeStatusBar(View view) {
        // The view must already have layout params, as a view inflated inside a parent does, or
        // this line throws NullPointerException.
        view.getLayoutParams().height = systemBarHeight(this, "status_bar_height");
        view.requestLayout();
    }

    public final void setupFakeNavigationBar(View view) {
        view.getLayoutParams().height = systemBarHeight(this, "navigation_bar_height");
        view.requestLayout();
    }

    public static boolean isDarkMode() {
        return SettingsProvider.instance.loadSettings().darkMode.enabled;
    }

    /**
     * Height in pixels of a system bar, by the framework's dimen name; 0 when there is none.
     */
    public static int systemBarHeight(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}

/*
 * Hosts the icon browser: a ViewPager filled by an IconSectionPagerAdapter built from g() and C,
 * plus a themed search field in the options menu. onCreateView finds the pager and shows the
 * spinner, then onActivityCreated sets the adapter and hides the spinner again. onResume rebuilds
 * the adapter once each time the static IconsOptions.enabled flag is set, then clears the flag.
 * onPrepareOptionsMenu inflates icon_menu and restyles the platform SearchView, using view ids
 * looked up by name and reflection on its text field class, with icons chosen from the stored
 * theme position. onPause invalidates the menu and hides the keyboard.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.app.SearchManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.fragment.adapters.IconSectionPagerAdapter;
import braroza.ultimate.android.l.theme.fragment.icons.IconsOptions;
import braroza.ultimate.android.theme.util.AppThemes;

import com.google.analytics.tracking.android.MapBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IconsFragment extends Fragment {
    public IconSectionPagerAdapter adapter;
    public ListView grid;
    public TextView text;
    private final String tag;
    public ViewPager pager;
    public ProgressBar progress;

    public IconsFragment() {
        tag = "IconsFrag";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, the options menu callbacks, including onPrepareOptionsMenu, are not
        // delivered to this fragment.
        setHasOptionsMenu(true);
        // The instance survives configuration changes; onCreateView still runs again on the new
        // activity and reassigns the view fields.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater ltf, ViewGroup vg, Bundle bundle) {
        View view = ltf.inflate(braroza.ultimate.android.l.theme.R.layout.fragment_icons, vg, false);
        if (view != null) {
            pager = (ViewPager) view.findViewById(braroza.ultimate.android.l.theme.R.id.pager);
            progress = (ProgressBar) C.findViewById(braroza.ultimate.android.l.theme.R.id.base_progressSpinner);
            // onActivityCreated hides it once the pager has its adapter.
            progress.setVisibility(View.VISIBLE);
            grid = (ListView) view.findViewById(braroza.ultimate.android.l.theme.R.id.grid);
            text = (TextView) view.findViewById(braroza.ultimate.android.l.theme.R.id.text);
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // report this screen to analytics
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (IconsOptions.enabled) {
            // A new adapter replaces the one set in onActivityCreated, so the pages are recreated,
            // and the pager is found again through C.
            adapter = new IconSectionPagerAdapter(g(), C);
            pager = (ViewPager) C.findViewById(braroza.ultimate.android.l.theme.R.id.pager);
            pager.setAdapter(adapter);
            // Clearing the flag makes this a one-time rebuild for each time the flag is set.
            IconsOptions.enabled = false;
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // pager was assigned in onCreateView, which runs before this callback.
        adapter = new IconSectionPagerAdapter(g(), C);
        pager.setAdapter(adapter);
        progress.setVisibility(View.GONE);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        Drawable search_icon;
        SearchManager mSearchManager;
        MenuItem item;
        SearchView mSearchView;
        EditText theTextArea;

        search_icon = null;
        C.getMenuInflater().inflate(braroza.ultimate.android.l.theme.R.menu.icon_menu, menu);

        item = menu.findItem(braroza.ultimate.android.l.theme.R.id.search);
        // "search" is the value of Context.SEARCH_SERVICE.
        mSearchManager = (SearchManager) C.getSystemService("search");
        if (item != null) {
            // The search item's action view is a SearchView; when the item is absent, mSearchView
            // stays null.
            mSearchView = (SearchView) item.getActionView();
        } else {
            mSearchView = null;
        }
        if (mSearchView != null) {
            // Links the search field to the searchable configuration of C's component.
            mSearchView.setSearchableInfo(mSearchManager.getSearchableInfo(C.getComponentName()));
        }

        // A full "package:type/name" string lets getIdentifier run with null type and package;
        // these calls resolve the platform's own SearchView child ids.
        theTextArea = (EditText) mSearchView.findViewById(getResources().getIdentifier("android:id/search_src_text", null, null));
        ImageView closeButton = (ImageView) mSearchView.findViewById(getResources().getIdentifier("android:id/search_close_btn", null, null));
        View v = mSearchView.findViewById(getResources().getIdentifier("android:id/search_src_text", null, null));

        // SearchAutoComplete is a nested class that is not public in the SDK, so it is reached by
        // name; if the lookup fails, the class stays null.
        Class mSearchViewAutoCompleteClass = null;
        try {
            mSearchViewAutoCompleteClass = Class.forName("android.widget.SearchView$SearchAutoComplete");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The three leading spaces matter: the ImageSpan below replaces the character at index 1,
        // leaving one space on each side of the icon before the search string.
        SpannableStringBuilder stopHint = new SpannableStringBuilder("   ");
        stopHint.append(getString(braroza.ultimate.android.l.theme.R.string.search));

        // The typed text and the hint both take the color returned by AppThemes.getThemeColor(C).
        theTextArea.setTextColor(AppThemes.getThemeColor(C));
        theTextArea.setHintTextColor(AppThemes.getThemeColor(C));

        // Reloads the stored position and writes it to the static AppThemes.themePosition; only
        // position 2 gets the light done icon, and every other value gets the dark one.
        switch (AppThemes.themePosition = AppThemes.loadThemePosition(C)) {
            case 0:
                closeButton.setImageResource(braroza.ultimate.android.l.theme.R.drawable.app_ic_cab_done_holo_dark);
                break;
            case 1:
                closeButton.setImageResource(braroza.ultimate.android.l.theme.R.drawable.app_ic_cab_done_holo_dark);
                break;
            case 2:
                closeButton.setImageResource(braroza.ultimate.android.l.theme.R.drawable.app_ic_cab_done_holo_light);
                break;
            case 3:
                closeButton.setImageResource(braroza.ultimate.android.l.theme.R.drawable.app_ic_cab_done_holo_dark);
                break;
            default:
                closeButton.setImageResource(braroza.ultimate.android.l.theme.R.drawable.app_ic_cab_done_holo_dark);
                break;

        }
        Resources res = getResources();
        // The position is loaded again here. Positions 0 and 1 use the solid icon, 3 the dark one,
        // and 2 or any other value the light one.
        switch (AppThemes.themePosition = AppThemes.loadThemePosition(C)) {
            case 0:
                search_icon = res.getDrawable(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_search_holo_solid);
                break;
            case 1:
                search_icon = res.getDrawable(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_search_holo_solid);
                break;
            case 2:
                search_icon = res.getDrawable(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_search_holo_light);
                break;
            case 3:
                search_icon = res.getDrawable(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_search_holo_dark);
                break;
            default:
                search_icon = res.getDrawable(braroza.ultimate.android.l.theme.R.drawable.app_ic_menu_search_holo_light);
                break;
        }
        Drawable d = search_icon;
        // place the search icon inside the hint, sized to the text
        try {
            // getTextSize and setHint are called reflectively on v, the same search_src_text view
            // that is held as theTextArea.
            Method textSize = mSearchViewAutoCompleteClass.getMethod("getTextSize");
            float rawSize = (Float) textSize.invoke(v);
            // The icon is a square a quarter larger than the text size; a 32-pixel text size gives
            // 40 by 40 bounds, and the int cast drops any fraction.
            int size = (int) (rawSize * 1.25);
            d.setBounds(0, 0, size, size);

            // The span covers only index 1, so the icon draws in place of the second space.
            stopHint.setSpan(new ImageSpan(d), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Method setHint = mSearchViewAutoCompleteClass.getMethod("setHint", CharSequence.class);
            setHint.invoke(v, stopHint);
        } catch (NoSuchMethodException e) {
            // Reflection failures are only printed, so the hint is left without the icon.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The menu is rebuilt, so onPrepareOptionsMenu recreates and restyles the search field next time.
        C.invalidateOptionsMenu();
        ((InputMethodManager) C.getSystemService("input_method")).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}

/*
 * Robolectric tests of the frequency browsing flow: the main screen opens the country list, a
 * country opens a three-tab details screen (channels, categories, favourites), and the toolbar
 * opens a search screen. The "Data" extra tells the search screen which list to filter. The
 * screens share static state: SessionData.instance holds the loaded channels, category names and
 * favourites, and CategoriesFragment keeps its recyclers, a showingChannels flag and
 * channel_filter in static fields. @Before clears all of it. The helpers lay out a RecyclerView
 * fully so its rows can be read, and poll with main-looper idling until background loads and Room
 * writes have landed.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;
import java.util.function.BooleanSupplier;

import app.ads.SessionData;
import app.ui.fragments.CategoriesFragment;
import app.ui.fragments.ChannelsFragment;
import models.PointerRecord;
import records.SatelliteRecord;

@RunWith(RobolectricTestRunner.class)
public class FrequenciesTest {

    @Before
    public void reset() throws InterruptedException {
        // A favourites load left running by an earlier test would write SessionData late, so the
        // workers are let go idle (parked in getTask) first.
        for (int tries = 0; tries < 500 && Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey().getName().startsWith("pool-")
                && Arrays.stream(t.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask"))); tries++) Thread.sleep(10);
        // Clears the shared static state, so each test builds its own session and the categories
        // tab starts on its grid.
        SessionData.instance = null;
        CategoriesFragment.showingChannels = false;
        CategoriesFragment.channel_filter.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        int tries = 0;
        // Polls every 10 ms for up to 200 tries, about 2 s, idling the main looper between tries
        // so posted results land; the final assert fails the test on timeout.
        while (!done.getAsBoolean() && tries++ < 200) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView rv, int i) {
        // Lays out into a 1000×100000 box so every row gets a view holder;
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 100000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Reads each adapter position in order, so the list mirrors display order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(rv, i, id));
        return out;
    }

    private static Intent started(Activity a) throws InterruptedException {
        // Waits until some activity start is recorded, then takes it off the queue.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent search(SatellitesDetailsActivity a) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // Triggers the toolbar's search item and checks that it started SearchActivity.
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void tab(Activity a, int n) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(n);
        // Drains the main looper so the work that follows the page change runs before the test
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SatellitesDetailsActivity details(Intent i) {
        // A null intent is allowed, for tests that fill SessionData themselves instead of loading
        // a country.
        SatellitesDetailsActivity a = Robolectric.buildActivity(SatellitesDetailsActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Waits for the Room writes the rows' favourite buttons queued on the adapter's executor. */
    private static void storesDone(RecyclerView rv) throws Exception {
        // Reads the adapter's private executor by reflection and waits up to 10 s for an empty
        // task on it.
        java.lang.reflect.Field f = rv.getAdapter().getClass().getDeclaredField("executor");
        f.setAccessible(true);
        ((java.util.concurrent.ExecutorService) f.get(rv.getAdapter())).submit(() -> { }).get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static PointerRecord rec(int id, String name, String category) {
        // Every field except id, name and category is fixed, so two records with the same name and
        // category are equal whatever their ids.
        return new PointerRecord(id, "0.8W", "Thor 5", name, "11229", "V", "25000 3/4", "Norway", category, "Conax");
    }

    @Test
    public void norwayFromMainShowsChannelsCategoriesFavouritesAndSearch() throws Exception {
        // Location permission is granted before MainActivity is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frequenciesButton).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CountriesListActivity.class.getName(), open.getComponent().getClassName());
        CountriesListActivity countries = Robolectric.buildActivity(CountriesListActivity.class, open).setup().get();
        ((EditText) countries.findViewById(R.id.et_search)).setText("NORW");
        RecyclerView list = countries.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("Norway"), texts(list, R.id.countryName));
        row(list, 0).performClick();
        // Tapping a country shows a dialog, which is dismissed by the time the details screen is
        // started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent next = started(countries);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SatellitesDetailsActivity a = details(next);
        RecyclerView channels = ChannelsFragment.channels_recycler;
        // Compared as sets because the channel order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("NRK1", "NRK Super", "TV 2 Nyheter")), new HashSet<>(texts(channels, R.id.channelName)));
        int tv2 = texts(channels, R.id.channelName).indexOf("TV 2 Nyheter");
        View tv2Row = row(channels, tv2);
        int[] ids = {R.id.channelSatellite, R.id.channelFrequency, R.id.channelPolarization, R.id.channelSymbolRate, R.id.channelEncryption};
        String[] want = {"Thor 6 (0.8W)", "10872", "H", "25000 7/8", "Conax"};
        // The satellite column reads "name (position)", for example "Thor 6 (0.8W)".
        for (int k = 0; k < ids.length; k++) assertEquals(want[k], text(channels, tv2, ids[k]));

        tv2Row.findViewById(R.id.favouriteButton).performClick();
        // Waits for the Room write before the favourites tab is opened.
        storesDone(channels);
        tab(a, 2);
        RecyclerView favs = a.findViewById(R.id.fav_recycler);
        // The favourites list is filled in the background, so the test polls until its single row
        // appears.
        await(() -> favs.getAdapter() != null && favs.getAdapter().getItemCount() == 1);
        assertEquals("TV 2 Nyheter", text(favs, 0, R.id.favouriteName));
        // Fields are joined as satellite, two spaces, frequency, one space, polarization, two
        // spaces, symbol rate and FEC.
        assertEquals("Thor 6 (0.8W)  10872 H  25000 7/8", text(favs, 0, R.id.favouriteDetails));

        tab(a, 1);
        RecyclerView grid = CategoriesFragment.cat_recycler;
        assertEquals(new HashSet<>(Arrays.asList("General", "Kids", "News")), new HashSet<>(texts(grid, R.id.categoryName)));
        // Tapping News swaps the grid for that category's channels.
        row(grid, texts(grid, R.id.categoryName).indexOf("News")).performClick();
        assertEquals(Arrays.asList("TV 2 Nyheter"), texts(CategoriesFragment.cat_items_recycler, R.id.channelName));

        Intent searchIntent = search(a);
        // Search opened while a category's channels are showing sends Data 3.
        assertEquals(3, searchIntent.getIntExtra("Data", -1));
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, searchIntent).setup().get();
        ((EditText) s.findViewById(R.id.et_search)).setText("nyh");
        // Lower-case "nyh" matches "TV 2 Nyheter", so the search ignores case.
        assertEquals(Arrays.asList("TV 2 Nyheter"), texts(s.findViewById(R.id.search_recycler), R.id.channelName));
    }

    @Test
    public void countryFilterIsCaseInsensitiveAndEmptyRestoresAll() {
        CountriesListActivity c = Robolectric.buildActivity(CountriesListActivity.class).setup().get();
        RecyclerView list = c.findViewById(R.id.recyclerview);
        int all = list.getAdapter().getItemCount();
        EditText et = c.findViewById(R.id.et_search);
        // Mixed-case "kInG" matches only "United Kingdom".
        et.setText("kInG");
        assertEquals(Arrays.asList("United Kingdom"), texts(list, R.id.countryName));
        et.setText("");
        // Clearing the text restores the count taken before filtering, with Norway at position 0.
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals("Norway", text(list, 0, R.id.countryName));
    }

    @Test
    public void loadsOnlyTheExactCountryAndDropsRepeatedChannels() throws Exception {
        CountriesListActivity c = Robolectric.buildActivity(CountriesListActivity.class).setup().get();
        // Lower-case "norway" still starts the details screen but loads no channels, so the
        // country match is case-sensitive.
        c.onCountryClick("norway", 0);
        assertEquals(SatellitesDetailsActivity.class.getName(), started(c).getComponent().getClassName());
        assertTrue(SessionData.getInstance().getItems().isEmpty());

        c.onCountryClick("Norway", 0);
        started(c);
        List<String> names = new ArrayList<>();
        for (PointerRecord r : SessionData.getInstance().getItems()) {
            assertEquals("Norway", r.getCountry());
            names.add(r.getName());
        }
        Collections.sort(names);
        // "NRK Super" sorts before "NRK1" because a space (0x20) comes before '1' (0x31); exactly
        // three names shows repeated channels were dropped.
        assertEquals(Arrays.asList("NRK Super", "NRK1", "TV 2 Nyheter"), names);
    }

    @Test
    public void categoriesOnceInFirstSeenOrderAndBackGoesChannelsGridThenLeaves() {
        // Records 0 and 3 are equal by value, so channel A should appear once.
        SessionData.getInstance().setItems(new ArrayList<>(Arrays.asList(rec(0, "A", "News"), rec(1, "B", "Kids"),
                rec(2, "C", "News"), rec(3, "A", "News"), rec(4, "D", "General"))));
        SatellitesDetailsActivity a = details(null);
        tab(a, 1);
        RecyclerView grid = CategoriesFragment.cat_recycler;
        // Categories appear in first-seen order, with News listed once despite its three records.
        assertEquals(Arrays.asList("News", "Kids", "General"), texts(grid, R.id.categoryName));
        row(grid, 0).performClick();
        assertEquals(Arrays.asList("A", "C"), texts(CategoriesFragment.cat_items_recycler, R.id.channelName));
        // Only A and C are listed for News, and the grid is hidden while the channel list shows.
        assertEquals(View.GONE, grid.getVisibility());

        // The first back returns to the grid and hides the channel list without finishing the
        // activity.
        a.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, CategoriesFragment.cat_items_recycler.getVisibility());
        assertFalse(a.isFinishing());
        // With the grid showing, search sends Data 1.
        assertEquals(1, search(a).getIntExtra("Data", -1));
        a.onBackPressed();
        // The second back press finishes the activity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchFiltersEachKindOfList() {
        SessionData.getInstance().setItems(new ArrayList<>(Arrays.asList(rec(0, "NRK1", "General"), rec(1, "NRK Super", "Kids"), rec(2, "TV 2 Nyheter", "News"))));
        SessionData.getInstance().setNames(new ArrayList<>(Arrays.asList("General", "Kids", "News")));
        SatelliteRecord one = new SatelliteRecord(), news = new SatelliteRecord();
        one.name = "BBC One";
        news.name = "BBC News";
        SessionData.getInstance().setEntries(new ArrayList<>(Arrays.asList(one, news)));
        // channel_filter stands for the open category's channels, which Data 3 searches.
        CategoriesFragment.channel_filter.addAll(Arrays.asList(rec(0, "NRK1", "General"), rec(2, "TV 2 Nyheter", "General")));
        // Each row gives the Data value, the query, the row text id and the expected names; "WS"
        // finds "News" and Data 3 finds NRK1 only, from channel_filter.
        Object[][] cases = {{0, "nRk", R.id.channelName, Arrays.asList("NRK1", "NRK Super")},
                {1, "WS", R.id.categoryName, Arrays.asList("News")},
                {2, "one", R.id.favouriteName, Arrays.asList("BBC One")},
                {3, "nRk", R.id.channelName, Arrays.asList("NRK1")}};
        for (Object[] k : cases) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("Data", (int) k[0]);
            SearchActivity s = Robolectric.buildActivity(SearchActivity.class, i).setup().get();
            ((EditText) s.findViewById(R.id.et_search)).setText((String) k[1]);
            // The message names the Data value, so a failure shows which case broke.
            assertEquals("Data " + k[0], k[3], texts(s.findViewById(R.id.search_recycler), (int) k[2]));
        }
    }

    @Test
    public void favouritesWrittenByRowsAndReloadedWhenTabSelected() throws Exception {
        // The ids 7 and 9 become the favourites' primary keys.
        SessionData.getInstance().setItems(new ArrayList<>(Arrays.asList(rec(7, "NRK1", "General"), rec(9, "NRK Super", "General"))));
        ActivityController<SatellitesDetailsActivity> screen = Robolectric.buildActivity(SatellitesDetailsActivity.class).setup();
        SatellitesDetailsActivity a = screen.get();
        tab(a, 2);
        RecyclerView empty = a.findViewById(R.id.fav_recycler);
        await(() -> empty.getAdapter() != null);
        // The favourites tab opens empty before any button is pressed.
        assertEquals(0, empty.getAdapter().getItemCount());
        // After a rotation the pager shows the restored fragments, and selecting the tab reloads the shown one.
        a = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favs = a.findViewById(R.id.fav_recycler);
        await(() -> favs.getAdapter() != null);

        tab(a, 1);
        row(CategoriesFragment.cat_recycler, 0).performClick();
        RecyclerView channels = CategoriesFragment.cat_items_recycler;
        // Clicks on rows 0, 1 and 0 store ids 7, 9 and 7, which leaves two favourites.
        for (int i : new int[]{0, 1, 0}) row(channels, i).findViewById(R.id.favouriteButton).performClick();
        storesDone(channels);
        tab(a, 2);
        await(() -> favs.getAdapter().getItemCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList("NRK1", "NRK Super")), new HashSet<>(texts(favs, R.id.favouriteName)));
    }

    @Test
    public void selectedTabNameIsWhiteOnTheDarkStripAndTheOthersGrey() {
        SatellitesDetailsActivity a = details(null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The tab strip's fill is black.
        assertEquals(Color.BLACK, ((MaterialShapeDrawable) tabs.getBackground()).getFillColor().getDefaultColor());
        for (int selected = 0; selected < 3; selected++) {
            tab(a, selected);
            for (int t = 0; t < 3; t++) {
                ViewGroup tabView = tabs.getTabAt(t).view;
                TextView name = null;
                // Takes the tab view's TextView child, which holds the tab's name.
                for (int c = 0; c < tabView.getChildCount(); c++) if (tabView.getChildAt(c) instanceof TextView) name = (TextView) tabView.getChildAt(c);
                // The selected tab's name is white, and the others are 0xFF727272 grey.
                assertEquals(t == selected ? Color.WHITE : 0xFF727272, name.getCurrentTextColor());
            }
        }
    }

    @Test
    public void everyListedCountryHasFilledRowsInTheLoadedData() throws Exception {
        CountriesListActivity c = Robolectric.buildActivity(CountriesListActivity.class).setup().get();
        // Reads the whole asset text and takes its "wikisat" array of channel rows.
        org.json.JSONArray rows = new org.json.JSONObject(c.loadJsonFromAssets()).getJSONArray("wikisat");
        Set<String> loaded = new HashSet<>();
        for (int i = 0; i < rows.length(); i++) {
            org.json.JSONObject r = rows.getJSONObject(i);
            for (Iterator<String> k = r.keys(); k.hasNext(); ) assertFalse(r.getString(k.next()).isEmpty());
            // Every row has nine keys and no empty value, one for each string field of
            // PointerRecord.
            assertEquals(9, r.length());
            loaded.add(r.getString("country"));
        }
        List<String> names = texts(c.findViewById(R.id.recyclerview), R.id.countryName);
        // The country list shows 143 names.
        assertEquals(143, names.size());
        // The message names any listed country that has no rows in the data.
        for (String name : names) assertTrue(name, loaded.contains(name));
    }
}

/*
 * Shows channel data in three swipeable tabs, channels, categories and favourites, each a fragment
 * held by SectionsPagerAdapter and linked to the TabLayout. Selecting the favourites tab makes
 * that fragment reload. The search menu item opens SearchActivity with the current tab index, or 3
 * while CategoriesFragment is showing channels. The page listener and the NavigationListener
 * callbacks record the current page, and the toolbar title is relocalised on each resume.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.LocaleHelper;
import listeners.NavigationListener;
import app.databinding.ActivitySatellitesDetailsBinding;
import app.ui.fragments.CategoriesFragment;
import app.ui.fragments.ChannelsFragment;
import app.ui.fragments.FavouritesFragment;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class SatellitesDetailsActivity extends AppCompatActivity implements NavigationListener {
    private ActivitySatellitesDetailsBinding binding;
    private ViewPager viewPager;
    Toolbar toolbar;
    private TabLayout tabLayout;
    private SectionsPagerAdapter pagerAdapter;
    int currentPage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase));
    }

    /**
     * Only the toolbar title is relocalised; when LocaleHelper returns null the title is left
     * unchanged.
     */
    private void applyLocalizedTitle(String lang) {
        Context localeContext = LocaleHelper.companion.setLocale(this, lang);
        if (localeContext != null) {
            Resources res = localeContext.getResources();
            binding.toolbar.setTitle(res.getString(R.string.channels_frequencies));
        }
    }
    AppClass app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySatellitesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AdHelper.logButtonClick("Channels Frequencies Activity", this);

        app = (AppClass) getApplication();
        // The native banner is shown only when both ad flags are on.
        if (AdConfig.INSTANCE.isAdsEnabled() && AdConfig.INSTANCE.isRemovedAdsEnabled()) {
            AdHelper.showNativeBanner(this, binding.adContainer);
        }

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.viewpager);

        tabLayout = findViewById(R.id.tab_layout);

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Fragments are added in this order, so positions 0, 1 and 2 are channels, categories and
        // favourites; onPageSelected relies on favourites being 2.
        pagerAdapter.addFragment(new ChannelsFragment(), getString(R.string.channels));

        pagerAdapter.addFragment(new CategoriesFragment(), getString(R.string.categories));

        pagerAdapter.addFragment(new FavouritesFragment(), getString(R.string.favorites));
        final float scale = getResources().getDisplayMetrics().density;

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        // Indicator height is 3 dp converted to pixels; for example, at density 2.0 it is 6 px.
        tabLayout.setSelectedTabIndicatorHeight((int) (3 * scale));
        tabLayout.setTabTextColors(Color.parseColor("#727272"),Color.parseColor("#ffffff"));

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is written by this listener and by all three NavigationListener callbacks;
                // the last call wins.
                currentPage = position;
                if (position == 2) {
                    // instantiateItem gives back the fragment the adapter manages for that
                    // position, so loadFavourites runs on the page being shown rather than on a
                    // new instance.
                    FavouritesFragment favouritesFragment = (FavouritesFragment) pagerAdapter.instantiateItem(viewPager, position);
                    favouritesFragment.loadFavourites();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.search) {
            Intent searchIntent = new Intent(this, SearchActivity.class);
            // Data is 3 while CategoriesFragment shows channels, otherwise the selected tab index
            // from 0 to 2.
            searchIntent.putExtra("Data", CategoriesFragment.showingChannels ? 3 : viewPager.getCurrentItem());
            startActivity(searchIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChannelsShown(int i) {
        currentPage = i;
    }

    @Override
    public void onBackPressed() {
        try {
            // Fragments on the back stack are popped first; only with an empty stack are the
            // channel views cleared and the activity closed. Any exception is printed and the
            // press is dropped.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                ChannelsFragment.channels_recycler.removeAllViews();
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared native banner is destroyed only if one exists.
        if (AdHelper.getBannerNativeAd() != null)
            AdHelper.getBannerNativeAd().destroy();
    }

    @Override
    public void onCategoriesShown(int i) {
        currentPage = i;
    }

    @Override
    public void onFavouritesShown(int i) {
        currentPage = i;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The persisted language, with en as the default, retitles the toolbar each time the
        // screen returns.
        String lang = LocaleHelper.companion.getPersistedLanguage(this, "en");
        if (lang != null) {
            applyLocalizedTitle(lang);
        }
    }

    // SectionsPagerAdapter
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * fragments and titles grow together in addFragment, so the same index in each describes
         * the same tab.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        private final List<String> titles = new ArrayList<>();

        FragmentManager fragmentManager;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager= fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to getCount()-1 throw IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index range as getItem, because titles stays in step with fragments.
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }


}

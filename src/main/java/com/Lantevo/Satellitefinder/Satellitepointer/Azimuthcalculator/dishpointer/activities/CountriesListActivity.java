/*
 * Lists a fixed set of country names, filters them as the user types, and on a tap collects the
 * satellite entries for that country from the bundled satdata.json. The JSON is parsed on a single
 * background thread while a non-cancelable progress dialog covers the screen. Results come back
 * through a main-looper Handler, are stored in SessionData, and SatellitesDetailsActivity is
 * started, followed by an interstitial ad. SessionData is cleared at creation, on each resume and
 * before each load, and the progress dialog is cancelled on pause and on destroy.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.CountriesAdapter;
import app.ads.AdConfig;
import app.ads.AdHelper;
import app.ads.LocaleHelper;
import app.ads.SessionData;
import app.databinding.ActivityCountriesListBinding;
import models.PointerRecord;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountriesListActivity extends AppCompatActivity implements CountriesAdapter.OnCountryClickListener {
    /**
     * Accumulates every matching record during a load and is cleared in onResume.
     */
    ArrayList<PointerRecord> satelliteList;
    /**
     * Scratch fields overwritten with each matching JSON entry before it is turned into a
     * PointerRecord.
     */
    String orbitPos;
    String orbitName;
    String channelName;
    String frequency;
    String polar;
    String symbolFec;
    String country;
    String category;
    String encryption;
    /**
     * The records handed to SessionData. They are rebuilt through a HashSet after each match, so
     * their order is not the file's order, and duplicates are judged by PointerRecord's equals and
     * hashCode.
     */
    public ArrayList<PointerRecord> satellites;
    /**
     * Full country list shown by the adapter and the source that filtering searches.
     */
    ArrayList<String> countries = new ArrayList<>();
    CountriesAdapter countriesAdapter;
    AppClass appClass;
    private ActivityCountriesListBinding binding;
    ProgressDialog progressDialog;
    /**
     * Distinct country names seen while parsing, kept in first-seen order.
     */
    ArrayList<String> uniqueCountries = new ArrayList<>();
    /**
     * A single thread runs loads one after another, so two quick taps never parse the file at the
     * same time. mainHandler posts results back to the UI thread, which alone may touch views and
     * start activities.
     */
    java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * The clicked name becomes the exact value compared against each entry's country field.
     */
    @Override
    public void onCountryClick(String country, int position) {
        loadSatellites(country);
        AdHelper.logButtonClick("Frequencies countries List Item", this);
    }

    /**
     * Matching is a case-insensitive substring test, so "den" matches both Denmark and Sweden, and
     * an empty query keeps every country. Each call passes a new list to the adapter and leaves
     * countries unchanged.
     */
    private void filterCountries(String query) {
        ArrayList<String> filteredList = new ArrayList<>();
        for (String country : countries) {
            if (country.toLowerCase().contains(query.toLowerCase())
                    || country.toUpperCase().contains(query.toUpperCase())) {
                filteredList.add(country);
            }
        }
        countriesAdapter.updateList(filteredList);
    }

    private void loadSatellites(String s) {
        // Clearing first keeps records from an earlier selection out of the next details screen.
        SessionData.getInstance().clearItems();
        progressDialog = new ProgressDialog(CountriesListActivity.this);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("please wait...");
        // The user cannot dismiss the dialog. It stays until the posted Runnable dismisses it or
        // the activity pauses.
        progressDialog.setCancelable(false);
        progressDialog.show();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(loadJsonFromAssets());
                    JSONArray wikiSatellites = jsonObject.getJSONArray("wikisat");
                    // Every entry in the wikisat array is scanned, and its array index becomes the
                    // record id.
                    for (int i = 0; i < wikiSatellites.length(); i++) {
                        JSONObject wikiSatellite = wikiSatellites.getJSONObject(i);
                        String wikiCountry = wikiSatellite.getString("country");
                        // Appending each name and then rebuilding through a LinkedHashSet keeps
                        // uniqueCountries free of repeats while preserving the order in which
                        // names first appear.
                        uniqueCountries.add(wikiCountry);
                        LinkedHashSet<String> uniqueCountrySet = new LinkedHashSet<>(uniqueCountries);
                        uniqueCountries.clear();
                        uniqueCountries.addAll(uniqueCountrySet);
                        if (wikiCountry.equals(s)) {
                            orbitPos = wikiSatellite.getString("orbitpos");
                            orbitName = wikiSatellite.getString("orbitname");
                            channelName = wikiSatellite.getString("channelname");
                            frequency = wikiSatellite.getString("frequency");
                            polar = wikiSatellite.getString("polar");
                            symbolFec = wikiSatellite.getString("symbolfec");
                            country = wikiSatellite.getString("country");
                            category = wikiSatellite.getString("category");
                            encryption = wikiSatellite.getString("encryption");
                            // satelliteList keeps growing across matches, and all of it is
                            // re-added to satellites each time. The HashSet pass right after
                            // removes the repeats this creates.
                            satelliteList.add(new PointerRecord(i, orbitPos, orbitName, channelName, frequency, polar, symbolFec, country, category, encryption));
                            satellites.addAll(satelliteList);
                            HashSet<PointerRecord> uniqueSatellites = new HashSet<>(satellites);
                            satellites.clear();
                            satellites.addAll(uniqueSatellites);
                        }

                    }
                } catch (JSONException e) {
                    // A malformed entry ends the scan at that point, but the code below still runs
                    // and delivers whatever was collected so far.
                    e.printStackTrace();
                }
                // UI work is posted to the main thread in this order: the dialog is dismissed, the
                // list is published through SessionData before SatellitesDetailsActivity starts,
                // and then the interstitial is shown.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        SessionData.getInstance().setItems(satellites);
                        startActivity(new Intent(CountriesListActivity.this, SatellitesDetailsActivity.class));
                        AdHelper.showMainInterstitial(CountriesListActivity.this, appClass);
                    }
                });
            }
        });
    }

    private void applyLocalizedStrings(String languageCode) {
        Context localized = LocaleHelper.companion.setLocale(this, languageCode);
        if (localized == null) return;
        Resources res = localized.getResources();
        binding.title.setText(res.getString(R.string.countries));
        binding.etSearch.setHint(res.getString(R.string.search_here));
    }

    /**
     * Reads the whole asset in one call, using available() as the buffer size, and decodes it as
     * UTF-8. Any IOException is logged and null is returned.
     */
    public String loadJsonFromAssets() {
        String json = null;
        try {
            InputStream is = getAssets().open("satdata.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdHelper.showMainInterstitial(this, appClass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountriesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appClass = (AppClass) this.getApplication();
        // The native banner is only requested when the ads flag is on. Otherwise adContainer
        // stays empty.
        if (AdConfig.INSTANCE.isAdsEnabled()) {
            AdHelper.showNativeBanner(this, binding.adContainer);
        }

        // Both lists are created here, before any click can start a load that fills them.
        satelliteList = new ArrayList<PointerRecord>();

        satellites = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SessionData.getInstance().clearItems();

        // Filtering runs after each edit, so the visible list always reflects the current search
        // text.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterCountries(s.toString());
            }
        });

        // These names appear in the order they are added. Each one must equal an entry's country
        // value exactly for a tap to find any satellites.
        countries.add("Norway");
        countries.add("United Kingdom");
        countries.add("Finland");
        countries.add("Sweden");
        countries.add("Denmark");
        countries.add("Germany");
        countries.add("United Arab Emirates");
        countries.add("Iceland");
        countries.add("Hungary");
        countries.add("Slovakia");
        countries.add("Serbia");
        countries.add("Czech republic");
        countries.add("Romania");
        countries.add("Poland");
        countries.add("undefined");
        countries.add("France");
        countries.add("Greece");
        countries.add("Bulgaria");
        countries.add("U.S.A.");
        countries.add("The Netherlands");
        countries.add("Italy");
        countries.add("Portugal");
        countries.add("Turkey");
        countries.add("China");
        countries.add("Qatar");
        countries.add("Slovenia");
        countries.add("Russia");
        countries.add("Croatia");
        countries.add("Bosnia and Herzegovina");
        countries.add("Kenya");
        countries.add("South Africa");
        countries.add("Malawi");
        countries.add("Guinea");
        countries.add("Cape Verde");
        countries.add("Congo");
        countries.add("Nigeria");
        countries.add("Saudi Arabia");
        countries.add("Rwanda");
        countries.add("Tanzania");
        countries.add("Uganda");
        countries.add("Togo");
        countries.add("Chad");
        countries.add("Angola");
        countries.add("Algeria");
        countries.add("Bahrain Emirates");
        countries.add("Libya");
        countries.add("Iraq");
        countries.add("Morocco");
        countries.add("Syria");
        countries.add("Lebanon");
        countries.add("Iran");
        countries.add("Thailand");
        countries.add("Cambodia");
        countries.add("Kazakhstan");
        countries.add("Belgium");
        countries.add("Ukraine");
        countries.add("Switzerland");
        countries.add("Austria");
        countries.add("Egypt");
        countries.add("Tunisia");
        countries.add("Azerbaidjan");
        countries.add("Yemen");
        countries.add("Somalia");
        countries.add("Ethiopia");
        countries.add("Armenia");
        countries.add("Japan");
        countries.add("Belarus");
        countries.add("South Korea");
        countries.add("Israel");
        countries.add("Peru");
        countries.add("Sharjah Emirate");
        countries.add("Dubai Emirates");
        countries.add("Cyprus");
        countries.add("San Marino");
        countries.add("Brazil");
        countries.add("Venezuela");
        countries.add("Spain");
        countries.add("Sudan");
        countries.add("Jordan");
        countries.add("Kuwait");
        countries.add("Oman");
        countries.add("Vietnam");
        countries.add("Singapore");
        countries.add("Canada");
        countries.add("Luxembourg");
        countries.add("Albania");
        countries.add("Kosovo");
        countries.add("Macedonia");
        countries.add("Montenegro");
        countries.add("Mozambique");
        countries.add("Zimbabwe");
        countries.add("Ghana");
        countries.add("Senegal");
        countries.add("Mali");
        countries.add("Cuba");
        countries.add("Eritrea");
        countries.add("Mauritania");
        countries.add("India");
        countries.add("Ivory Coast");
        countries.add("Niger");
        countries.add("Abu Dhabi");
        countries.add("Philippines");
        countries.add("Palestine");
        countries.add("Djibouti");
        countries.add("Moldova");
        countries.add("Pakistan");
        countries.add("Bangladesh");
        countries.add("Ireland");
        countries.add("Burkina Faso");
        countries.add("Benin");
        countries.add("Cameroun");
        countries.add("Gabon");
        countries.add("Central African Republic");
        countries.add("Argentina");
        countries.add("Georgia");
        countries.add("Australia");
        countries.add("Mexico");
        countries.add("Hong Kong");
        countries.add("Zambia");
        countries.add("Sierra Leone");
        countries.add("Equatorial Guinea");
        countries.add("Latvia");
        countries.add("Lithuania");
        countries.add("Estonia");
        countries.add("Chile");
        countries.add("Honduras");
        countries.add("Colombia");
        countries.add("Uruguay");
        countries.add("Afghanistan");
        countries.add("Kyrgyzstan");
        countries.add("Costa Rica");
        countries.add("Paraguay");
        countries.add("Turkmenistan");
        countries.add("Bolivia");
        countries.add("Barbados");
        countries.add("Ecuador");
        countries.add("Jamaica");
        countries.add("Guatemala");
        countries.add("Nicaragua");
        countries.add("North Korea");
        countries.add("Taiwan");
        countries.add("Botswana");
        countries.add("Lesotho");

        // Taps are routed to onCountryClick once this listener is set on the attached adapter.
        countriesAdapter = new CountriesAdapter(this, countries);
        binding.recyclerView.setAdapter(countriesAdapter);
        countriesAdapter.setOnCountryClickListener(this);

    }


    /**
     * shutdown stops the executor from accepting new loads without interrupting one already
     * running. The shared native banner is then destroyed and any visible progress dialog is
     * cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdown();
        if (AdHelper.getBannerNativeAd() != null) {
            AdHelper.getBannerNativeAd().destroy();
        }
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Cancelling on pause removes the dialog whenever the activity leaves the foreground,
     * including when a load opens the details screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Returning to this screen clears the published records and the accumulated satelliteList,
     * then reapplies the persisted language, defaulting to en.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SessionData.getInstance().clearItems();
        if (satelliteList != null)
            satelliteList.clear();
        String saved = LocaleHelper.companion.getPersistedLanguage(this, "en");
        if (saved != null) applyLocalizedStrings(saved);
    }

}

/*
 * Shows a searchable list chosen by an integer intent extra and narrows it as the user types.
 * onCreate reads the extra once, pulls the matching list from the SessionData singleton, builds
 * the one adapter for that case and attaches a text watcher. Every text change then calls
 * filterList with the same case number, which builds a new matching list from the full source and
 * hands it to that adapter through updateList. The source lists are never changed, so deleting
 * text widens the results again. The search hint is re-read on every resume from the persisted
 * language.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

import adapters.CategoriesAdapter;
import adapters.FavouritesAdapter;
import adapters.PointerAdapter;
import app.ui.fragments.CategoriesFragment;
import app.ads.LocaleHelper;
import app.ads.SessionData;
import listeners.CategorySelectedListener;
import models.PointerRecord;
import records.SatelliteRecord;

import java.util.ArrayList;

/**
 * Search screen whose list and filter source depend on the "Data" extra: 0 items, 1 category
 * names, 2 favourites, 3 CategoriesFragment.channel_filter.
 */
public class SearchActivity extends AppCompatActivity implements CategorySelectedListener {

    EditText etSearch;
    RecyclerView searchRecycler,categoryRecycler;
    /**
     * Only the adapter matching the case chosen in onCreate is created and the others stay null,
     * so filterList must be called with that same case number.
     */
    PointerAdapter pointerAdapter;
    CategoriesAdapter categoriesAdapter;
    FavouritesAdapter favouritesAdapter;
    /**
     * These fields hold the full, unfiltered data; only the lists needed for the chosen case are
     * replaced from SessionData in onCreate.
     */
    ArrayList<PointerRecord>items = new ArrayList<>();
    ArrayList<String>names = new ArrayList<>();
    ArrayList<SatelliteRecord>favourites = new ArrayList<>();

    /**
     * Rebuilds the visible list from the full source for the given case. A name matches when it
     * contains the text regardless of letter case, so typing "astra" keeps "ASTRA 2E". An empty
     * string is contained in every name, so clearing the box restores the whole list. A case
     * number outside 0 to 3 changes nothing.
     */
    private void filterList(String text, int datatype) {

        if (datatype == 0) {
            ArrayList<PointerRecord>filteredList = new ArrayList<>();
            for (PointerRecord item : items) {
                if (item.getName().toLowerCase().contains(text.toLowerCase()) || item.getName().toUpperCase().contains(text.toUpperCase())) {
                    filteredList.add(item);
                }
            }
            pointerAdapter.updateList(filteredList);

        } else if (datatype == 1) {
            ArrayList<String> filteredList = new ArrayList<>();
            for (String item : names) {
                if (item.toLowerCase().contains(text.toLowerCase()) || item.toUpperCase().contains(text.toUpperCase())) {
                    filteredList.add(item);
                }
            }
            categoriesAdapter.updateList(filteredList);

        }else  if (datatype==2)
        {
            ArrayList<SatelliteRecord> filteredList = new ArrayList<>();
            for (SatelliteRecord item : favourites) {
                if (item.getName().toLowerCase().contains(text.toLowerCase()) || item.getName().toUpperCase().contains(text.toUpperCase())) {
                    filteredList.add(item);
                }
            }
            favouritesAdapter.updateList(filteredList);
        }
        else if (datatype==3){
            ArrayList<PointerRecord>filteredList = new ArrayList<>();
            // Case 3 searches the static list owned by CategoriesFragment rather than the items
            // field, so results follow whatever that list holds at the moment the user types.
            for (PointerRecord item : CategoriesFragment.channel_filter) {
                if (item.getName().toLowerCase().contains(text.toLowerCase()) || item.getName().toUpperCase().contains(text.toUpperCase())) {
                    filteredList.add(item);
                }
            }
            pointerAdapter.updateList(filteredList);

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before any resources are loaded, so strings resolve in the
        // app's chosen locale rather than the system one.
        super.attachBaseContext(LocaleHelper.companion.wrapContext(newBase));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.et_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        searchRecycler = findViewById(R.id.search_recycler);
        categoryRecycler = findViewById(R.id.category_recycler);

        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        etSearch.requestFocus(); // Ensures keyboard appears
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a soft request, which the input method may decline.
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);

        // A missing extra falls back to 0, the full item list. The text watcher below captures
        // this value, so the filter case stays fixed for the life of the activity.
        int datatype = getIntent().getIntExtra("Data", 0);
        Log.d("getvalue", "onCreate: "+datatype);
        if (datatype == 0) {
            items = SessionData.getInstance().getItems();
            pointerAdapter = new PointerAdapter(this,items);
            searchRecycler.setAdapter(pointerAdapter);
        }
        else if (datatype==1){
            names = SessionData.getInstance().getNames();
            categoriesAdapter =new CategoriesAdapter(this,names,this);
            searchRecycler.setAdapter(categoriesAdapter);
        } else if (datatype==2)
        {
            favourites = SessionData.getInstance().getEntries();
            favouritesAdapter= new FavouritesAdapter(this,favourites);
            searchRecycler.setAdapter(favouritesAdapter);
        }
        else if (datatype==3){
            items = SessionData.getInstance().getItems();
            // The adapter is given CategoriesFragment.channel_filter, which is the same list that
            // filterList searches for this case.
            pointerAdapter = new PointerAdapter(this,CategoriesFragment.channel_filter);
            searchRecycler.setAdapter(pointerAdapter);
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed before text changes
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after each edit on the box's full text, so every keystroke
                // produces a fresh list built from the unfiltered source.
                filterList(s.toString(),datatype);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a back press, and the call still falls through to
        // the superclass for the default result.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCategorySelected(String category, int index) {

    }

    /**
     * Re-reads the hint from a context set to lang, so the hint follows a language changed on
     * another screen. When setLocale returns null, the hint keeps its current text.
     */
    private void updateHint(String lang){
        Context ctx = LocaleHelper.companion.setLocale(this, lang);
        if (ctx != null) {
            Resources res = ctx.getResources();
            etSearch.setHint(res.getString(R.string.search_here));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just on creation, so returning from another screen
        // refreshes the hint; "en" is used when nothing was saved.
        String saved = LocaleHelper.companion.getPersistedLanguage(this, "en");
        if (saved != null) updateHint(saved);
    }
}

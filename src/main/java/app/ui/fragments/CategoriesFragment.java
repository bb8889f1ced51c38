/*
 * Shows the session's records first as a two-column grid of distinct category names, then, when a
 * category is tapped, as a list of the records in that category. onCreateView builds the category
 * grid from SessionData and stores the distinct names back into it. The adapter calls
 * onCategorySelected, which fills the channel list and swaps which recycler is visible. The static
 * showingChannels flag links that swap to the back-press callback registered in onCreate, so Back
 * undoes the swap before it leaves the screen. The host activity must implement
 * NavigationListener, because onAttach casts to it.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SessionData;
import models.PointerRecord;
import adapters.CategoriesAdapter;
import adapters.PointerAdapter;
import listeners.CategorySelectedListener;
import listeners.NavigationListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class CategoriesFragment extends Fragment implements CategorySelectedListener {

    /**
     * True while the channel list is visible; showChannels sets it and the back callback clears
     * it.
     */
    public static boolean showingChannels = false;
    CategoriesAdapter adapter;

    /**
     * Static, so the filtered list is shared by every instance; each selection clears and refills
     * it.
     */
    public static ArrayList<PointerRecord> channel_filter = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();
    public static ArrayList<PointerRecord> items;
    public static RecyclerView cat_recycler;
    public static RecyclerView cat_items_recycler;
    private Context context;
    PointerAdapter list_adapter;
    public NavigationListener listener;

    @Override
    public void onResume() {
        super.onResume();
        // Each fragment reports its own fixed value to the host: 0 for channels, 1 here and 2 for
        // favourites.
        listener.onCategoriesShown(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (NavigationListener)context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back first returns from the channel list to the category grid
        requireActivity().getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(showingChannels){
                    cat_recycler.setVisibility(View.VISIBLE);
                    cat_items_recycler.setVisibility(View.GONE);
                    showingChannels = false;
                }else{
                    // Disabling the callback first lets the activity's back handling skip it,
                    // rather than call it again.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.layout.fragment_categories, container, false);
        items = SessionData.getInstance().getItems();
        cat_recycler = view.findViewById(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.id.cat_recycler);
        cat_items_recycler = view.findViewById(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.id.cat_items_recycler);
        cat_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Collects one category per record. For example, records in News, Sports, News give names
        // News, Sports, News, which the duplicate pass below reduces to News, Sports.
        for (int i = 0; i < items.size(); i++) {
            names.add(items.get(i).getCategory());
        }
        // Remove duplicate categories, keeping their order
        Set<String> processData = new LinkedHashSet<>(names);
        names.clear();
        names.addAll(processData);
        SessionData.getInstance().setNames(names);
        adapter = new CategoriesAdapter(getActivity(), names, CategoriesFragment.this);
        cat_recycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCategorySelected(String category, int position) {
        showChannels(category);
    }

    private void showChannels(String category) {
        channel_filter.clear();
        for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCategory().equals(category)) {
                    // Matching uses equals, so the category text must match exactly; each match is
                    // copied into a new record.
                    channel_filter.add(new PointerRecord(items.get(i).getId(),items.get(i).getPosition(),items.get(i).getSatellite(),items.get(i).getName(),items.get(i).getFrequency(),items.get(i).getPolarization(),items.get(i).getSymbolFec(),items.get(i).getCountry(), items.get(i).getCategory(),items.get(i).getEncryption()));
                }

        }
        // Duplicate removal here depends on how PointerRecord defines equals and hashCode; first
        // occurrences keep their order.
        Set<PointerRecord> processedset = new LinkedHashSet<>(channel_filter);
        channel_filter.clear();
        channel_filter.addAll(processedset);
        cat_recycler.setVisibility(View.GONE);
        cat_items_recycler.setVisibility(View.VISIBLE);
        cat_items_recycler.setLayoutManager(new LinearLayoutManager(context));
        list_adapter = new PointerAdapter(context, channel_filter);
        cat_items_recycler.setAdapter(list_adapter);
        showingChannels = true;

    }
}

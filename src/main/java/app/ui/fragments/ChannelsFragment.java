/*
 * Lists every record held by SessionData in a vertical list, with no filtering. onAttach keeps the
 * context and the NavigationListener host, and onResume notifies that host each time the screen
 * comes back.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SessionData;
import models.PointerRecord;
import adapters.PointerAdapter;
import listeners.NavigationListener;

import java.util.ArrayList;

public class ChannelsFragment extends Fragment{
    PointerAdapter adapter;
    public ArrayList<PointerRecord> channels = new ArrayList<>();
    public ArrayList<PointerRecord> channel_list = new ArrayList<>();
    public static RecyclerView channels_recycler;
    private Context context;
    public NavigationListener listener;

    @Override
    public void onResume() {
        super.onResume();
        // The cast in onAttach throws ClassCastException if the host does not implement
        // NavigationListener, so listener is set by the time this runs.
        listener.onChannelsShown(0);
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
        // Marks this fragment as taking part in the host's options menu.
        setHasOptionsMenu(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.layout.fragment_channels, container, false);
        channels_recycler = view.findViewById(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.id.channels_recycler);
        channel_list = SessionData.getInstance().getItems();
        try{
            // Both fields then refer to the same list object returned by SessionData, so the
            // adapter shows that list as it stands.
            channels = channel_list;
            channels_recycler.setLayoutManager(new LinearLayoutManager(context));
            adapter = new PointerAdapter(context,channels);
            channels_recycler.setAdapter(adapter);
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }

        return view;
    }
}

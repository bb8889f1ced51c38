/*
 * Shows the saved favourites from the Room database in a vertical list. onCreateView inflates the
 * list and calls loadFavourites. That method queries the database on a single background thread,
 * stores the rows in SessionData, then posts the adapter setup to the main thread through the
 * handler. The executor lives as long as the fragment and is shut down in onDestroy.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SessionData;
import adapters.FavouritesAdapter;
import listeners.NavigationListener;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.RoomDB.AppDatabase;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FavouritesFragment extends Fragment {

    RecyclerView fav_recycler;
    FavouritesAdapter fav_adapter;
    AppDatabase db;
    /**
     * A single worker runs queued loads one at a time, in the order they were submitted.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so work posted here may touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    public NavigationListener listener;

    private Context context;

    @Override
    public void onResume() {
        super.onResume();
        listener.onFavouritesShown(2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (NavigationListener)context;
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.layout.fragment_favourites, container, false);
        fav_recycler = view.findViewById(com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R.id.fav_recycler);
        loadFavourites();
        return view;
    }

    // Reads the favourites off the main thread, then shows them on the main thread
    public void loadFavourites() {
        Activity activity = getActivity();
        // When getActivity() returns null, nothing is queued and the list stays empty.
        if (activity != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                     // Each load builds a new database handle named MyRoomDB on the worker thread,
                     // since Room by default rejects queries on the main thread.
                     db = Room.databaseBuilder(activity, AppDatabase.class, "MyRoomDB").build();
                     List result = db.favouriteDao().getAll();
                     // The untyped list is cast to ArrayList and stored in SessionData before the
                     // view is updated.
                     SessionData.getInstance().setEntries((ArrayList) result);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread; result is the same list object stored in
                            // SessionData above.
                            fav_recycler.setLayoutManager(new LinearLayoutManager(context));
                            fav_adapter = new FavouritesAdapter(context,result);
                            fav_recycler.setAdapter(fav_adapter);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After shutdown the executor accepts no new tasks, but a task that is already running
        // still finishes.
        executor.shutdown();
    }
}

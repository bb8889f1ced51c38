/*
 * Binds VisibleSatellite entries to item_satellite rows and, on a tap, ends the hosting activity
 * with the chosen satellite as its result. The adapter must be created with an Activity as
 * context, because select casts it. The held list is replaced through updateList.
 */
package h2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils.AppClass;

import java.util.ArrayList;
import java.util.Locale;

import app.ads.AdHelper;
import l2.VisibleSatellite;

/**
 * Lists the visible satellites. A tap returns the satellite to the screen that asked for it:
 * name, azimuth, elevation and its ground point (a geostationary satellite stands over the
 * equator at its longitude).
 */
public class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<VisibleSatellite> satellites;
    private final AppClass appClass;

    public SatelliteAdapter(Context context, ArrayList<VisibleSatellite> satellites, AppClass appClass) {
        this.context = context;
        this.satellites = satellites;
        this.appClass = appClass;
    }

    public void updateList(ArrayList<VisibleSatellite> list) {
        satellites = list;
        notifyDataSetChanged();
    }

    private void select(VisibleSatellite satellite) {
        // The cast fails with ClassCastException if the adapter was built with a non-Activity
        // context, such as the application.
        Activity activity = (Activity) context;
        Intent data = new Intent();
        data.putExtra("Azimuth", satellite.getAzimuth());
        // Azimuth travels as a double, but Elevation travels as a string with one decimal and a
        // dot separator, so 34.56 arrives as "34.6". The receiving screen must read them with
        // getDoubleExtra and getStringExtra respectively.
        data.putExtra("Elevation", String.format(Locale.US, "%.1f", satellite.getElevation()));
        data.putExtra("SatelliteName", satellite.getName());
        data.putExtra("Latitude", 0.0);
        data.putExtra("Longitude", satellite.getLongitude());
        // setResult comes before finish so that the caller receives RESULT_OK with these extras;
        // the interstitial call then follows with the same activity.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        AdHelper.showMainInterstitial(activity, appClass);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_satellite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisibleSatellite satellite = satellites.get(position);
        holder.satelliteName.setText(satellite.getName());
        holder.satellitePosition.setText(satellite.getPositionLabel());
        // Locale.US keeps a dot as the decimal separator whatever language the app uses, and the
        // escape is the degree sign, so 187.26 shows as "Azimuth: 187.3°".
        holder.satelliteAzimuth.setText(String.format(Locale.US, "Azimuth: %.1f\u00B0", satellite.getAzimuth()));
        holder.satelliteElevation.setText(String.format(Locale.US, "Elevation: %.1f\u00B0", satellite.getElevation()));
        // Each bind captures its own satellite, so a recycled row selects the entry it now shows.
        holder.itemView.setOnClickListener(v -> select(satellite));
    }

    @Override
    public int getItemCount() {
        return satellites.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView satelliteName;
        final TextView satellitePosition;
        final TextView satelliteAzimuth;
        final TextView satelliteElevation;

        ViewHolder(View itemView) {
            super(itemView);
            satelliteName = itemView.findViewById(R.id.satelliteName);
            satellitePosition = itemView.findViewById(R.id.satellitePosition);
            satelliteAzimuth = itemView.findViewById(R.id.satelliteAzimuth);
            satelliteElevation = itemView.findViewById(R.id.satelliteElevation);
        }
    }
}

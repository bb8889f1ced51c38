/*
 * Shows stored SatelliteRecord rows as item_favourite items, with the channel name on one line and
 * its tuning data on a second. Rows have no click handling, and updateList replaces the held list
 * by reference and redraws everything.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

import java.util.ArrayList;
import java.util.List;

import records.SatelliteRecord;

/**
 * Lists the stored favourite channels.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {
    private final Context context;
    private List<SatelliteRecord> favourites;

    public FavouritesAdapter(Context context, List<SatelliteRecord> favourites) {
        this.context = context;
        this.favourites = favourites;
    }

    /**
     * Accepts only an ArrayList, though the constructor takes any List. The new list is held as
     * given, not copied, and every row is rebound.
     */
    public void updateList(ArrayList<SatelliteRecord> list) {
        favourites = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_favourite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SatelliteRecord record = favourites.get(position);
        holder.favouriteName.setText(record.getName());
        // Joins the four public fields with two spaces between groups and one between frequency
        // and polarization, giving "satellite  frequency polarization  symbolFec"; a null field
        // prints as "null". Records stored by PointerAdapter already carry the position in
        // brackets inside the satellite field.
        holder.favouriteDetails.setText(record.satellite + "  " + record.frequency + " " + record.polarization + "  " + record.symbolFec);
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView favouriteName;
        final TextView favouriteDetails;

        ViewHolder(View itemView) {
            super(itemView);
            favouriteName = itemView.findViewById(R.id.favouriteName);
            favouriteDetails = itemView.findViewById(R.id.favouriteDetails);
        }
    }
}

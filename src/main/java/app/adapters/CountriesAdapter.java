/*
 * Shows a list of country names as item_country rows. The click listener is optional and set after
 * construction, and updateList swaps the held list by reference and redraws all rows.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

import java.util.ArrayList;

/**
 * Lists country names; a tap hands the name and its row to the listener.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> {

    /**
     * The country name comes from the moment the row was bound, while the position is read when
     * the tap happens.
     */
    public interface OnCountryClickListener {
        void onCountryClick(String country, int position);
    }

    private final Context context;
    private ArrayList<String> countries;
    private OnCountryClickListener listener;

    public CountriesAdapter(Context context, ArrayList<String> countries) {
        this.context = context;
        this.countries = countries;
    }

    public void setOnCountryClickListener(OnCountryClickListener listener) {
        this.listener = listener;
    }

    public void updateList(ArrayList<String> list) {
        countries = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String country = countries.get(position);
        holder.countryName.setText(country);
        // The listener is checked when the row is tapped, so taps made before
        // setOnCountryClickListener are ignored, and a listener set later works on rows already
        // bound. A position of -1 means the row has just been removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCountryClick(country, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView countryName;

        ViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.countryName);
        }
    }
}

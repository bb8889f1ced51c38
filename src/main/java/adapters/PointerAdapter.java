/*
 * Binds PointerRecord channels to item_channel rows and turns a star tap into a favourites row.
 * The tap path runs on the main thread while it copies the channel into a SatelliteRecord. It then
 * hands the insert to a single background thread that opens the Room database, writes and closes
 * it. The channel list is held by reference and replaced through updateList.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.RoomDB.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import models.PointerRecord;
import records.SatelliteRecord;

/**
 * Lists channels with what a viewer needs to tune them. The star button stores the channel in the
 * favourites database, off the main thread.
 */
public class PointerAdapter extends RecyclerView.Adapter<PointerAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<PointerRecord> channels;
    /**
     * One worker thread runs the inserts one at a time in tap order, because Room by default
     * rejects queries on the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PointerAdapter(Context context, ArrayList<PointerRecord> channels) {
        this.context = context;
        this.channels = channels;
    }

    public void updateList(ArrayList<PointerRecord> list) {
        channels = list;
        notifyDataSetChanged();
    }

    /**
     * Copies the channel's fields into a fresh SatelliteRecord before leaving the main thread, so
     * the background task uses these values even if the list changes afterwards. The satellite
     * field is stored already formatted as "satellite (position)", the same text the row shows, so
     * FavouritesAdapter can print it directly.
     */
    private void storeFavourite(PointerRecord channel) {
        SatelliteRecord record = new SatelliteRecord();
        record.id = channel.getId();
        record.name = channel.getName();
        record.satellite = channel.getSatellite() + " (" + channel.getPosition() + ")";
        record.frequency = channel.getFrequency();
        record.polarization = channel.getPolarization();
        record.symbolFec = channel.getSymbolFec();
        executor.execute(() -> {
            // Each task builds and closes its own database handle on "MyRoomDB". Under the DAO's
            // REPLACE strategy, a record whose key clashes with a stored row overwrites that row
            // instead of failing.
            AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "MyRoomDB").build();
            db.favouriteDao().insert(record);
            db.close();
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PointerRecord channel = channels.get(position);
        holder.channelName.setText(channel.getName());
        holder.channelSatellite.setText(channel.getSatellite() + " (" + channel.getPosition() + ")");
        holder.channelFrequency.setText(channel.getFrequency());
        holder.channelPolarization.setText(channel.getPolarization());
        holder.channelSymbolRate.setText(channel.getSymbolFec());
        holder.channelEncryption.setText(channel.getEncryption());
        // The lambda captures this bind's channel, so a recycled row that is rebound gets a
        // handler for its new channel.
        holder.favouriteButton.setOnClickListener(v -> storeFavourite(channel));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView channelName;
        final TextView channelSatellite;
        final TextView channelFrequency;
        final TextView channelPolarization;
        final TextView channelSymbolRate;
        final TextView channelEncryption;
        final ImageButton favouriteButton;

        ViewHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.channelName);
            channelSatellite = itemView.findViewById(R.id.channelSatellite);
            channelFrequency = itemView.findViewById(R.id.channelFrequency);
            channelPolarization = itemView.findViewById(R.id.channelPolarization);
            channelSymbolRate = itemView.findViewById(R.id.channelSymbolRate);
            channelEncryption = itemView.findViewById(R.id.channelEncryption);
            favouriteButton = itemView.findViewById(R.id.favouriteButton);
        }
    }
}

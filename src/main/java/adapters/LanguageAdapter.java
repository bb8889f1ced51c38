/*
 * Shows LanguageItem names as item_language rows. The click listener is set after construction
 * through setOnLanguageClickListener and may stay unset. The list is fixed at construction, since
 * the field is final and there is no updateList, so whoever changes that list must call a notify
 * method.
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

import models.LanguageItem;

/**
 * Lists the languages; a tap hands the row's view and position to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    /**
     * Gets the tapped row's view and its current adapter position, not the LanguageItem, so the
     * receiver looks the item up in its own list.
     */
    public interface OnLanguageClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final ArrayList<LanguageItem> languages;
    private OnLanguageClickListener listener;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> languages) {
        this.context = context;
        this.languages = languages;
    }

    public void setOnLanguageClickListener(OnLanguageClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.languageName.setText(languages.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The listener is read at tap time, so one set after binding still gets clicks,
                // and with none set the tap is dropped. The position can be -1 if the row was
                // removed in the meantime.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView languageName;

        ViewHolder(View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.languageName);
        }
    }
}

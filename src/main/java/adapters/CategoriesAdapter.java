/*
 * Shows a list of strings as item_category rows and reports taps to a CategorySelectedListener.
 * The caller's list is held by reference, so updateList swaps in a new list and redraws every row.
 * Each bind writes the string at its position and sets a new click handler on that row.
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

import listeners.CategorySelectedListener;

/**
 * Lists category names; a tap hands the category and its row to the listener.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<String> categories;
    private final CategorySelectedListener listener;

    public CategoriesAdapter(Context context, ArrayList<String> categories, CategorySelectedListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * No diff is made between the old and new lists; notifyDataSetChanged rebinds every visible
     * row.
     */
    public void updateList(ArrayList<String> list) {
        categories = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String category = categories.get(position);
        holder.categoryName.setText(category);
        // The position is read at tap time, so it follows moves made since binding, and it is -1
        // (NO_POSITION) for a row already removed. The listener is called without a null check, so
        // the constructor needs a non-null one.
        holder.itemView.setOnClickListener(v -> listener.onCategorySelected(category, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView categoryName;

        ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryName);
        }
    }
}

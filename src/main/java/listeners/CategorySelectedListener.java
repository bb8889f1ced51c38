/*
 * Callback that receives the chosen category's name and its position in a list.
 */
package listeners;

public interface CategorySelectedListener {
    void onCategorySelected(String category, int position);
}

package listeners;

/**
 * Told by each tab fragment, with its index, when it is shown.
 */
public interface NavigationListener {
    void onChannelsShown(int position);

    void onCategoriesShown(int position);

    void onFavouritesShown(int position);
}

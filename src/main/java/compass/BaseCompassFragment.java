/*
 * Base fragment that inflates the layout named by a subclass's getLayoutId and keeps that root so
 * subclasses can look up child views by id.
 */
package compass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCompassFragment extends androidx.fragment.app.Fragment {

    /**
     * Null until onCreateView inflates the layout, so getViewById returns null before then.
     */
    private View view;

    public abstract int getLayoutId();

    public View getViewById(int id) {
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework; the same root is
        // stored for getViewById to search.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }
}

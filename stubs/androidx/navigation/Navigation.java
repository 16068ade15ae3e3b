// Stand-in for androidx.navigation.Navigation: the served androidx.navigation hosts only AndroidX
// fragments, so this one finds a NavController that drives support-library fragments.
package androidx.navigation;

import android.view.View;

public final class Navigation {

    private Navigation() {
    }

    /** Keeps the controller on the view, as a tag keyed by the view's own (resource) id. */
    public static void setViewNavController(View view, NavController controller) {
        view.setTag(view.getId(), controller);
    }

    /** The controller set on the view or the nearest of its parents. */
    public static NavController findNavController(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object c = ((View) v).getTag(((View) v).getId());
            if (c instanceof NavController) {
                return (NavController) c;
            }
        }
        throw new IllegalStateException("No NavController set on " + view + " or its parents");
    }
}

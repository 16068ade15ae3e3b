// Stand-in for androidx.navigation.NavController: the served androidx.navigation hosts only AndroidX
// fragments; this one reads a navigation graph from res/xml and swaps support-library fragments in
// the host activity's container.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class NavController {
    private final FragmentActivity activity;
    private final int containerId;
    /** Destination id -> fragment class name. */
    private final Map<Integer, String> destinations = new HashMap<>();
    /** Fragment class name -> (action id -> destination id). */
    private final Map<String, Map<Integer, Integer>> actions = new HashMap<>();

    /** Reads the graph and shows its start destination, unless the container holds a restored fragment. */
    public NavController(FragmentActivity activity, int containerId, int graphResId) {
        this.activity = activity;
        this.containerId = containerId;
        int start = 0;
        String name = null;
        XmlResourceParser xml = activity.getResources().getXml(graphResId);
        try {
            for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
                String tag = e == XmlPullParser.START_TAG ? xml.getName() : "";
                if (tag.equals("navigation")) {
                    start = xml.getAttributeResourceValue(find(xml, "startDestination"), 0);
                } else if (tag.equals("fragment")) {
                    name = xml.getAttributeValue(find(xml, "name"));
                    destinations.put(xml.getAttributeResourceValue(find(xml, "id"), 0), name);
                    actions.put(name, new HashMap<>());
                } else if (tag.equals("action")) {
                    actions.get(name).put(xml.getAttributeResourceValue(find(xml, "id"), 0),
                            xml.getAttributeResourceValue(find(xml, "destination"), 0));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad navigation graph " + graphResId, e);
        } finally {
            xml.close();
        }
        if (activity.getSupportFragmentManager().findFragmentById(containerId) == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(containerId, Fragment.instantiate(activity, destinations.get(start))).commit();
        }
    }

    /** Index of the attribute with this name, in any namespace. */
    private static int find(XmlResourceParser xml, String attr) {
        for (int i = 0; i < xml.getAttributeCount(); i++) {
            if (xml.getAttributeName(i).equals(attr)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No attribute " + attr + " on <" + xml.getName() + ">");
    }

    /** Follows the action of the fragment now in the container; back returns to that fragment. */
    public void navigate(int actionId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        Integer target = actions.get(fm.findFragmentById(containerId).getClass().getName()).get(actionId);
        if (target == null) {
            throw new IllegalArgumentException("No action " + actionId + " from the current destination");
        }
        fm.beginTransaction().replace(containerId, Fragment.instantiate(activity, destinations.get(target)))
                .addToBackStack(null).commit();
    }
}

package app.compat;

import android.media.RouteDiscoveryPreference;

import collections.ItemList;

public final class RouteDiscoveryHelper {

    // Builds a preference without active scanning.
    public static RouteDiscoveryPreference.Builder createBuilder(ItemList preference) {
        // Returns the unbuilt Builder so callers can adjust it before build().
        return new RouteDiscoveryPreference.Builder(preference, false);
    }
}

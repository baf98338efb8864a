/*
 * Wraps the platform builder constructor, so callers get a media route discovery preference
 * builder from a list of feature strings.
 */
package app.compat;

import android.media.RouteDiscoveryPreference;

import java.util.List;

public final class RouteDiscoveryHelper {

    // Builds a preference without active scanning.
    public static RouteDiscoveryPreference.Builder createBuilder(List<String> preference) {
        return new RouteDiscoveryPreference.Builder(preference, false);
    }
}

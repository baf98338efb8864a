/*
 * An immutable bundle of identifying strings, a list of entries and a DevelopmentPlatformProvider,
 * read directly through public final fields.
 */
package app.compat;

import java.util.ArrayList;

import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;

public final class ReportMetadata {
    public final String identifier;
    public final String label;
    public final String locale;
    public final String region;
    public final String source;
    public final String version;
    public final ArrayList entries;
    public final DevelopmentPlatformProvider settings;

    /**
     * Arguments come in a different order than the fields are declared, with entries third.
     * Swapping two of the string arguments would still compile, so callers must keep this order.
     */
    public ReportMetadata(
            String identifier,
            String label,
            ArrayList entries,
            String source,
            String version,
            String locale,
            String region,
            DevelopmentPlatformProvider settings) {
        this.identifier = identifier;
        this.label = label;
        this.entries = entries;
        this.source = source;
        this.version = version;
        this.locale = locale;
        this.region = region;
        this.settings = settings;
    }
}

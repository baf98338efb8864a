/*
 * Adapts a compat notification style onto the platform builder. When the builder calls apply, it
 * takes the underlying Notification.Builder and creates a new Notification.MediaStyle. It copies
 * the compact-view action indices in b and the session token in c onto that style when each is
 * non-null, then installs the style. Both fields must be set before apply runs, since later
 * changes reach no builder.
 */
package F0;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public final class a_2 extends NotificationCompat.Style {
    private static final int MAX_MEDIA_BUTTONS = 5;
    private static final int MAX_MEDIA_BUTTONS_IN_COMPACT = 3;
    public int[] b;
    public MediaSessionCompat.Token c;

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builderAccessor) {
        Notification.Builder notificationBuilder = builderAccessor.getBuilder();
        Notification.MediaStyle style = new Notification.MediaStyle();
        int[] compactActions = this.b;
        if (compactActions != null) {
            style.setShowActionsInCompactView(compactActions);
        }
        MediaSessionCompat.Token token = this.c;
        if (token != null) {
            // The compat token wraps the framework token object, and the platform style accepts
            // only MediaSession.Token, hence the cast.
            style.setMediaSession((MediaSession.Token) token.getToken());
        }
        notificationBuilder.setStyle(style);
    }
}

/*
 * Wraps one of several deferred actions as a Runnable so it can be posted or scheduled. The kind
 * picks the action, and the payload is the object it acts on, cast to the type that kind expects.
 * A payload of the wrong type for its kind makes run() throw ClassCastException.
 */
package app.feature.containers;

import android.util.Log;

import app.async.CancellableTask;
import app.graph.GraphRequestRunner;
import app.work.PendingWork;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFg1mSDK;
import com.facebook.GraphRequest;
import com.google.firebase.messaging.M_2;
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object payload;

    /**
     * This constructor fixes the kind at 8, so run() calls b() on the GraphRequest.e_2 payload.
     */
    public DeferredTask(GraphRequest.e_2 payload, long delayMs, long intervalMs) {
        this.kind = 8;
        this.payload = payload;
    }

    public DeferredTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    // kind selects which posted action runs on payload
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LessonItemContainerFragment.observeScrollContainer((LessonItemContainerFragment) this.payload);
                return;
            case 1:
                PendingWork.Entry.process((PendingWork.Entry) this.payload);
                return;
            case 2:
                ((androidx.media3.exoplayer.source.o_2) this.payload).K();
                return;
            case 3:
                AFLogger.c((AFg1mSDK[]) this.payload);
                return;
            case 4:
                com.google.android.material.textfield.k_2.t((com.google.android.material.textfield.k_2) this.payload);
                return;
            case 5:
                M_2.a_2 handler = (M_2.a_2) this.payload;
                // Logs a warning that names the intent action, then calls b() on the handler.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + handler.a.getAction() + " finishing.");
                handler.b();
                return;
            case 6:
                CancellableTask task = (CancellableTask) this.payload;
                // The payload may be null for kind 6, and the check skips the cancel instead of
                // throwing.
                if (task != null) {
                    task.cancel(null);
                }
                return;
            case 7:
                ((androidx.emoji2.text.f_2.b_2) this.payload).c();
                return;
            case 8:
                ((GraphRequest.e_2) this.payload).b();
                return;
            // Any kind not matched above, such as 9 or a negative number, lands here and treats
            // the payload as a GraphRequest.
            default:
                GraphRequestRunner.execute((GraphRequest) this.payload);
                return;
        }
    }
}

/*
 * Routes callbacks from many listener interfaces to one stored delegate, casting the delegate to
 * whatever type the invoked method expects. Most methods ignore kind. Only onSuccess and then
 * switch on it, so the same interface method can serve different targets depending on how the
 * instance was built. Both fields are set once in the constructor and never change, so each
 * instance is tied to one delegate and one behaviour.
 */
package app.compat;

import android.content.Intent;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl$c;
import androidx.credentials.playservices.HiddenActivity;
import androidx.media3.common.Metadata;

import com.facebook.FacebookException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import collections.ItemList;
import components.DeferredComponentProxy;
import deeplinks.DeepLinkHandler;
import deferred.DeferredValue;
import deferred.ValueProvider;
import engine.PlayerEngine;
import errorreports.ErrorReport;
import features.FeatureCheck;
import items.ListItem;
import listeners.ListenerGroup;
import listeners.ValueConsumer;
import player.EventFlags;
import player.Playback;
import reporting.ReportLogger;
import signin.SuccessCallback;

import java.io.File;

import org.json.JSONObject;

public final class ForwardingCallback
        implements Continuation,
                ListenerGroup.IterationFinishedCallback,
                ListenerGroup.Event,
                OnSuccessListener,
                OnCompleteListener,
                io.branch.referral.f_2.c_2,
                DeferredValue.Handler,
                FeatureCheck.Callback,
                ValueConsumer {
    /**
     * Selects the branch in onSuccess and then: 4 sends onSuccess to the credential provider, and
     * 0 makes then handle a crash report task. Any other value takes the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each method, so it must match the interface the instance is
     * called through, or a ClassCastException follows.
     */
    public final Object delegate;

    public ForwardingCallback(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void handle(ValueProvider provider) {
        DeferredComponentProxy.onProviderAvailable((DeferredComponentProxy) this.delegate, provider);
    }

    @Override
    public void accept(Object value) {
        // Each consumed value must be a ListItem, and it is appended to the builder held as
        // delegate.
        ListItem item = (ListItem) value;
        ((ItemList.Builder) this.delegate).add(item);
    }

    public void b(JSONObject params, io.branch.referral.i_2 error) {
        int ignored = DeepLinkHandler.status;
        ((DeepLinkHandler) this.delegate).onReferringParams(params);
    }

    @Override
    public void onIterationFinished(Object listener, EventFlags flags) {
        // The listener and event flags from the group's iteration are handed on, together with the
        // engine, to its static handler.
        PlayerEngine.onListenerEvents((PlayerEngine) this.delegate, (Playback.Listener) listener, flags);
    }

    @Override
    public void onCompleted(boolean enabled) {
        String message = (String) this.delegate;
        int ignored = FacebookException.c;
        // A false result skips the report entirely. When true, the delegate string becomes the
        // report message.
        if (enabled) {
            try {
                new ErrorReport(message).save();
            } catch (Exception e) {
                // Saving the report is best effort.
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        ((Playback.Listener) listener).onMetadata((Metadata) this.delegate);
    }

    @Override
    public void onComplete(Task task) {
        // The task outcome is not inspected, so the stored intent is handed on whether the task
        // succeeded or failed.
        com.google.firebase.messaging.K_2.a((Intent) this.delegate);
    }

    @Override
    public void onSuccess(Object result) {
        Object target = this.delegate;
        switch (this.kind) {
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg(
                        (CredentialProviderPlayServicesImpl$c) target,
                        result);
                return;
            default:
                {
                    int ignored = HiddenActivity.c;
                    ((SuccessCallback) target).invoke(result);
                    return;
                }
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 0:
                {
                    boolean successful = task.isSuccessful();
                    ReportLogger logger = ReportLogger.DEFAULT;
                    boolean enqueued;
                    // On success the report file is deleted. A failed delete only logs a warning
                    // and still counts as enqueued.
                    if (successful) {
                        SessionReport result = (SessionReport) task.getResult();
                        logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId(), null);
                        File file = result.getReportFile();
                        if (file.delete()) {
                            logger.debug("Deleted report file: " + file.getPath(), null);
                        } else {
                            logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                        }
                        enqueued = true;
                    } else {
                        logger.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
                        enqueued = false;
                    }
                    // Autoboxed to Boolean as the continuation's result, so later tasks see true
                    // or false.
                    return enqueued;
                }
            default:
                ((Runnable) this.delegate).run();
                // Runs the stored action first, then returns an already completed task with a null
                // result so the chain can continue.
                return Tasks.forResult(null);
        }
    }
}

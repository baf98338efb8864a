/*
 * Forwards one callback from each implemented interface to a stored target, cast to the type that
 * method expects: a fragment whose view model is called, a media format, a latch or a result
 * callback. Each method assumes its own target type, so an instance only works for the interface
 * it was built for. Calling a different method throws ClassCastException.
 */
package app.compat;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;
import androidx.credentials.playservices.HiddenActivity;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.belriria.student.feature.onboarding.onboarding_sales.OnboardingSalesFragment;
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment;

import events.EventRecord;
import mapping.Mapper;
import results.ActivityResultHandler;
import signin.ResultCallback;
import transforms.Transform;

import java.util.concurrent.CountDownLatch;

public final class FragmentCallbackAdapter
        implements Continuation,
                MediaCodecUtil.e_2,
                OnSuccessListener,
                Mapper,
                Toolbar.h_2,
                ActivityResultHandler,
                Transform {
    public final Object target;

    public FragmentCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object input) {
        // Returns the input unchanged; the cast only checks that it is an EventRecord.
        EventRecord record = (EventRecord) input;
        return record;
    }

    @Override
    public void onResult(Object input) {
        ActivityResult result = (ActivityResult) input;
        int resultCode = result.getResultCode();
        // Stays null unless the result is RESULT_OK and carries the RECOMMENDED_LEVEL extra, so
        // the view model can tell a missing level from level 0.
        Integer recommendedLevel = null;
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.hasExtra("RECOMMENDED_LEVEL")) {
                Intent resultData = result.getData();
                if (resultData != null) {
                    recommendedLevel = resultData.getIntExtra("RECOMMENDED_LEVEL", 0);
                }
            }
        }
        ((StudyPlanFragment) this.target).getViewModel().onRecommendedLevelReceived(recommendedLevel);
    }

    // Scores a codec 1 when its MIME type matches the format and it supports the format, else 0.
    @Override
    public int d(Object input) {
        androidx.media3.exoplayer.mediacodec.e_2 codecInfo = (androidx.media3.exoplayer.mediacodec.e_2) input;
        androidx.media3.common.a_2 format = (androidx.media3.common.a_2) this.target;
        boolean mimeTypeMatches =
                codecInfo.b.equals(format.o) || codecInfo.b.equals(MediaCodecUtil.b(format));
        // A match on either compared value scores 1 only if codecInfo.c(format, false) also holds;
        // otherwise the score is 0.
        if (mimeTypeMatches && codecInfo.c(format, false)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean g(androidx.appcompat.view.menu.h_2 item) {
        ((OnboardingSalesFragment) this.target).getViewModel().onMenuItemClicked();
        // Reports every click as handled.
        return true;
    }

    @Override
    public void onSuccess(Object result) {
        int ignored = HiddenActivity.c;
        ((ResultCallback) this.target).invoke(result);
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        // Releasing the latch lets a thread blocked in await continue, and the null return becomes
        // the continuation's result.
        return null;
    }
}

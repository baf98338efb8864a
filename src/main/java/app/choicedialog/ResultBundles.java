/*
 * Reads typed Parcelable results out of a Bundle by fixed keys, with one helper per result type.
 */
package app.choicedialog;

import android.os.Bundle;

import com.belriria.student.feature.choice_dialog.Choice;
import com.belriria.student.feature.dashboard.learning.chatbot.language_correction.LanguageCorrectionResult;

public final class ResultBundles {
    public static Object getChoice(Bundle bundle) {
        // The class-checked getParcelable overload returns null when the key is absent or holds
        // another type.
        return bundle.getParcelable("CHOICE", Choice.class);
    }

    public static Object getLanguageCorrectionResult(Bundle bundle) {
        return bundle.getParcelable("LANGUAGE_CORRECTION", LanguageCorrectionResult.class);
    }
}

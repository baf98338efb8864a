/*
 * Creates the text views that a view switcher rotates between, styling each with the chatbot help
 * font, a color resource and a text size from a dimension resource. Each makeView call builds a
 * fresh view from the fragment's context via requireContext, which throws if the fragment is not
 * attached at that moment.
 */
package app.chatbot;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.belriria.student.R;
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

public final class ChatbotViewFactory implements ViewSwitcher.ViewFactory {
    public final ChatbotFragment fragment;

    public ChatbotViewFactory(ChatbotFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        TextView view = new TextView(fragment.requireContext());
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(view.getContext(), R.font.chatbot_help);
        // Keep the style of the view's current typeface when applying the font.
        Typeface currentTypeface = view.getTypeface();
        view.setTypeface(Typeface.create(typeface, currentTypeface != null ? currentTypeface.getStyle() : 0));
        view.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.assignment_deadline_title));
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(R.dimen.chatbot_help_text_size));
        return view;
    }
}

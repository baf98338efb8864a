/*
 * Abstract Java base for the choice dialog's binding: it keeps the inflated views as final fields
 * and the two bindable variables as protected fields, and leaves both setters to the implementing
 * class.
 */
package choice.dialog.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.choicedialog.ChoiceFragmentView;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of fragment_choice; ChoiceDialogBinding implements it. It observes up to 4 fields (local
 * field ids 0 to 3).
 */
public abstract class ChoiceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View cancelView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeableImageView illustrationView;

  /**
   * Both buttons are nested bindings, so their views are reached through them rather than through
   * this class.
   */
  @NonNull
  public final LoadingButtonBinding primaryButton;

  @NonNull
  public final LoadingButtonBinding secondaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * A Kotlin (String) -> Unit function, so a Kotlin lambda can be set on it directly.
   */
  @Bindable
  protected Function1<String, Unit> onTextClicked;

  @Bindable
  protected ChoiceFragmentView viewModel;

  /**
   * The parameters come in a different order from the fields, with descriptionText before
   * cancelView, so callers must pass the arguments in this order.
   */
  protected ChoiceFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      TextView descriptionText, View cancelView, ShapeableImageView illustrationView,
      LoadingButtonBinding primaryButton, LoadingButtonBinding secondaryButton, TextView titleText) {
    super(_bindingComponent, _root, 4);
    this.descriptionText = descriptionText;
    this.cancelView = cancelView;
    this.illustrationView = illustrationView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  /**
   * getViewModel returns the protected field, so the implementing setter must store the value
   * there for the getter to see it.
   */
  public abstract void setViewModel(@Nullable ChoiceFragmentView viewModel);

  @Nullable
  public ChoiceFragmentView getViewModel() {
    return viewModel;
  }

  /**
   * The same rule holds here: getOnTextClicked only returns the protected onTextClicked field.
   */
  public abstract void setOnTextClicked(@Nullable Function1<String, Unit> onTextClicked);

  @Nullable
  public Function1<String, Unit> getOnTextClicked() {
    return onTextClicked;
  }
}

/*
 * Wraps the inflated ISBN entry layout in one object whose public final fields hold its views: a
 * barcode text field inside a text input layout, digit keys 0 to 9, an X key, a delete image
 * button, an enter button and the keyboard container. Callers either call inflate, which inflates
 * R.layout.activity_isbn_input and passes the result to bind, or call bind directly on a root they
 * already have. bind looks up all sixteen child views by id in a fixed order and either returns a
 * fully filled instance or throws, so no field of a returned binding is null.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.renvinia.clzscanner.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityIsbnInputBinding {
  /**
   * The inflated root itself, held privately and returned by getRoot; bind casts it to
   * LinearLayout only when it builds the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class attaches no listeners, so the keys below are plain references and nothing here
   * links them to this text field.
   */
  @NonNull
  public final TextInputEditText barcodeEditText;

  @NonNull
  public final TextInputLayout barcodeTextInputLayout;

  @NonNull
  public final AppCompatButton button0;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton button5;

  @NonNull
  public final AppCompatButton button6;

  @NonNull
  public final AppCompatButton button7;

  @NonNull
  public final AppCompatButton button8;

  @NonNull
  public final AppCompatButton button9;

  @NonNull
  public final ImageButton buttonDel;

  /**
   * Like the digit keys this is an AppCompatButton, while buttonDel is an ImageButton and
   * enterButton a plain Button; each field type must match the view class the layout uses for that
   * id, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatButton buttonX;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final LinearLayout isbnKeyboard;

  /**
   * Private, so every instance comes out of bind after all lookups succeed; the constructor stores
   * the references without checking them.
   */
  private ActivityIsbnInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText barcodeEditText, @NonNull TextInputLayout barcodeTextInputLayout,
      @NonNull AppCompatButton button0, @NonNull AppCompatButton button1,
      @NonNull AppCompatButton button2, @NonNull AppCompatButton button3,
      @NonNull AppCompatButton button4, @NonNull AppCompatButton button5,
      @NonNull AppCompatButton button6, @NonNull AppCompatButton button7,
      @NonNull AppCompatButton button8, @NonNull AppCompatButton button9,
      @NonNull ImageButton buttonDel, @NonNull AppCompatButton buttonX, @NonNull Button enterButton,
      @NonNull LinearLayout isbnKeyboard) {
    this.rootView = rootView;
    this.barcodeEditText = barcodeEditText;
    this.barcodeTextInputLayout = barcodeTextInputLayout;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDel = buttonDel;
    this.buttonX = buttonX;
    this.enterButton = enterButton;
    this.isbnKeyboard = isbnKeyboard;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIsbnInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes are not turned into
    // LayoutParams; callers that need those use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIsbnInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because inflating with
    // attach true would return the parent and bind would then run on the wrong root; the parent is
    // still passed so matching LayoutParams are built. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_isbn_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIsbnInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first lookup that comes back null decides the reported id: if button0 through button2
    // are found but button3 is not, id still holds R.id.button3 when the break jumps to the throw.
    missingId: {
      id = R.id.barcodeEditText;
      // Each result is cast to the field type before the null check, so a view with this id but
      // another class throws ClassCastException instead of reaching the break.
      TextInputEditText barcodeEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (barcodeEditText == null) {
        break missingId;
      }

      id = R.id.barcodeTextInputLayout;
      TextInputLayout barcodeTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (barcodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.button0;
      AppCompatButton button0 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      AppCompatButton button1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton button3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      AppCompatButton button4 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      AppCompatButton button5 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      AppCompatButton button6 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      AppCompatButton button7 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      AppCompatButton button8 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      AppCompatButton button9 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonDel;
      ImageButton buttonDel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDel == null) {
        break missingId;
      }

      id = R.id.buttonX;
      AppCompatButton buttonX = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonX == null) {
        break missingId;
      }

      id = R.id.enterButton;
      Button enterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.isbn_keyboard;
      LinearLayout isbnKeyboard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (isbnKeyboard == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      return new ActivityIsbnInputBinding((LinearLayout) rootView, barcodeEditText,
          barcodeTextInputLayout, button0, button1, button2, button3, button4, button5, button6,
          button7, button8, button9, buttonDel, buttonX, enterButton, isbnKeyboard);
    }
    // Reached only through a break. getResourceName gives package:type/entry, e.g.
    // com.renvinia.clzscanner:id/button5.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, for example, "Missing required view with ID:
    // com.renvinia.clzscanner:id/button3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

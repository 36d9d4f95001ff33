/*
 * Gives typed access to the dashboard layout: a ConstraintLayout root plus nineteen required
 * children. These are four Buttons, five ImageButtons, two RelativeLayouts, a CardView, an
 * ImageView, two FrameLayouts and four TextViews. inflate turns the layout resource into a view
 * tree and hands it to bind. bind resolves each child by id in a fixed sequence and only then
 * calls the private constructor, so every instance holds all nineteen views. A missing child stops
 * the sequence at once and raises NullPointerException, with that id's resource name in the
 * message.
 */
package com.zenneto.telemedsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenneto.telemedsdk.LayoutIds;
import com.zenneto.telemedsdk.ViewIds;

public final class DashboardBinding {
  /**
   * Private, so outside code reaches the root only through getRoot. Its ConstraintLayout type is
   * enforced by the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final ImageButton iconButtonOne;

  @NonNull
  public final ImageButton iconButtonTwo;

  @NonNull
  public final ImageButton iconButtonThree;

  @NonNull
  public final ImageButton iconButtonFour;

  @NonNull
  public final ImageButton iconButtonFive;

  @NonNull
  public final Button buttonSeven;

  /**
   * Lookups in bind search the whole subtree below the root. A view nested inside layoutTop or
   * layoutBottom is therefore still found from the root, and moving it between containers does not
   * change this code.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final Button buttonEight;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * Only bind calls this, after every lookup has succeeded. Argument order must match the field
   * list, since many parameters share a type (four Buttons, five ImageButtons, four TextViews) and
   * a swap would compile silently.
   */
  private DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull ImageButton iconButtonOne,
      @NonNull ImageButton iconButtonTwo, @NonNull ImageButton iconButtonThree,
      @NonNull ImageButton iconButtonFour, @NonNull ImageButton iconButtonFive,
      @NonNull Button buttonSeven, @NonNull RelativeLayout layoutTop, @NonNull Button buttonEight,
      @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull RelativeLayout layoutBottom,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.iconButtonOne = iconButtonOne;
    this.iconButtonTwo = iconButtonTwo;
    this.iconButtonThree = iconButtonThree;
    this.iconButtonFour = iconButtonFour;
    this.iconButtonFive = iconButtonFive;
    this.buttonSeven = buttonSeven;
    this.layoutTop = layoutTop;
    this.buttonEight = buttonEight;
    this.cardView = cardView;
    this.imageView = imageView;
    this.layoutBottom = layoutBottom;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while leaving the view detached.
    // Attachment is done separately below, so a null parent is accepted here.
    View root = inflater.inflate(LayoutIds.dashboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then throws NullPointerException,
      // so callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and only the first absent view is reported. For example, with
      // both dashboard_icon_button_three and dashboard_text_two missing, id still holds
      // icon_button_three when the break jumps out. The message names only that one, and text_two
      // is never checked.
      id = ViewIds.dashboard_button_one;
      // findChildViewById returns null when no view below the root has the id. The result is typed
      // by the variable it is assigned to, so a view of another class with this id fails with
      // ClassCastException instead of reaching the null check.
      Button buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ViewIds.dashboard_button_two;
      Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ViewIds.dashboard_icon_button_one;
      ImageButton iconButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonOne == null) {
        break missingId;
      }

      id = ViewIds.dashboard_icon_button_two;
      ImageButton iconButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonTwo == null) {
        break missingId;
      }

      id = ViewIds.dashboard_icon_button_three;
      ImageButton iconButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonThree == null) {
        break missingId;
      }

      id = ViewIds.dashboard_icon_button_four;
      ImageButton iconButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonFour == null) {
        break missingId;
      }

      id = ViewIds.dashboard_icon_button_five;
      ImageButton iconButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonFive == null) {
        break missingId;
      }

      id = ViewIds.dashboard_button_seven;
      Button buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = ViewIds.dashboard_layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ViewIds.dashboard_button_eight;
      Button buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = ViewIds.dashboard_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.dashboard_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.dashboard_layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.dashboard_frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = ViewIds.dashboard_frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = ViewIds.dashboard_text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.dashboard_text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.dashboard_text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.dashboard_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other view type throws ClassCastException
      // here, which is checked only after all nineteen child lookups pass.
      return new DashboardBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, iconButtonOne,
          iconButtonTwo, iconButtonThree, iconButtonFour, iconButtonFive, buttonSeven, layoutTop,
          buttonEight, cardView, imageView, layoutBottom, frameOne, frameTwo, textOne, textTwo,
          textThree, textFour);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows which view is missing rather than a bare integer. The exception type matches the
    // @NonNull promise made by the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root and thirteen named children of the fragment_renovacion
 * layout. These cover two text controls for actions, a card image, a nested card layout, several
 * text fields about a card and its expiry, a message, a subtitle and a toolbar. inflate creates
 * the tree and passes it to bind. bind resolves the children in a fixed order and builds the
 * holder only if all are present. The first child it cannot find aborts the lookup and is reported
 * by resource name in the thrown exception. All fields are final, so a binding always refers to
 * the tree it was built from.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.zenneto.utiles.ACToolbarTransparente;
import com.zenneto.telemedsdk.utils.ACConstraintLayoutRC;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class FragmentRenovacionBinding {
  @NonNull
  private final ACConstraintLayoutRC rootView;

  @NonNull
  public final TextViewLinkRC cancelSubscriptionButton;

  @NonNull
  public final TextViewLinkRC paymentMethodButton;

  @NonNull
  public final ImageView creditCardImage;

  /**
   * A second ACConstraintLayoutRC distinct from rootView: it is found by id among rootView's
   * descendants, while rootView is the view passed to bind.
   */
  @NonNull
  public final ACConstraintLayoutRC creditCardLayout;

  @NonNull
  public final LinearLayoutCompat expiryLayout;

  @NonNull
  public final TextViewLinkRC creditCardNumberText;

  @NonNull
  public final TextViewLinkRC creditCardExpiredText;

  @NonNull
  public final TextViewLinkRC creditCardExpiryText;

  @NonNull
  public final TextViewLinkRC messageText;

  @NonNull
  public final TextViewLinkRC paymentMethodText;

  @NonNull
  public final TextViewLinkRC subtitleText;

  @NonNull
  public final TextViewLinkRC expiryText;

  @NonNull
  public final ACToolbarTransparente toolbar;

  /**
   * Private; bind is the sole caller, and it supplies the fourteen views in the same order as its
   * lookups.
   */
  private FragmentRenovacionBinding(@NonNull ACConstraintLayoutRC rootView,
      @NonNull TextViewLinkRC cancelSubscriptionButton,
      @NonNull TextViewLinkRC paymentMethodButton, @NonNull ImageView creditCardImage,
      @NonNull ACConstraintLayoutRC creditCardLayout, @NonNull LinearLayoutCompat expiryLayout,
      @NonNull TextViewLinkRC creditCardNumberText,
      @NonNull TextViewLinkRC creditCardExpiredText,
      @NonNull TextViewLinkRC creditCardExpiryText, @NonNull TextViewLinkRC messageText,
      @NonNull TextViewLinkRC paymentMethodText, @NonNull TextViewLinkRC subtitleText,
      @NonNull TextViewLinkRC expiryText, @NonNull ACToolbarTransparente toolbar) {
    this.rootView = rootView;
    this.cancelSubscriptionButton = cancelSubscriptionButton;
    this.paymentMethodButton = paymentMethodButton;
    this.creditCardImage = creditCardImage;
    this.creditCardLayout = creditCardLayout;
    this.expiryLayout = expiryLayout;
    this.creditCardNumberText = creditCardNumberText;
    this.creditCardExpiredText = creditCardExpiredText;
    this.creditCardExpiryText = creditCardExpiryText;
    this.messageText = messageText;
    this.paymentMethodText = paymentMethodText;
    this.subtitleText = subtitleText;
    this.expiryText = expiryText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ACConstraintLayoutRC getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenovacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root instead of the parent,
    // which bind then casts. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_renovacion, parent, false);
    // Attaching manually afterwards requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenovacionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Thirteen lookups run in written order and the first null leaves the block with id unchanged.
    // For example, with renovaTextCreditCardVencida and renovaTextMensaje both absent, the seventh
    // check fails first, so only renovaTextCreditCardVencida appears in the message.
    missingId: {
      id = R.id.renovaBtnCancelarSuscripcion;
      TextViewLinkRC cancelSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.renovaBtnMetodoPago;
      TextViewLinkRC paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = R.id.renovaImgCreditCard;
      ImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.renovaLayoutCreditCard;
      // Searching for this id does not match rootView itself, so creditCardLayout is a child
      // container, not an alias of the root.
      ACConstraintLayoutRC creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.renovaLayoutVence;
      LinearLayoutCompat expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.renovaTextCreditCardNumber;
      TextViewLinkRC creditCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberText == null) {
        break missingId;
      }

      id = R.id.renovaTextCreditCardVencida;
      TextViewLinkRC creditCardExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiredText == null) {
        break missingId;
      }

      id = R.id.renovaTextCreditCardVto;
      TextViewLinkRC creditCardExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (creditCardExpiryText == null) {
        break missingId;
      }

      id = R.id.renovaTextMensaje;
      TextViewLinkRC messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.renovaTextMetodoPago;
      TextViewLinkRC paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.renovaTextSubtitle;
      TextViewLinkRC subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.renovaTextVence;
      TextViewLinkRC expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      // The toolbar here uses the id toolbartransparente, so a layout that only defines
      // toolbarTransparente2 fails this final check.
      id = R.id.toolbartransparente;
      ACToolbarTransparente toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above produced a view. The root cast requires the layout's
      // top view to be an ACConstraintLayoutRC, otherwise ClassCastException is thrown here.
      return new FragmentRenovacionBinding((ACConstraintLayoutRC) rootView, cancelSubscriptionButton,
          paymentMethodButton, creditCardImage, creditCardLayout, expiryLayout,
          creditCardNumberText, creditCardExpiredText, creditCardExpiryText, messageText,
          paymentMethodText, subtitleText, expiryText, toolbar);
    }
    // The resource name has package:type/entry form, so the message shows the readable id rather
    // than the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

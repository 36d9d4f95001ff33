/*
 * Gives typed access to the views of the view_input_voucher layout: a title and three EditText
 * fields for country, product and voucher. inflate creates the tree and passes it to bind. bind
 * resolves the four children by ID and throws on the first missing one before any instance is
 * created.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ViewInputVoucherBinding {
  @androidx.annotation.NonNull
  private final LinearLayoutCompat rootView;

  @androidx.annotation.NonNull
  public final EditText inputvoucherCountry;

  @androidx.annotation.NonNull
  public final EditText inputvoucherProduct;

  @androidx.annotation.NonNull
  public final TextViewLinkRC inputvoucherTitle;

  @androidx.annotation.NonNull
  public final EditText inputvoucherVoucher;

  private ViewInputVoucherBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView,
      @androidx.annotation.NonNull EditText inputvoucherCountry,
      @androidx.annotation.NonNull EditText inputvoucherProduct,
      @androidx.annotation.NonNull TextViewLinkRC inputvoucherTitle,
      @androidx.annotation.NonNull EditText inputvoucherVoucher) {
    this.rootView = rootView;
    this.inputvoucherCountry = inputvoucherCountry;
    this.inputvoucherProduct = inputvoucherProduct;
    this.inputvoucherTitle = inputvoucherTitle;
    this.inputvoucherVoucher = inputvoucherVoucher;
  }

  @androidx.annotation.NonNull
  public static ViewInputVoucherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent, possibly null, provide layout parameters only. Attaching
    // happens below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_input_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewInputVoucherBinding bind(@androidx.annotation.NonNull View rootView) {
    // Keeps the ID of the current lookup so a break leaves the failing one for the error message.
    int id;
    missingId: {
      id = R.id.inputvoucher_country;
      // The country field is looked up first, then product, title and voucher; the first null
      // breaks out and the later ones go unchecked.
      EditText inputvoucherCountry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputvoucherCountry == null) {
        break missingId;
      }

      id = R.id.inputvoucher_product;
      EditText inputvoucherProduct = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputvoucherProduct == null) {
        break missingId;
      }

      id = R.id.inputvoucher_title;
      TextViewLinkRC inputvoucherTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputvoucherTitle == null) {
        break missingId;
      }

      id = R.id.inputvoucher_voucher;
      EditText inputvoucherVoucher = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputvoucherVoucher == null) {
        break missingId;
      }

      return new ViewInputVoucherBinding((LinearLayoutCompat) rootView, inputvoucherCountry,
          inputvoucherProduct, inputvoucherTitle, inputvoucherVoucher);
    }
    // Converts the failed ID to its package:id/name resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

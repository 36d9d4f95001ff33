/*
 * Binds the six text views of the item_reimbursment_detail_spending layout, whose root is a
 * FrameLayout, to non-null fields. inflate builds the tree, using the parent only for layout
 * params, optionally attaches it and then calls bind. bind resolves each child by ID in a fixed
 * order and builds the holder only if all six are present. Otherwise it throws, naming the first
 * absent ID.
 */
package com.zenneto.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenneto.zenneto.R;
import com.zenneto.telemedsdk.utils.TextViewLinkRC;

public final class ItemReimbursmentDetailSpendingBinding {
   /**
    * Kept private and returned by getRoot; it is the view passed to bind cast to FrameLayout, so
    * bind throws ClassCastException if the layout's root is another type.
    */
   private final FrameLayout rootView;
   @NonNull
   public final TextViewLinkRC amountText;
   @NonNull
   public final TextViewLinkRC dateText;
   @NonNull
   public final TextViewLinkRC detailText;
   @NonNull
   public final TextViewLinkRC detailLabelText;
   @NonNull
   public final TextViewLinkRC typeText;
   @NonNull
   public final TextViewLinkRC typeLabelText;

   private ItemReimbursmentDetailSpendingBinding(@NonNull FrameLayout rootView, @NonNull TextViewLinkRC amountText, @NonNull TextViewLinkRC dateText, @NonNull TextViewLinkRC detailText, @NonNull TextViewLinkRC detailLabelText, @NonNull TextViewLinkRC typeText, @NonNull TextViewLinkRC typeLabelText) {
      this.rootView = rootView;
      this.amountText = amountText;
      this.dateText = dateText;
      this.detailText = detailText;
      this.detailLabelText = detailLabelText;
      this.typeText = typeText;
      this.typeLabelText = typeLabelText;
   }

   @NonNull
   public static ItemReimbursmentDetailSpendingBinding bind(@NonNull View view) {
      // missingId tracks the ID being searched; with item_spending_amount and item_spending_date
      // found but item_spending_detail missing, control leaves the nesting with missingId equal to
      // item_spending_detail.
      int missingId = R.id.item_spending_amount;
      TextViewLinkRC amountText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.item_spending_amount);
      if (amountText != null) {
         missingId = R.id.item_spending_date;
         TextViewLinkRC dateText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.item_spending_date);
         if (dateText != null) {
            missingId = R.id.item_spending_detail;
            TextViewLinkRC detailText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.item_spending_detail);
            if (detailText != null) {
               missingId = R.id.item_spending_detail_label;
               TextViewLinkRC detailLabelText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.item_spending_detail_label);
               if (detailLabelText != null) {
                  missingId = R.id.item_spending_type;
                  TextViewLinkRC typeText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.item_spending_type);
                  if (typeText != null) {
                     // typeText is bound from item_spending_type and typeLabelText from
                     // item_spending_type_text, so mixing up these two IDs swaps the fields
                     // without any error.
                     missingId = R.id.item_spending_type_text;
                     TextViewLinkRC typeLabelText = (TextViewLinkRC)ViewBindings.findChildViewById(view, R.id.item_spending_type_text);
                     if (typeLabelText != null) {
                        return new ItemReimbursmentDetailSpendingBinding((FrameLayout)view, amountText, dateText, detailText, detailLabelText, typeText, typeLabelText);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the resource name of missingId completes the
      // message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemReimbursmentDetailSpendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false gives the row layout params from the parent without adding it;
      // the addView below attaches it only on request, and then parent must be non-null.
      View view = inflater.inflate(R.layout.item_reimbursment_detail_spending, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}

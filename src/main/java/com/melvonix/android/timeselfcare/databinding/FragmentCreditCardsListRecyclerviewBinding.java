/*
 * Holds typed references to the credit card list layout, which has a FrameLayout root. The layout
 * contains a recycler view, a swipe-refresh container and an empty-state group with a placeholder
 * image, placeholder text and a register button. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks six required ids in order, either builds the binding or
 * throws with the resource name of the first absent id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class FragmentCreditCardsListRecyclerviewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseRecyclerView creditCardsRecyclerView;

  @NonNull
  public final RelativeLayout emptyStateViewGroup;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCreditCardsListRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull BaseRecyclerView creditCardsRecyclerView,
      @NonNull RelativeLayout emptyStateViewGroup, @NonNull ImageView placeholderImageView,
      @NonNull TextView placeholderTextView, @NonNull MaterialButton registerButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.creditCardsRecyclerView = creditCardsRecyclerView;
    this.emptyStateViewGroup = emptyStateViewGroup;
    this.placeholderImageView = placeholderImageView;
    this.placeholderTextView = placeholderTextView;
    this.registerButton = registerButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentCreditCardsListRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardsListRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it is attached separately below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_credit_cards_list_recyclerview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView, before
    // any view lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardsListRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the right value for the error message; if
      // registerButton is absent, id is R.id.registerButton and swipeRefreshLayout is never looked
      // up.
      id = R.id.creditCardsRecyclerView;
      BaseRecyclerView creditCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateViewGroup;
      RelativeLayout emptyStateViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewGroup == null) {
        break missingId;
      }

      id = R.id.placeholderImageView;
      ImageView placeholderImageView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImageView == null) {
        break missingId;
      }

      id = R.id.placeholderTextView;
      TextView placeholderTextView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextView == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout, and that check
      // happens only after all six children are found.
      return new FragmentCreditCardsListRecyclerviewBinding((FrameLayout) rootView,
          creditCardsRecyclerView, emptyStateViewGroup, placeholderImageView, placeholderTextView,
          registerButton, swipeRefreshLayout);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

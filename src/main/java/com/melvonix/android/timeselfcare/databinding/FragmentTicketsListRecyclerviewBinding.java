/*
 * Gives typed access to the views of the tickets list layout. inflate loads
 * R.layout.fragment_tickets_list_recyclerview and hands the root to bind. bind resolves the six
 * children in a fixed order and throws on the first one missing, so a returned binding never has a
 * null field. The root must be a FrameLayout, because bind casts it unconditionally.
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

public final class FragmentTicketsListRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCreateTicket;

  @NonNull
  public final RelativeLayout emptyStateViewGroup;

  @NonNull
  public final ImageView placeholderImageView;

  @NonNull
  public final TextView placeholderTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BaseRecyclerView ticketsRecyclerView;

  /**
   * Private, so the only path to an instance is bind after all lookups succeed.
   */
  private FragmentTicketsListRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCreateTicket, @NonNull RelativeLayout emptyStateViewGroup,
      @NonNull ImageView placeholderImageView, @NonNull TextView placeholderTextView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BaseRecyclerView ticketsRecyclerView) {
    this.rootView = rootView;
    this.btnCreateTicket = btnCreateTicket;
    this.emptyStateViewGroup = emptyStateViewGroup;
    this.placeholderImageView = placeholderImageView;
    this.placeholderTextView = placeholderTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ticketsRecyclerView = ticketsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static FragmentTicketsListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's layout params, since inflation never attaches.
   * addView then attaches the inflated root so that bind still gets the layout root.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTicketsListRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tickets_list_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsListRecyclerviewBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing id survives the break.
    int id;
    // id is set before each search, so after a break it names the view that was not found. The
    // order decides which view is reported: if emptyStateViewGroup and ticketsRecyclerView are
    // both missing, the message names emptyStateViewGroup.
    missingId: {
      id = R.id.btnCreateTicket;
      MaterialButton btnCreateTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTicket == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ticketsRecyclerView;
      // Typed as the app's BaseRecyclerView, so the layout must declare that class or a subclass
      // under this id, or the assignment throws ClassCastException.
      BaseRecyclerView ticketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups return a view; the FrameLayout cast fails if the layout
      // root has another type.
      return new FragmentTicketsListRecyclerviewBinding((FrameLayout) rootView, btnCreateTicket,
          emptyStateViewGroup, placeholderImageView, placeholderTextView, swipeRefreshLayout,
          ticketsRecyclerView);
    }
    // Resolves the numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the support landing screen's layout, whose root is a ScrollView, to typed fields. The
 * fields are a raise-ticket button, the latest-ticket section with its own binding, a
 * RecyclerView, two ShimmerFrameLayout placeholders and five TextViews. Both inflate overloads
 * hand the inflated tree to bind. bind looks up each child by id in a fixed order and then either
 * builds the object through the private constructor or throws, naming the first id it could not
 * find. The fields are final, so one instance stays tied to one inflated view tree.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentSupportVideoLandingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRaiseATicket;

  @NonNull
  public final LayoutSupportVideoLatestTicketBinding layoutSupportVideoLatestTicket;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLatestTicket;

  @NonNull
  public final ShimmerFrameLayout shimmerVideoList;

  @NonNull
  public final TextView tvRaiseTicketDesc;

  @NonNull
  public final TextView tvVideoHeader;

  @NonNull
  public final TextView tvVideoViewAll;

  @NonNull
  public final TextView tvViewAllTickets;

  @NonNull
  public final TextView tvYourTickets;

  /**
   * Private, so instances come only from bind, which has already checked that each view it passes
   * in is non-null.
   */
  private FragmentSupportVideoLandingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRaiseATicket,
      @NonNull LayoutSupportVideoLatestTicketBinding layoutSupportVideoLatestTicket,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLatestTicket,
      @NonNull ShimmerFrameLayout shimmerVideoList, @NonNull TextView tvRaiseTicketDesc,
      @NonNull TextView tvVideoHeader, @NonNull TextView tvVideoViewAll,
      @NonNull TextView tvViewAllTickets, @NonNull TextView tvYourTickets) {
    this.rootView = rootView;
    this.btnRaiseATicket = btnRaiseATicket;
    this.layoutSupportVideoLatestTicket = layoutSupportVideoLatestTicket;
    this.recyclerView = recyclerView;
    this.shimmerLatestTicket = shimmerLatestTicket;
    this.shimmerVideoList = shimmerVideoList;
    this.tvRaiseTicketDesc = tvRaiseTicketDesc;
    this.tvVideoHeader = tvVideoHeader;
    this.tvVideoViewAll = tvVideoViewAll;
    this.tvViewAllTickets = tvViewAllTickets;
    this.tvYourTickets = tvYourTickets;
  }

  /**
   * Narrowed from ViewBinding's View return type to ScrollView, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportVideoLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step. Setting attachToParent to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_support_video_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportVideoLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnRaiseATicket;
      Button btnRaiseATicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseATicket == null) {
        break missingId;
      }

      id = R.id.layout_support_video_latest_ticket;
      View layoutSupportVideoLatestTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportVideoLatestTicket == null) {
        break missingId;
      }
      // The included section is bound through its own binding class, so the views inside it are
      // looked up there rather than here.
      LayoutSupportVideoLatestTicketBinding binding_layoutSupportVideoLatestTicket = LayoutSupportVideoLatestTicketBinding.bind(layoutSupportVideoLatestTicket);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_latest_ticket;
      ShimmerFrameLayout shimmerLatestTicket = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLatestTicket == null) {
        break missingId;
      }

      id = R.id.shimmer_video_list;
      ShimmerFrameLayout shimmerVideoList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoList == null) {
        break missingId;
      }

      id = R.id.tvRaiseTicketDesc;
      TextView tvRaiseTicketDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseTicketDesc == null) {
        break missingId;
      }

      id = R.id.tvVideoHeader;
      TextView tvVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHeader == null) {
        break missingId;
      }

      id = R.id.tvVideoViewAll;
      TextView tvVideoViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoViewAll == null) {
        break missingId;
      }

      id = R.id.tvViewAllTickets;
      TextView tvViewAllTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllTickets == null) {
        break missingId;
      }

      id = R.id.tvYourTickets;
      TextView tvYourTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvYourTickets == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentSupportVideoLandingBinding((ScrollView) rootView, btnRaiseATicket,
          binding_layoutSupportVideoLatestTicket, recyclerView, shimmerLatestTicket,
          shimmerVideoList, tvRaiseTicketDesc, tvVideoHeader, tvVideoViewAll, tvViewAllTickets,
          tvYourTickets);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name. For
    // example, if the first nine lookups succeed and tvYourTickets is absent, the message ends
    // with a name of the form package:id/tvYourTickets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

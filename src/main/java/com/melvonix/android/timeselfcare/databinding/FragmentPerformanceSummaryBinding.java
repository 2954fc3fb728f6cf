/*
 * Binds the performance summary screen: a ConstraintLayout root holding buttons, connection status
 * text and icon, guidelines, a swipe-to-refresh container, a RecyclerView with a shimmer
 * placeholder, an empty-state view, and four included sub-layouts. Each included sub-layout is
 * exposed as its own binding object, built by passing the found view to that binding type's bind,
 * not as a raw view. Both inflate overloads inflate the layout and delegate to bind. bind resolves
 * all twenty-eight references in one pass, so a constructed instance carries no null field, and
 * any missing ID aborts construction.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable holders: all twenty-eight public references and the root are final and
 * assigned once in the private constructor, which only bind calls.
 */
public final class FragmentPerformanceSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReschedule;

  @NonNull
  public final MaterialButton btnRunDiagnostics;

  @NonNull
  public final MaterialButton btnWithdraw;

  @NonNull
  public final ConstraintLayout clAppointment;

  @NonNull
  public final ConstraintLayout clControlHubVideo;

  @NonNull
  public final ConstraintLayout clVideoHeader;

  @NonNull
  public final TextView connectionStatusTextView;

  @NonNull
  public final FrameLayout flFeatureIcons;

  /**
   * The guidelines are looked up and stored like any other child, so removing one from the layout
   * makes bind throw even though guidelines only act as invisible anchors for constraints.
   */
  @NonNull
  public final Guideline gl25;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final Guideline gl75;

  @NonNull
  public final ImageView ivConnectionStatus;

  /**
   * The included sub-layouts are held as their own binding types; their inner views are reached
   * through these objects rather than through fields of this class.
   */
  @NonNull
  public final LayoutNceBindGatewayDescBinding layoutNceBindGatewayDesc;

  @NonNull
  public final LayoutNceFeatureBinding layoutNceFeature;

  @NonNull
  public final LayoutNonNceFeatureBinding layoutNonNceFeature;

  @NonNull
  public final LayoutNumberOfConnectedDeviceBinding layoutNumberOfConnectedDevice;

  @NonNull
  public final LinearLayout llInternetConnectionStatus;

  @NonNull
  public final ConstraintLayout performanceEmptyStateView;

  /**
   * The field is camelCase while its ID, recycler_view, is snake_case; the same holds for
   * shimmerVideoList and the four includes, so renaming an ID in the layout changes the R.id
   * constant that bind reads.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerVideoList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAppointmentDatetime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMyControlHub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoHeader;

  @NonNull
  public final TextView tvVideoViewAll;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMidOfRunDiagnostics;

  /**
   * Many parameters share a type: three MaterialButtons, four ConstraintLayouts counting
   * performanceEmptyStateView, three Guidelines and seven TextViews. A swapped pair would still
   * compile but would bind fields to the wrong views, so the argument order in bind must match
   * this list.
   */
  private FragmentPerformanceSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReschedule, @NonNull MaterialButton btnRunDiagnostics,
      @NonNull MaterialButton btnWithdraw, @NonNull ConstraintLayout clAppointment,
      @NonNull ConstraintLayout clControlHubVideo, @NonNull ConstraintLayout clVideoHeader,
      @NonNull TextView connectionStatusTextView, @NonNull FrameLayout flFeatureIcons,
      @NonNull Guideline gl25, @NonNull Guideline gl50, @NonNull Guideline gl75,
      @NonNull ImageView ivConnectionStatus,
      @NonNull LayoutNceBindGatewayDescBinding layoutNceBindGatewayDesc,
      @NonNull LayoutNceFeatureBinding layoutNceFeature,
      @NonNull LayoutNonNceFeatureBinding layoutNonNceFeature,
      @NonNull LayoutNumberOfConnectedDeviceBinding layoutNumberOfConnectedDevice,
      @NonNull LinearLayout llInternetConnectionStatus,
      @NonNull ConstraintLayout performanceEmptyStateView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerVideoList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAppointmentDatetime,
      @NonNull TextView tvHeader, @NonNull TextView tvMyControlHub, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoHeader, @NonNull TextView tvVideoViewAll,
      @NonNull View viewMidOfRunDiagnostics) {
    this.rootView = rootView;
    this.btnReschedule = btnReschedule;
    this.btnRunDiagnostics = btnRunDiagnostics;
    this.btnWithdraw = btnWithdraw;
    this.clAppointment = clAppointment;
    this.clControlHubVideo = clControlHubVideo;
    this.clVideoHeader = clVideoHeader;
    this.connectionStatusTextView = connectionStatusTextView;
    this.flFeatureIcons = flFeatureIcons;
    this.gl25 = gl25;
    this.gl50 = gl50;
    this.gl75 = gl75;
    this.ivConnectionStatus = ivConnectionStatus;
    this.layoutNceBindGatewayDesc = layoutNceBindGatewayDesc;
    this.layoutNceFeature = layoutNceFeature;
    this.layoutNonNceFeature = layoutNonNceFeature;
    this.layoutNumberOfConnectedDevice = layoutNumberOfConnectedDevice;
    this.llInternetConnectionStatus = llInternetConnectionStatus;
    this.performanceEmptyStateView = performanceEmptyStateView;
    this.recyclerView = recyclerView;
    this.shimmerVideoList = shimmerVideoList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAppointmentDatetime = tvAppointmentDatetime;
    this.tvHeader = tvHeader;
    this.tvMyControlHub = tvMyControlHub;
    this.tvTitle = tvTitle;
    this.tvVideoHeader = tvVideoHeader;
    this.tvVideoViewAll = tvVideoViewAll;
    this.viewMidOfRunDiagnostics = viewMidOfRunDiagnostics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own ConstraintLayout and not parent;
    // attaching, when asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_performance_summary, parent, false);
    // parent is dereferenced when attachToParent is true, so that combination requires a non-null
    // parent despite the @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceSummaryBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and the block exits at the first null with id set to that view's
    // ID. Only the first missing view is reported, even if several are absent; for example, a
    // layout missing both gl50 and tvTitle reports only gl50.
    missingId: {
      id = R.id.btnReschedule;
      MaterialButton btnReschedule = ViewBindings.findChildViewById(rootView, id);
      if (btnReschedule == null) {
        break missingId;
      }

      id = R.id.btnRunDiagnostics;
      MaterialButton btnRunDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (btnRunDiagnostics == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      MaterialButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.clAppointment;
      ConstraintLayout clAppointment = ViewBindings.findChildViewById(rootView, id);
      if (clAppointment == null) {
        break missingId;
      }

      id = R.id.clControlHubVideo;
      ConstraintLayout clControlHubVideo = ViewBindings.findChildViewById(rootView, id);
      if (clControlHubVideo == null) {
        break missingId;
      }

      id = R.id.clVideoHeader;
      ConstraintLayout clVideoHeader = ViewBindings.findChildViewById(rootView, id);
      if (clVideoHeader == null) {
        break missingId;
      }

      id = R.id.connectionStatusTextView;
      TextView connectionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusTextView == null) {
        break missingId;
      }

      id = R.id.flFeatureIcons;
      FrameLayout flFeatureIcons = ViewBindings.findChildViewById(rootView, id);
      if (flFeatureIcons == null) {
        break missingId;
      }

      id = R.id.gl25;
      Guideline gl25 = ViewBindings.findChildViewById(rootView, id);
      if (gl25 == null) {
        break missingId;
      }

      id = R.id.gl50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.gl75;
      Guideline gl75 = ViewBindings.findChildViewById(rootView, id);
      if (gl75 == null) {
        break missingId;
      }

      id = R.id.ivConnectionStatus;
      ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionStatus == null) {
        break missingId;
      }

      // The include's root is found as a plain View under the include's ID and checked only for
      // null here. Converting it into a binding is left to that binding type's bind, and any
      // exception from there propagates out of this method before the remaining lookups run.
      id = R.id.layout_nce_bind_gateway_desc;
      View layoutNceBindGatewayDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutNceBindGatewayDesc == null) {
        break missingId;
      }
      LayoutNceBindGatewayDescBinding binding_layoutNceBindGatewayDesc = LayoutNceBindGatewayDescBinding.bind(layoutNceBindGatewayDesc);

      // Same two-step pattern as the gateway description include: a null check on the include's
      // root view, then conversion by its own binding type's bind.
      id = R.id.layout_nce_feature;
      View layoutNceFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutNceFeature == null) {
        break missingId;
      }
      LayoutNceFeatureBinding binding_layoutNceFeature = LayoutNceFeatureBinding.bind(layoutNceFeature);

      // Same two-step pattern again. The non-NCE feature include is required just as the NCE one
      // is, so the layout must contain both even if only one is shown at a time.
      id = R.id.layout_non_nce_feature;
      View layoutNonNceFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonNceFeature == null) {
        break missingId;
      }
      LayoutNonNceFeatureBinding binding_layoutNonNceFeature = LayoutNonNceFeatureBinding.bind(layoutNonNceFeature);

      // The last include follows the same pattern, and its binding is built before the lookup of
      // llInternetConnectionStatus starts.
      id = R.id.layout_number_of_connected_device;
      View layoutNumberOfConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberOfConnectedDevice == null) {
        break missingId;
      }
      LayoutNumberOfConnectedDeviceBinding binding_layoutNumberOfConnectedDevice = LayoutNumberOfConnectedDeviceBinding.bind(layoutNumberOfConnectedDevice);

      id = R.id.llInternetConnectionStatus;
      LinearLayout llInternetConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llInternetConnectionStatus == null) {
        break missingId;
      }

      id = R.id.performanceEmptyStateView;
      ConstraintLayout performanceEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (performanceEmptyStateView == null) {
        break missingId;
      }

      // The ID constant here is recycler_view, not recyclerView, so a search for the field name
      // will not find the layout entry.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_video_list;
      ShimmerFrameLayout shimmerVideoList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDatetime;
      TextView tvAppointmentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDatetime == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMyControlHub;
      TextView tvMyControlHub = ViewBindings.findChildViewById(rootView, id);
      if (tvMyControlHub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.viewMidOfRunDiagnostics;
      View viewMidOfRunDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (viewMidOfRunDiagnostics == null) {
        break missingId;
      }

      // The root is cast only after all twenty-eight lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message. The arguments pass the include bindings, not the raw include views.
      return new FragmentPerformanceSummaryBinding((ConstraintLayout) rootView, btnReschedule,
          btnRunDiagnostics, btnWithdraw, clAppointment, clControlHubVideo, clVideoHeader,
          connectionStatusTextView, flFeatureIcons, gl25, gl50, gl75, ivConnectionStatus,
          binding_layoutNceBindGatewayDesc, binding_layoutNceFeature, binding_layoutNonNceFeature,
          binding_layoutNumberOfConnectedDevice, llInternetConnectionStatus,
          performanceEmptyStateView, recyclerView, shimmerVideoList, swipeRefreshLayout,
          tvAppointmentDatetime, tvHeader, tvMyControlHub, tvTitle, tvVideoHeader, tvVideoViewAll,
          viewMidOfRunDiagnostics);
    }
    // id still holds the constant from the failed lookup, which can be an include ID such as
    // layout_nce_feature; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

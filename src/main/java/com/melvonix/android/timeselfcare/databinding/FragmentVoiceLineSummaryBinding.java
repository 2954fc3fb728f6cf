/*
 * Binds the voice line summary layout: a title text view, a SwipeRefreshLayout and a
 * BaseRecyclerView beneath a FrameLayout root. inflate builds the tree detached, adds it to parent
 * only on request, and passes the root to bind. bind finds the three views in order and returns a
 * binding holding them, or throws naming the first absent ID.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;

public final class FragmentVoiceLineSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as BaseRecyclerView; a view of any other class under this ID would fail the implicit
   * cast in bind with ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView voiceServicesRecyclerView;

  /**
   * Called only from bind, after all three lookups have returned non-null.
   */
  private FragmentVoiceLineSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pageTitleTextView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BaseRecyclerView voiceServicesRecyclerView) {
    this.rootView = rootView;
    this.pageTitleTextView = pageTitleTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.voiceServicesRecyclerView = voiceServicesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceLineSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so it returns the layout root rather than parent, with parent only
   * lending layout params; attaching afterwards keeps bind working on that root.
   */
  @NonNull
  public static FragmentVoiceLineSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_line_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The title is checked first, so a layout missing every view reports pageTitleTextView; the root
   * must also be a FrameLayout for the cast.
   */
  @NonNull
  public static FragmentVoiceLineSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.voiceServicesRecyclerView;
      BaseRecyclerView voiceServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceServicesRecyclerView == null) {
        break missingId;
      }

      return new FragmentVoiceLineSummaryBinding((FrameLayout) rootView, pageTitleTextView,
          swipeRefreshLayout, voiceServicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

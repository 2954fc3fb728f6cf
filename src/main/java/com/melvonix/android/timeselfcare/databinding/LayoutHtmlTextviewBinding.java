/*
 * Binds the layout_html_textview layout, a FrameLayout root holding a NestedScrollView container
 * and a WebView. inflate creates the tree and hands its root to bind, which resolves the
 * container, takes the root as webContextTextViewRoot, and then resolves the WebView. The instance
 * keeps the root in two places: the private rootView that getRoot returns and the public
 * webContextTextViewRoot field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutHtmlTextviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView webContainer;

  @NonNull
  public final FrameLayout webContextTextViewRoot;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance has passed bind's checks and holds non-null views.
   */
  private LayoutHtmlTextviewBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView webContainer, @NonNull FrameLayout webContextTextViewRoot,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.webContextTextViewRoot = webContextTextViewRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHtmlTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHtmlTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always receives the inflated layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.layout_html_textview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHtmlTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webContainer;
      // Looked up first, so a layout missing both children reports webContainer.
      NestedScrollView webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root carries this id itself, which the child search would never match, so it is cast
      // instead. This cast needs no null check.
      FrameLayout webContextTextViewRoot = (FrameLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutHtmlTextviewBinding((FrameLayout) rootView, webContainer,
          webContextTextViewRoot, webView);
    }
    // id holds whichever lookup failed, for example R.id.web_view, and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

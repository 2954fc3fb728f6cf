/*
 * Gives typed access to the activity_launch layout, whose root is a ConstraintLayout. Its fields
 * cover a button, a message text, an image, a Lottie animation view and four Guideline objects.
 * Both inflate overloads build the tree and pass its root to bind. bind searches eight ids in
 * order and throws naming the first one absent. Unlike the RelativeLayout-rooted bindings, getRoot
 * returns a ConstraintLayout here, and no field aliases the root.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Guidelines are invisible ConstraintLayout helpers; binding them lets code adjust their
   * position, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline gH1;

  @NonNull
  public final Guideline gH2;

  @NonNull
  public final Guideline gV1;

  @NonNull
  public final Guideline gV2;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView progressBar;

  /**
   * Lottie view from the com.airbnb.lottie library; bind requires it to be present like any other
   * child.
   */
  @NonNull
  public final LottieAnimationView splashAni;

  /**
   * Private, so only bind builds a binding, after all eight lookups returned non-null.
   */
  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull Guideline gH1, @NonNull Guideline gH2, @NonNull Guideline gV1,
      @NonNull Guideline gV2, @NonNull TextView messageTextView, @NonNull ImageView progressBar,
      @NonNull LottieAnimationView splashAni) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.gH1 = gH1;
    this.gH2 = gH2;
    this.gV1 = gV1;
    this.gV2 = gV2;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.splashAni = splashAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; a true attachToParent
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    // If actionButton is found but gH_1 is not, id holds the gH_1 id at the break, so the message
    // names that guideline and the six later lookups are skipped.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Resource ids keep underscores, as gH_1, while fields drop them, as gH1; a change in the
      // layout must follow the id.
      id = R.id.gH_1;
      Guideline gH1 = ViewBindings.findChildViewById(rootView, id);
      if (gH1 == null) {
        break missingId;
      }

      id = R.id.gH_2;
      Guideline gH2 = ViewBindings.findChildViewById(rootView, id);
      if (gH2 == null) {
        break missingId;
      }

      id = R.id.gV_1;
      Guideline gV1 = ViewBindings.findChildViewById(rootView, id);
      if (gV1 == null) {
        break missingId;
      }

      id = R.id.gV_2;
      Guideline gV2 = ViewBindings.findChildViewById(rootView, id);
      if (gV2 == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splashAni;
      LottieAnimationView splashAni = ViewBindings.findChildViewById(rootView, id);
      if (splashAni == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, actionButton, gH1, gH2, gV1,
          gV2, messageTextView, progressBar, splashAni);
    }
    // getResourceName gives the package:id/name form of the id recorded at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

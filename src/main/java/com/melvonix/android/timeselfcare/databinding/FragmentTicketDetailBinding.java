/*
 * Declares the data-binding view of the ticket detail screen, with typed fields for its header,
 * status tag, chat box, detail pane, attachment and gallery lists and conversation list, plus a
 * bindable Ticket. The class is abstract: setTicket is left to a subclass such as
 * FragmentTicketDetailBindingImpl, which fills the fields through the protected constructor. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind for the
 * fragment_ticket_detail layout. The deprecated overloads take an explicit binding component, and
 * the others supply DataBindingUtil's default component.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.data.model.Ticket;
import com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;

public abstract class FragmentTicketDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView agentNameTextView;

  @NonNull
  public final LinearLayout agentViewGroup;

  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final TextView attachmentsTitleTextView;

  @NonNull
  public final ImageButton cameraImageButton;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final ConstraintLayout clChatBox;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView conversationsRecyclerView;

  @NonNull
  public final TextView datetimeTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  @NonNull
  public final NestedScrollView detailViewGroup;

  @NonNull
  public final Guideline gV6;

  @NonNull
  public final BaseRecyclerView galleryPreviewRecyclerView;

  @NonNull
  public final FrameLayout galleryViewGroup;

  @NonNull
  public final LinearLayout leftPane;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final EditText messageInputEditText;

  @NonNull
  public final LinearLayout messageViewGroup;

  @NonNull
  public final LinearLayout previewViewGroup;

  @NonNull
  public final ConstraintLayout rightPane;

  @NonNull
  public final ImageButton sendImageButton;

  @NonNull
  public final RoundedFrameLayout statusTagView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final TextView toggleFullDetailButton;

  @Bindable
  protected Ticket mTicket;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks; the
   * subclass shown passes 0.
   */
  protected FragmentTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentNameTextView, LinearLayout agentViewGroup, RecyclerView attachmentsRecyclerView,
      TextView attachmentsTitleTextView, ImageButton cameraImageButton, TextView categoryTextView,
      ConstraintLayout clChatBox, ConstraintLayout clHeader,
      RecyclerView conversationsRecyclerView, TextView datetimeTextView,
      TextView descriptionTitleTextView, NestedScrollView detailViewGroup, Guideline gV6,
      BaseRecyclerView galleryPreviewRecyclerView, FrameLayout galleryViewGroup,
      LinearLayout leftPane, LinearLayout llDetail, EditText messageInputEditText,
      LinearLayout messageViewGroup, LinearLayout previewViewGroup, ConstraintLayout rightPane,
      ImageButton sendImageButton, RoundedFrameLayout statusTagView, TextView statusTextView,
      TextView subjectTextView, TextView toggleFullDetailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentNameTextView = agentNameTextView;
    this.agentViewGroup = agentViewGroup;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.attachmentsTitleTextView = attachmentsTitleTextView;
    this.cameraImageButton = cameraImageButton;
    this.categoryTextView = categoryTextView;
    this.clChatBox = clChatBox;
    this.clHeader = clHeader;
    this.conversationsRecyclerView = conversationsRecyclerView;
    this.datetimeTextView = datetimeTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.detailViewGroup = detailViewGroup;
    this.gV6 = gV6;
    this.galleryPreviewRecyclerView = galleryPreviewRecyclerView;
    this.galleryViewGroup = galleryViewGroup;
    this.leftPane = leftPane;
    this.llDetail = llDetail;
    this.messageInputEditText = messageInputEditText;
    this.messageViewGroup = messageViewGroup;
    this.previewViewGroup = previewViewGroup;
    this.rightPane = rightPane;
    this.sendImageButton = sendImageButton;
    this.statusTagView = statusTagView;
    this.statusTextView = statusTextView;
    this.subjectTextView = subjectTextView;
    this.toggleFullDetailButton = toggleFullDetailButton;
  }

  /**
   * The implementation stores the ticket and schedules a rebind, so the text views update later
   * rather than during this call.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  @Nullable
  public Ticket getTicket() {
    return mTicket;
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent and returns the binding for it. With
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.<FragmentTicketDetailBinding>inflateInternal(inflater, R.layout.fragment_ticket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentTicketDetailBinding>inflateInternal(inflater, R.layout.fragment_ticket_detail, null, false, component);
  }

  @NonNull
  public static FragmentTicketDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view from the layout id. The cast is needed because
    // it returns the base ViewDataBinding type.
    return (FragmentTicketDetailBinding)bind(component, view, R.layout.fragment_ticket_detail);
  }
}

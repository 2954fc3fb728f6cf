/*
 * Concrete binding for the ticket detail layout that copies four Ticket values into text views.
 * The constructor maps the view tree into a 28-slot array, passes each view to the parent's fields
 * by index and marks the binding dirty. setTicket and invalidateAll set bits in mDirtyFlags under
 * the object's lock and ask for a rebind. Later, executeBindings takes and clears those bits and,
 * if either bit is set, reads status, datetime, category and subject from the ticket and sets the
 * matching text views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class FragmentTicketDetailBindingImpl extends FragmentTicketDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared to mapBindings, so the view in slot 6 is bound to
        // LayoutHtmlTextviewBinding by hand in the constructor.
        sIncludes = null;
        // Maps view ids to slots 7 through 27 of the bindings array; slots 0 to 6 are filled by
        // mapBindings from the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 7);
        sViewsWithIds.put(R.id.leftPane, 8);
        sViewsWithIds.put(R.id.rightPane, 9);
        sViewsWithIds.put(R.id.statusTagView, 10);
        sViewsWithIds.put(R.id.gV6, 11);
        sViewsWithIds.put(R.id.clChatBox, 12);
        sViewsWithIds.put(R.id.cameraImageButton, 13);
        sViewsWithIds.put(R.id.messageInputEditText, 14);
        sViewsWithIds.put(R.id.sendImageButton, 15);
        sViewsWithIds.put(R.id.toggleFullDetailButton, 16);
        sViewsWithIds.put(R.id.detailViewGroup, 17);
        sViewsWithIds.put(R.id.descriptionTitleTextView, 18);
        sViewsWithIds.put(R.id.attachmentsTitleTextView, 19);
        sViewsWithIds.put(R.id.attachmentsRecyclerView, 20);
        sViewsWithIds.put(R.id.messageViewGroup, 21);
        sViewsWithIds.put(R.id.previewViewGroup, 22);
        sViewsWithIds.put(R.id.galleryPreviewRecyclerView, 23);
        sViewsWithIds.put(R.id.galleryViewGroup, 24);
        sViewsWithIds.put(R.id.agentViewGroup, 25);
        sViewsWithIds.put(R.id.agentNameTextView, 26);
        sViewsWithIds.put(R.id.conversationsRecyclerView, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Null when slot 6 is empty after mapping.
     */
    @Nullable
    private final com.melvonix.android.timeselfcare.databinding.LayoutHtmlTextviewBinding mboundView6;

    public FragmentTicketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 28 views indexed as set up in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTicketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange observing nothing. Each
        // argument is cast from its slot; for example, slot 3 becomes categoryTextView and slot 1
        // becomes datetimeTextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.melvonix.android.timeselfcare.framework.widget.BaseRecyclerView) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[15]
            , (com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // The views located through binding tags have those tags cleared once they are mapped, so
        // later getTag calls on them return null.
        this.categoryTextView.setTag(null);
        this.datetimeTextView.setTag(null);
        this.llDetail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = bindings[6] != null ? com.melvonix.android.timeselfcare.databinding.LayoutHtmlTextviewBinding.bind((android.view.View) bindings[6]) : null;
        this.statusTextView.setTag(null);
        this.subjectTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones initial value, so the first
        // executeBindings runs the text update even with no ticket set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. It overwrites any pending ticket bit, which does no
                // harm because 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, ticket or full, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the generated id of the "ticket" variable
        if (12 == variableId) {
            setTicket((com.melvonix.android.timeselfcare.data.model.Ticket) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable, and the value is
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setTicket(@Nullable com.melvonix.android.timeselfcare.data.model.Ticket Ticket) {
        // The field is written before the lock is taken; executeBindings reads mTicket only once,
        // into a local.
        this.mTicket = Ticket;
        synchronized(this) {
            // Bit 0x1 marks the ticket as changed; ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 12, the ticket, has changed.
        notifyPropertyChanged(12);
        // Several setTicket calls before the rebind runs lead to one executeBindings pass that
        // uses the last ticket.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setTicket arriving during this pass sets
        // a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start null, so a null ticket, status or category leaves the matching text
        // null.
        java.lang.String ticketStatusTitle = null;
        java.lang.String ticketDatetime = null;
        com.melvonix.android.timeselfcare.data.model.Ticket.Category ticketCategory = null;
        java.lang.String ticketCategoryTitle = null;
        com.melvonix.android.timeselfcare.data.model.Ticket.Status ticketStatus = null;
        java.lang.String ticketSubject = null;
        com.melvonix.android.timeselfcare.data.model.Ticket ticket = mTicket;

        // 0x3 covers both bits. After setTicket, dirtyFlags is 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll it is 0x2 and 0x2 & 0x3 = 2. Either way the block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ticket != null) {
                    // read ticket.status
                    ticketStatus = ticket.getStatus();
                    // read ticket.datetime
                    ticketDatetime = ticket.getDatetime();
                    // read ticket.category
                    ticketCategory = ticket.getCategory();
                    // read ticket.subject
                    ticketSubject = ticket.getSubject();
                }


                // The status and category titles are read only when those objects are present;
                // otherwise each title stays null.
                if (ticketStatus != null) {
                    // read ticket.status.title
                    ticketStatusTitle = ticketStatus.getTitle();
                }
                if (ticketCategory != null) {
                    // read ticket.category.title
                    ticketCategoryTitle = ticketCategory.getTitle();
                }
        }
        // Uses the same mask as above, so the views are updated exactly when the values were read.
        // TextViewBindingAdapter.setText leaves a view alone when its text already equals the new
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, ticketCategoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeTextView, ticketDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, ticketStatusTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTextView, ticketSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the cell_ticket views from a Ticket. setTicket stores the ticket, raises dirty bit 0x1 and
 * schedules a rebind. executeBindings later reads the status, category, date-time and subject from
 * the ticket and writes them into four text views. The dirty word is shared by the setter,
 * invalidateAll and executeBindings, and each of them guards it by synchronizing on the binding.
 * executeBindings takes a snapshot and clears it in one step, so a set that arrives during a pass
 * raises the flag again and triggers another pass.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.R;

public class CellTicketBindingImpl extends CellTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without an expression get an explicit slot here, numbered 5 to 8. The root
        // and the four text views take slots 0 to 4 from their binding tags, which is why category
        // reads bindings[3] and subject reads bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftPane, 5);
        sViewsWithIds.put(R.id.rightPane, 6);
        sViewsWithIds.put(R.id.detailDisclosureIndicator, 7);
        sViewsWithIds.put(R.id.statusTagView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the four bound text views, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on each view that carries an expression, now that the view is
        // held in its field.
        this.categoryTextView.setTag(null);
        this.datetimeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusTextView.setTag(null);
        this.subjectTextView.setTag(null);
        setRootTag(root);
        // This first pass runs before any ticket is set, so it reads a null ticket and leaves all
        // four strings null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the full-refresh bit. setTicket raises the ticket bit separately,
                // and both bits fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, the same id setTicket reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value that
        // is not a Ticket throws ClassCastException at the cast.
        if (12 == variableId) {
            setTicket((com.melvonix.android.timeselfcare.data.model.Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable com.melvonix.android.timeselfcare.data.model.Ticket Ticket) {
        // Keeps the reference as given. Because onFieldChange ignores every field change, later
        // edits inside the same Ticket reach the views only when something else triggers a pass.
        this.mTicket = Ticket;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, e.g. 0x2 becomes 0x3 and still yields
            // a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 12 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the word under one lock means a setTicket racing
            // with this pass is not lost. Its bit lands in the cleared word and schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single ticket even if setTicket runs
        // meanwhile.
        com.melvonix.android.timeselfcare.data.model.Ticket ticket = mTicket;
        java.lang.String ticketStatusTitle = null;
        java.lang.String ticketCategoryTitle = null;
        java.lang.String ticketDatetime = null;
        com.melvonix.android.timeselfcare.data.model.Ticket.Status ticketStatus = null;
        com.melvonix.android.timeselfcare.data.model.Ticket.Category ticketCategory = null;
        java.lang.String ticketSubject = null;

        // Either bit triggers the reads. After setTicket alone, 0x1 & 0x3 = 0x1; after
        // invalidateAll alone, 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null ticket leaves all six locals null, so each view is given null text.
                if (ticket != null) {
                    // read ticket.status
                    ticketStatus = ticket.getStatus();
                    // read ticket.category
                    ticketCategory = ticket.getCategory();
                    // read ticket.datetime
                    ticketDatetime = ticket.getDatetime();
                    // read ticket.subject
                    ticketSubject = ticket.getSubject();
                }


                // Titles are read only from a non-null status or category. A ticket with no status
                // still shows its subject and date-time.
                if (ticketStatus != null) {
                    // read ticket.status.title
                    ticketStatusTitle = ticketStatus.getTitle();
                }
                if (ticketCategory != null) {
                    // read ticket.category.title
                    ticketCategoryTitle = ticketCategory.getTitle();
                }
        }
        // Same mask as above, so the views are written exactly when values were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text and skips the write
            // when it is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTextView, ticketCategoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datetimeTextView, ticketDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, ticketStatusTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectTextView, ticketSubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): null
    flag mapping end*/
}

package com.melvonix.android.timeselfcare.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A custom RecyclerView with enhanced functionality for managing scroll direction and empty state views.
 *
 * This class extends [RecyclerView] to provide:
 * - A simple API to switch between horizontal and vertical scrolling.
 * - Support for displaying an empty state view when the adapter has no items.
 *
 * @constructor Creates an instance of [BaseRecyclerView].
 */
class BaseRecyclerView : RecyclerView {

    /**
     * Defines the possible scroll directions for the RecyclerView.
     */
    enum class Orientation(val linearLayoutManagerIndex: Int) {
        /**
         * These values equal the LinearLayoutManager constants, so linearLayoutManagerIndex can be
         * passed straight to its constructor.
         */
        HORIZONTAL(LinearLayoutManager.HORIZONTAL),
        VERTICAL(LinearLayoutManager.VERTICAL)
    }

    /**
     * Each constructor installs a vertical, non-reversed LinearLayoutManager. The first{} lookup
     * simply returns VERTICAL's own value. Because this runs after super, it replaces any manager
     * the superclass built from XML attributes.
     */
    constructor(context: Context) : super(context) {
        val ctx = getContext()
        setLayoutManager(LinearLayoutManager(ctx, Orientation.values()
            .first { it.linearLayoutManagerIndex == Orientation.VERTICAL.linearLayoutManagerIndex }
            .linearLayoutManagerIndex, false))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ctx = getContext()
        setLayoutManager(
            LinearLayoutManager(
                ctx,
                Orientation.values().first { it.linearLayoutManagerIndex == Orientation.VERTICAL.linearLayoutManagerIndex }.linearLayoutManagerIndex,
                false
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val ctx = getContext()
        setLayoutManager(
            LinearLayoutManager(
                ctx,
                Orientation.values().first { it.linearLayoutManagerIndex == Orientation.VERTICAL.linearLayoutManagerIndex }.linearLayoutManagerIndex,
                false
            )
        )
    }

    /**
     * onChanged, item-range insertions and removals refresh the empty state, as does setAdapter.
     */
    private var adapterDataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateViewState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateViewState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateViewState()
        }
    }

    /**
     * Sets the adapter for the RecyclerView and registers the `adapterDataObserver` to monitor data changes.
     *
     * This method ensures the `adapterDataObserver` is properly registered and unregistered
     * to update the view state when the adapter's data changes.
     *
     * @param adapter The adapter to set on the RecyclerView. Can be `null`.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregister observer from the current adapter if it exists.
        getAdapter()?.unregisterAdapterDataObserver(adapterDataObserver)
        // Register observer to the new adapter if it's not null.
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        // Call the parent class's implementation to set the adapter.
        super.setAdapter(adapter)
        // Update the view state based on the adapter's data.
        updateViewState()
    }

    /**
     * The view to display when the RecyclerView's adapter is empty.
     *
     * Setting this property allows you to display a custom empty state view, such as a message or
     * placeholder image. The view's visibility is managed automatically based on the adapter's item count.
     */
    var emptyStateView: View? = null
        set(value) {
            // Setting null leaves this view at whatever visibility it was last given, because
            // updateViewState does nothing without an empty view.
            field = value
            // Updates the visibility of emptyStateView and this View based on the adapter's state.
            updateViewState()
        }

    /**
     * Sets the scroll direction of the RecyclerView.
     *
     * @param axis The desired scroll direction, either [Orientation.HORIZONTAL] or [Orientation.VERTICAL].
     */
    fun setScrollDirection(axis: Orientation) {
        val ctx = getContext()
        // A new manager replaces the current one on every call, including any manager set
        // elsewhere. The lookup returns the value of axis itself.
        setLayoutManager(LinearLayoutManager(ctx, Orientation.values().first { it.linearLayoutManagerIndex == axis.linearLayoutManagerIndex }.linearLayoutManagerIndex, false))
    }

    /**
     * Updates the visibility of the empty state view and the RecyclerView based on the adapter's item count.
     *
     * When the RecyclerView's adapter has no items:
     * - The RecyclerView is hidden.
     * - The empty state view is displayed.
     *
     * When the adapter contains items:
     * - The RecyclerView is displayed.
     * - The empty state view is hidden.
     */
    private fun updateViewState() {
        // With no empty view, the RecyclerView's own visibility is never changed here.
        emptyStateView?.let {
            // With a null adapter, null == 0 is false, so the list stays visible and the empty
            // view is hidden.
            val isEmpty = adapter?.itemCount == 0
            it.visibility = if (isEmpty) VISIBLE else GONE
            // The RecyclerView itself is set to GONE, so it takes no space while the empty view
            // shows.
            visibility = if (isEmpty) GONE else VISIBLE
        }
    }
}

/*
 * Stand-in for the old support library's SparseArrayCompat, which material-calendarview 1.4.3
 * uses: androidx's SparseArrayCompat under the old name.
 */
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}

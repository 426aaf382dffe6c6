/*
 * Callbacks receiving a section row's index, one for expanding and one for collapsing it.
 */
package ca.com.melvono.celero.adapters.products;

public interface ExpandableRecyclerHeaderClick {
    void expand(int index);
    void collapse(int index);
}

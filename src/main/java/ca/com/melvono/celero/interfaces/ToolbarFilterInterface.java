/*
 * Non-Serializable callback with a single no-argument method that opens a filter.
 */
package ca.com.melvono.celero.interfaces;

public interface ToolbarFilterInterface {
    void openFilter();
}

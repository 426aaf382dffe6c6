// Stand-in for recyclerview-stickyheaders' StickyHeadersBuilder (com.eowise, not usable here):
// puts together a StickyHeadersItemDecoration for a list, its adapter and its headers adapter.
package com.eowise.recyclerview.stickyheaders;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersBuilder {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    @SuppressWarnings("rawtypes")
    private StickyHeadersAdapter headersAdapter;
    private boolean overlay;
    private boolean sticky = true;

    public StickyHeadersBuilder setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public StickyHeadersBuilder setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public StickyHeadersBuilder setStickyHeadersAdapter(StickyHeadersAdapter headersAdapter) {
        return setStickyHeadersAdapter(headersAdapter, false);
    }

    /**
     * With overlay the headers are drawn over the items instead of taking room above them.
     */
    @SuppressWarnings("rawtypes")
    public StickyHeadersBuilder setStickyHeadersAdapter(StickyHeadersAdapter headersAdapter, boolean overlay) {
        this.headersAdapter = headersAdapter;
        this.overlay = overlay;
        return this;
    }

    public StickyHeadersBuilder setSticky(boolean sticky) {
        this.sticky = sticky;
        return this;
    }

    public StickyHeadersItemDecoration build() {
        if (headersAdapter == null) {
            throw new IllegalStateException("A StickyHeadersAdapter is required");
        }
        return new StickyHeadersItemDecoration(headersAdapter, recyclerView, adapter, overlay, sticky);
    }
}

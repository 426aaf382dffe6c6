/*
 * Pager adapter that shows each MessageItem's HTML message in its own WebView page with Read more
 * and Close buttons. Each page shows a loading overlay until its page finishes loading, then runs
 * a script that reports the body height back to Java. Heights are handled on the UI thread, and a
 * larger height makes the adapter ask the host to resize through refreshList. The message list is
 * shared with the caller and shrinks when a page is closed. The largest height seen so far is held
 * in one field for all pages.
 */
package ca.com.melvono.celero.pvt.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;

import com.obledor.android.core.model.network.objects.messages.MessageItem;

import java.util.List;

public class DashboardEnhancedAdapter extends PagerAdapter {

    /**
     * The caller's list itself is stored, so closing a page removes the item from the caller's
     * list as well.
     */
    private List<MessageItem> messageItems;
    private DashboardEnhancedAdapterInterface actions;
    /**
     * Only the most recently instantiated page is kept here; each page's script reports through
     * its own WebViewResizer, which measures that page.
     */
    private WebView webView;
    private Context context;
    /**
     * Reassigned on every instantiateItem, so it refers to the cell of the latest page created.
     */
    SuperRelativeLayout cellSRL;
    /**
     * Largest height in pixels seen so far across all pages; it starts at 0 and only grows.
     */
    private int maxHeigth = 0;
    /**
     * Added to maxHeigth before it is passed to refreshList.
     */
    private final static int CONST_MAX_HEIGTH = 160;

    DashboardEnhancedAdapter(List<MessageItem> messageItems, DashboardEnhancedAdapterInterface _actions) {
        this.messageItems = messageItems;
        this.actions = _actions;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        if (messageItems == null || messageItems.isEmpty())
            return 0;
        return messageItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // after a close the pages are rebound to their new positions.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with no parent and attached to the container by hand before being returned.
        @SuppressLint("InflateParams") View viewItem = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter_dashboard_enhanced, null, false);
        // Context is taken once, from the first page, and is used only to read display density.
        if (context == null)
            context = viewItem.getContext();
        cellSRL = viewItem.findViewById(R.id.adapter_enhanced_cell);
        webView = viewItem.findViewById(R.id.adapter_enhanced_webView);
        Button btnReadMore = viewItem.findViewById(R.id.adapter_enhanced_read_more);
        ImageView closeButton = viewItem.findViewById(R.id.adapter_enhanced_close_button);
        final MessageItem item = messageItems.get(position);
        initWebView(cellSRL, webView, item.getMessage());
        initReadMoreAction(btnReadMore, item);
        initCloseAction(closeButton, item);

        container.addView(viewItem);
        return viewItem;
    }

    private void initCloseAction(View closeButton, final MessageItem item) {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal is by equality, and it happens before notifyDataSetChanged so getCount
                // already sees the smaller list.
                messageItems.remove(item);
                actions.closeButtonAction(item);
                notifyDataSetChanged();
            }
        });
    }

    private void initReadMoreAction(View readMoreButton, final MessageItem item) {
        readMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.readMoreButtonAction(item);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(final SuperRelativeLayout superRelativeLayout, final WebView webView, String message) {
        // The overlay stays visible until onPageFinished hides it.
        superRelativeLayout.showLoadingView();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after load so the body has been laid out; its offsetHeight goes to the
                // object registered below as WebViewResizer.
                view.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                super.onPageFinished(view, url);
                superRelativeLayout.hideLoadingView();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // File and content URIs are turned off for the rendered message.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        // The bridge closes over this method's webView parameter, not the field, so each page
        // reports against its own WebView.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void processHeight(String height) {
                DashboardEnhancedAdapter.this.processHeight(webView, height);
            }
        }, "WebViewResizer");
        // The message is loaded as inline HTML with a null base URL and no history URL.
        webView.loadDataWithBaseURL(null, message, "text/html; charset=utf-8", "UTF-8", null);
    }

    @JavascriptInterface
    public void processHeight(String height) {
        // Measures the WebView in the field, which is the most recently instantiated page.
        processHeight(webView, height);
    }

    private void processHeight(final WebView target, final String height) {
        // JavascriptInterface methods run on a background thread, so the work is posted to the
        // view's UI thread, where its height and the host callback are used.
        target.post(new Runnable() {
            @Override
            public void run() {
                // Reports that arrive before a context exists or before the view has a height are
                // dropped and not retried.
                if (!(context == null) && target.getHeight() > 0) {
                    int parsedHeight;
                    try {
                        parsedHeight = Integer.parseInt(height);
                    } catch (NumberFormatException e) {
                        // A height that is not an integer string is ignored.
                        return;
                    }
                    // With the view 300 px high and a density of 2.0, maxHeigth becomes 600 and
                    // refreshList gets 760; a later report of 500 changes nothing because it is
                    // not above 600.
                    if (maxHeigth < parsedHeight) {
                        maxHeigth = (int) (target.getHeight() * context.getResources()
                                .getDisplayMetrics().density);
                        actions.refreshList(maxHeigth + CONST_MAX_HEIGTH);
                    }
                }
            }
        });
    }


    /**
     * Host callbacks: the two button actions receive the item from their page, and refreshList
     * receives the new height.
     */
    public interface DashboardEnhancedAdapterInterface {
        void closeButtonAction(MessageItem item);

        void readMoreButtonAction(MessageItem item);

        void refreshList(int h);
    }
}

/*
 * Shows one personal finance page: a disclaimer text from Umbraco content and a widget page loaded
 * into a WebView. onCreateView inflates the layout and looks up the two views. It then sends two
 * requests tagged with COMPONENT_TAG: ContentPresenter fetches content for a node, and
 * GetPfmWidgetPresenter fetches widget data. Both the node and the widget type come from the first
 * transaction ID of the current application page. Results come back through the ContentView and
 * GetPfmWidgetView callbacks, which set the disclaimer as HTML or load the first widget URL, and
 * which show an error dialog when data is missing or a call fails.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.more.pfm.mvp.GetPfmWidgetPresenter;
import ca.com.melvono.celero.newbase.pvt.more.pfm.mvp.GetPfmWidgetView;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PFMWidgetsInput;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidget;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetResponse;
import ca.com.melvono.celero.newbase.pvt.more.pfm.objects.PfmWidgetTypesEnum;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

import java.util.ArrayList;

import moxy.presenter.InjectPresenter;

import org.apache.commons.lang3.ArrayUtils;
import textutils.StringUtils2;

public class PfmFragment extends NewBaseFragment implements ContentView, GetPfmWidgetView {

    /**
     * Taken from the class object, so every instance of this fragment in the process uses one
     * shared tag for its requests.
     */
    private static final int COMPONENT_TAG = PfmFragment.class.hashCode();
    /**
     * Held as a SuperRelativeLayout so the loading view methods it provides can be called.
     */
    private SuperRelativeLayout rootView;
    /**
     * Package-private because PfmFragment$$PresentersBinder assigns these fields directly.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;

    @InjectPresenter
    GetPfmWidgetPresenter pfmWidgetPresenter;

    private TextView umbracoDisclaimerTv;
    private WebView widgetWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException unless fragment_pfm has a SuperRelativeLayout as its
        // root.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pfm, container, false);
        // Views are looked up before either request is made, so the callbacks find the TextView
        // and WebView already set.
        initUi();
        callUmbracoService();
        callWidgetService();
        return rootView;
    }

    private void callUmbracoService() {
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.PFM,
                getUmbracoNodeForCurrentPage()));
    }

    private void callWidgetService() {
        ArrayList<PfmWidget> pfmWidgets = new ArrayList<>();
        // With no page or no transaction IDs, no widget request is sent, so the WebView is never
        // configured or loaded.
        if (getApplicationPage() != null && ArrayUtils.isNotEmpty(getApplicationPage().getTransactionIds())) {
            // Only the first transaction ID picks the widget type, and the list sent holds just
            // this single widget.
            int pfmWidgetType = PfmWidgetTypesEnum.Companion.getWidgetType(getApplicationPage().getTransactionIds()[0]);
            PfmWidget pfmWidget = new PfmWidget(0, 0, pfmWidgetType,
                    true, "bgr", false);
            pfmWidgets.add(pfmWidget);
            pfmWidgetPresenter.getPfmWidget(COMPONENT_TAG, new PFMWidgetsInput(pfmWidgets));
        }
    }

    private UmbracoEnum getUmbracoNodeForCurrentPage() {
        // Like callWidgetService, this checks getApplicationPage() for null before using it.
        if (getApplicationPage() != null && ArrayUtils.isNotEmpty(getApplicationPage().getTransactionIds())) {
            // Only the first ID is checked; an ID that matches none of the cases leaves the switch
            // and falls to the default below.
            switch (getApplicationPage().getTransactionIds()[0]) {
                case TransactionIDs.PFM_INSIGHTS:
                    return UmbracoEnum.PFM_INSIGHTS;
                case TransactionIDs.PFM_ACCOUNTS:
                    return UmbracoEnum.PFM_ACCOUNTS;
                case TransactionIDs.PFM_TRANSACTIONS:
                    return UmbracoEnum.PFM_TRANSACTIONS;
                case TransactionIDs.PFM_FINANCIAL_HEALTH:
                    return UmbracoEnum.PFM_FINANCIAL_HEALTH;
                case TransactionIDs.PFM_SPENDING:
                    return UmbracoEnum.PFM_SPENDING;
                case TransactionIDs.PFM_BUDGETS:
                    return UmbracoEnum.PFM_BUDGETS;
                case TransactionIDs.PFM_NET_WORTH:
                    return UmbracoEnum.PFM_NET_WORTH;
                case TransactionIDs.PFM_GOALS:
                    return UmbracoEnum.PFM_GOALS;
                case TransactionIDs.PFM_DEBTS:
                    return UmbracoEnum.PFM_DEBTS;
                case TransactionIDs.PFM_TRENDS:
                    return UmbracoEnum.PFM_TRENDS;
                case TransactionIDs.PFM_CASH_FLOW:
                    return UmbracoEnum.PFM_CASH_FLOW;
                case TransactionIDs.PFM_INVESTMENTS:
                    return UmbracoEnum.PFM_INVESTMENTS;
                case TransactionIDs.PFM_CONNECT:
                    return UmbracoEnum.PFM_CONNECT;
                case TransactionIDs.PFM_CONNECTIONS:
                    return UmbracoEnum.PFM_CONNECTIONS;
                case TransactionIDs.PFM_HELP:
                    return UmbracoEnum.PFM_HELP;
                case TransactionIDs.PFM_SETTINGS:
                    return UmbracoEnum.PFM_SETTINGS;
                case TransactionIDs.PFM_NOTIFICATIONS_SETTINGS:
                    return UmbracoEnum.PFM_NOTIFICATIONS_SETTINGS;
            }
        }
        // This default node is used when there is no page, the ID array is empty or the first ID
        // has no case, so content is still requested.
        return UmbracoEnum.PFM;
    }

    private void initUi() {
        // Both IDs must exist in fragment_pfm, or the fields stay null and the success callbacks
        // fail on them.
        umbracoDisclaimerTv = rootView.findViewById(R.id.pfm_disclaimer_umbraco_tv);
        widgetWebView = rootView.findViewById(R.id.pfm_widget_webView);

    }

    @Override
    public void showLoading() {
        // Called by the presenters and also by initWebView; both use rootView's loading view.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetContentSuccess(ResponseContent response) {
        // A null response, a null result or blank HTML is treated as a server error, and the
        // disclaimer text is left unchanged.
        if (response == null
                || response.getResult() == null
                || !StringUtils2.isNotEmpty(response.getResult().getValueAsHtml())) {
            showDialogTopErrorMessageNoTitle(getString(R.string.error_generic_server_error_message), null);
        } else {
            umbracoDisclaimerTv.setText(FormatterUtils.getHTMLText(response.getResult().getValueAsHtml()));
            // LinkMovementMethod is set only when the text has links, which makes them clickable;
            // otherwise null clears any earlier method.
            umbracoDisclaimerTv.setMovementMethod(FormatterUtils.hasLinksInString(umbracoDisclaimerTv.getText()) ?
                    LinkMovementMethod.getInstance() :
                    null
            );
        }
    }

    @Override
    public void onGetContentFailed(String errorMessage, ErrorObj errorObj) {
        // A blank failure message is replaced with the generic server error string; errorObj goes
        // to the dialog either way.
        showDialogTopErrorMessageNoTitle(StringUtils2.isNotEmpty(errorMessage) ? errorMessage : getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    @Override
    public void onGetPfmWidgetSuccess(int componentTag, ResponseObjectResult<PfmWidgetResponse> response) {
        // Every step of the chain is null-checked and only the first widget's URL is used, so a
        // response with several widgets loads just the first.
        if (response != null
                && response.getResult() != null
                && response.getResult().getPfmWidgetListResult() != null
                && response.getResult().getPfmWidgetListResult().getPfmWidgetResult() != null
                && !response.getResult().getPfmWidgetListResult().getPfmWidgetResult().isEmpty()
                && response.getResult().getPfmWidgetListResult().getPfmWidgetResult().get(0) != null
                && StringUtils2.isNotEmpty(response.getResult()
                .getPfmWidgetListResult().getPfmWidgetResult().get(0).getUrl())
        ) {
            // initWebView runs before loadUrl so the settings and client apply to this load; it
            // also shows loading, which onPageFinished hides.
            initWebView();
            widgetWebView.loadUrl(response
                    .getResult()
                    .getPfmWidgetListResult()
                    .getPfmWidgetResult()
                    .get(0)
                    .getUrl());
        } else
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
    }

    @Override
    public void onGetPfmWidgetFailed(int componentTag, String errorMessage, ErrorObj errorObj) {
        String displayMessage = StringUtils2.isNotEmpty(errorMessage) ?
                errorMessage :
                getString(R.string.error_generic_server_error_message);

        // Expects errorObj and its code to be non-null. Either of the two listed codes, compared
        // ignoring case, gives a warning dialog without errorObj; any other code gives an error
        // dialog that includes it.
        if (errorObj.getCode().equalsIgnoreCase("CORE_GeneralError_ERR-MX-001") || errorObj.getCode().equalsIgnoreCase("CORE_GeneralError_ERR-MX-002"))
            showDialogTopWarningMessageNoTitle(displayMessage);
        else
            showDialogTopErrorMessageNoTitle(displayMessage, errorObj);
    }

    private void initWebView() {

        WebSettings webSettings = widgetWebView.getSettings();
        // JavaScript and DOM storage are turned on for the widget page, and the wide viewport and
        // overview mode fit the page to the WebView's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        showLoading();
        widgetWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The WebView is set visible and loading is hidden only once a page finishes.
                widgetWebView.setVisibility(View.VISIBLE);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels every navigation the WebView would load itself, and this
                // method opens nothing else, so links in the widget page do not navigate.
                return true;
            }
        });
    }
}

/*
 * Shows a member's e-statements for one chosen account and opens a chosen statement as a PDF. On
 * creation the fragment asks for the user's credentials, and either outcome then requests
 * explanatory content, with the content key chosen by whether a positive member id came back.
 * Picking an account in the embedded product chooser collapses and refills the linked-account
 * panel and requests statements up to the activity's core date. The result fills a year-grouped
 * expandable list whose clicks come back here to toggle a year or fetch a document. The fields
 * customerProduct and hasMemberId carry state between these asynchronous callbacks.
 */
package ca.com.melvono.celero.pvt.eStatements;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentPresenter;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentRequest;
import ca.com.melvono.celero.pvt.eStatements.eStatementDocument.GetEStatementDocumentView;
import ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters.EStatementsAccountDetailsAdapter;
import ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters.EStatementsExpandableAdapter;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.EStatement;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.EStatementsByYear;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsPresenter;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsRequest;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsResponse;
import ca.com.melvono.celero.pvt.eStatements.viewEStatements.ViewEStatementsView;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialPresenter;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialResponse;
import ca.com.melvono.celero.pvt.etransfers.transaction.otp.UserCredentialView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.utils.GlobalizationDateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;

import textutils.StringUtils2;

public class ViewEStatementsFragment extends NewBaseFragment implements ProductChooserInterface, ViewEStatementsView, GetEStatementDocumentView, EStatementsExpandableAdapter.OnEStatementClickListener, ContentView, UserCredentialView {

    /**
     * Identity hash of the class object, used as the component tag for both the credential request
     * and the content request; within one process it is the same for every instance of this
     * fragment.
     */
    private final static Integer COMPONENT_TAG = ViewEStatementsFragment.class.hashCode();
    private final int lastExpandedPosition = -1;
    /**
     * The four presenter fields are package-visible rather than private because the binder class
     * in this package assigns them directly.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;
    @InjectPresenter
    GetEStatementDocumentPresenter getEStatementDocumentPresenter;
    @InjectPresenter
    ViewEStatementsPresenter viewEStatementsPresenter;
    @InjectPresenter
    UserCredentialPresenter userCredentialPresenter;
    private SuperRelativeLayout rootView;
    private TextView explanationTV;
    private List<CustomerProduct> allCustomerProducts;
    private ProductChooserFragment productChooserFragment;
    private RecyclerView eStatementsExpandableListView;
    private List<EStatementsByYear> years;
    private View emptyView;
    private CustomerProduct customerProduct;
    private Group emptyViewGroup;
    private Group accountDetailsGroup;
    private boolean isAccountDetailsVisible = false;
    private ImageView expandAccountDetailsIcon;
    private RecyclerView accountDetailsRecyclerView;
    /**
     * Set only by a successful credential response with a positive member id and never reset to
     * false; callUmbraco reads it to pick the content key.
     */
    private boolean hasMemberId = false;
    private Group nonRelationalGroup;

    public static ViewEStatementsFragment newInstance() {
        return new ViewEStatementsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getTitleCurrentPage());
        // Starts the chain from credentials to content: both credential callbacks end in
        // callUmbraco, so the content request always follows this one.
        userCredentialPresenter.getCredentialsUser(COMPONENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_view_e_statements, container, false);
        rootView = (SuperRelativeLayout) root;

        initializeProductChooser();

        nonRelationalGroup = root.findViewById(R.id.non_relational_group);
        accountDetailsGroup = root.findViewById(R.id.e_statements_account_details_group);

        explanationTV = root.findViewById(R.id.view_e_statements_explanation_text);
        emptyViewGroup = root.findViewById(R.id.empty_view_group);
        emptyView = root.findViewById(R.id.view_e_statements_empty_view);

        accountDetailsRecyclerView = root.findViewById(R.id.e_statements_account_details_list);
        expandAccountDetailsIcon = root.findViewById(R.id.e_statements_account_details_arrow);
        ConstraintLayout expandAccountDetails = root.findViewById(R.id.e_statements_account_details_expandable_layout);
        expandAccountDetails.setOnClickListener(v -> toggleAccountDetails());

        eStatementsExpandableListView = root.findViewById(R.id.view_e_statements_list);
        hideLoading();
        return root;
    }

    private void initializeProductChooser() {

        // Swaps the product chooser into the chooser frame through this fragment's child manager.
        // This assumes the fragment is already attached.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        ArrayList<String> filterKeys = new ArrayList<>();
        filterKeys.add("IsStatementAccount");
        // The single "IsStatementAccount" filter key is passed along with the header text; the
        // unfiltered product list is read back separately in onProductSelected.
        productChooserFragment = ProductChooserFragment.newInstance(0, null, getString(R.string.e_statements_view_select_account_header), filterKeys);
        ft.replace(R.id.view_e_statements_chooser_frame, productChooserFragment).commit();
    }

    @Override
    public void onProductSelected(Object selectedProduct) {
        customerProduct = (CustomerProduct) selectedProduct;
        allCustomerProducts = productChooserFragment.getResponseCustomerProductListWithoutFilter();
        // Forcing the flag to true before toggling makes the toggle collapse the panel, so every
        // new selection starts with account details hidden and the arrow rotated from 180 to 360
        // degrees.
        isAccountDetailsVisible = true;
        toggleAccountDetails();
        // Must follow the two assignments above, because prepareAccountDetailsList iterates
        // allCustomerProducts and compares against customerProduct's number.
        populateAccountDetailsList();
        getEStatements(customerProduct);
    }

    private void populateAccountDetailsList() {
        ArrayList<CustomerProduct> accountDetailsList = prepareAccountDetailsList();

        // When no product matches, the adapter is removed so no earlier selection is shown.
        if (!accountDetailsList.isEmpty()) {
            EStatementsAccountDetailsAdapter eStatementsAccountDetailsAdapter = new EStatementsAccountDetailsAdapter(accountDetailsList);
            eStatementsAccountDetailsAdapter.setHasStableIds(true);
            accountDetailsRecyclerView.setHasFixedSize(true);
            accountDetailsRecyclerView.setNestedScrollingEnabled(false);
            accountDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            accountDetailsRecyclerView.setAdapter(eStatementsAccountDetailsAdapter);
        } else {
            accountDetailsRecyclerView.setAdapter(null);
        }
    }

    /**
     * Returns the products that declare a StatementAccountId extended property equal, ignoring
     * case, to the selected product's number. With selected number "1234", a product carrying
     * StatementAccountId "1234" is kept and one with "9999" is not. Products whose extended
     * properties CollectionUtils reports as empty are skipped, and the inner break keeps a product
     * from being added twice when several of its properties match.
     */
    private ArrayList<CustomerProduct> prepareAccountDetailsList() {
        ArrayList<CustomerProduct> products = new ArrayList<>();

        for (CustomerProduct product : allCustomerProducts) {
            if (CollectionUtils.isEmpty(product.getExtendedProperties())) {
                continue;
            }

            for (ExtendedPropertie extendedPropertie : product.getExtendedProperties()) {
                if (extendedPropertie.getiD().equalsIgnoreCase("StatementAccountId") &&
                        extendedPropertie.getValue().equalsIgnoreCase(customerProduct.getNumber())) {
                    products.add(product);
                    break;
                }
            }
        }

        return products;
    }

    /**
     * Flips the flag and the group together, so the flag mirrors whether the details group is
     * shown. Showing rotates the arrow from 0 to 180 degrees, and hiding rotates it from 180 to
     * 360, which rests at the same angle as 0.
     */
    private void toggleAccountDetails() {
        if (isAccountDetailsVisible) {
            isAccountDetailsVisible = false;
            accountDetailsGroup.setVisibility(View.GONE);
            rotateArrow(180, 360);
        } else {
            isAccountDetailsVisible = true;
            accountDetailsGroup.setVisibility(View.VISIBLE);
            rotateArrow(0, 180);
        }
    }

    private void rotateArrow(int startAngle, int endAngle) {
        Animation rotate = new RotateAnimation(
                startAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        rotate.setDuration(250);
        expandAccountDetailsIcon.startAnimation(rotate);
        // Fill-after keeps the icon at the end angle once the 250 ms rotation about its centre
        // finishes, instead of snapping back to its unrotated state.
        rotate.setFillAfter(true);
    }

    private void callUmbraco() {
        // Uses the relational content key when a positive member id was seen and the child key
        // otherwise, so a call made before the credential answer arrives would pick the child key.
        contentPresenter.getContent(UmbracoUtils.createContentInput(
                COMPONENT_TAG,
                UmbracoEnum.VIEW_ESTATEMENTS,
                hasMemberId ? UmbracoEnum.VIEW_ESTATEMENTS_RELATIONAL : UmbracoEnum.VIEW_ESTATEMENTS_CHILD));
    }

    @Override
    public void onGetContentSuccess(ResponseContent content) {
        // A null response, a null result or empty HTML is treated like a failure: an error dialog
        // is shown and the explanation text is hidden.
        if (content == null || content.getResult() == null || !StringUtils2.isNotEmpty(content.getResult().getValueAsHtml())) {
            showDialogTopErrorMessageNoTitle(getString(R.string.umbraco_error_loading_content), null);
            explanationTV.setVisibility(View.GONE);
        } else {
            explanationTV.setText(FormatterUtils.getHTMLText(content.getResult().getValueAsHtml()));
            // Link movement is installed only when the rendered text contains links, so plain text
            // stays non-clickable.
            explanationTV.setMovementMethod(FormatterUtils.hasLinksInString(explanationTV.getText()) ?
                    LinkMovementMethod.getInstance() : null);
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        // Errors with code "1009" are passed over silently, leaving the explanation text as it is;
        // any other code shows the error dialog and hides the text.
        if (!error.getCode().equals("1009")) {
            showDialogTopErrorMessageNoTitle(getString(R.string.umbraco_error_loading_content), null);
            explanationTV.setVisibility(View.GONE);
        }
    }

    private void getEStatements(CustomerProduct customerProduct) {
        ViewEStatementsRequest request = new ViewEStatementsRequest();
        // The branch comes from the argument and the number from the field; onProductSelected
        // passes the field itself, so both describe the same product.
        request.setAccountBranch(customerProduct.getBranchId());
        request.setAccountNumber(this.customerProduct.getNumber());
        // The end date is the navigation activity's core date when the host is that activity and
        // the date is non-null, and otherwise the device's current time; GlobalizationDateUtils
        // converts it to the server's date string.
        Date date = getActivity() instanceof PrivateActivityWithNavigation ? ((PrivateActivityWithNavigation) getActivity()).getCoreDate() : null;
        request.setEndDate(GlobalizationDateUtils.convertDateStringToServer(date != null ? date : new Date()));
        viewEStatementsPresenter.getEStatements(request);
    }

    @Override
    public void onGetEStatementsSuccess(ViewEStatementsResponse eStatements) {
        // An empty year list, as CollectionUtils judges it, replaces the list with the empty view
        // and its no-statements title.
        if (CollectionUtils.isEmpty(eStatements.geteStatementsByYears())) {
            eStatementsExpandableListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            final TextView emptyViewTitleTV = emptyView.findViewById(R.id.acu_empty_view_title);
            emptyViewTitleTV.setText(getString(R.string.e_statements_view_empty_view));
        } else {
            eStatementsExpandableListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            HashMap<EStatementsByYear, List<EStatement>> finalListChild = new HashMap<>();
            for (EStatementsByYear byYear : eStatements.geteStatementsByYears()) {
                finalListChild.put(byYear, byYear.getEStatements());
            }

            // years must be assigned before setupAdapter, which passes this field to the adapter
            // as its group list.
            years = eStatements.geteStatementsByYears();
            setupAdapter(finalListChild);
        }
    }

    @Override
    public void onGetEStatementsFailed(String msg, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(msg, null);
        // On failure the list is hidden, and the empty-view group and the single empty view are
        // made visible with the "no statements" title.
        eStatementsExpandableListView.setVisibility(View.GONE);
        emptyViewGroup.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        final TextView emptyViewTitleTV = emptyView.findViewById(R.id.acu_empty_view_title);
        emptyViewTitleTV.setText(R.string.e_statements_view_empty_view);
    }

    private void setupAdapter(HashMap<EStatementsByYear, List<EStatement>> finalListChild) {
        EStatementsExpandableAdapter eStatementsExpandableAdapter = new EStatementsExpandableAdapter(years, finalListChild);
        // Registering the fragment as listener routes year clicks to onEStatementYearClicked and
        // statement clicks to onEStatementClicked; each successful response replaces the previous
        // adapter with a new one.
        eStatementsExpandableAdapter.setOnEStatementClickListener(this);
        eStatementsExpandableAdapter.setHasStableIds(true);
        eStatementsExpandableListView.setHasFixedSize(true);
        eStatementsExpandableListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        eStatementsExpandableListView.setAdapter(eStatementsExpandableAdapter);
    }

    @Override
    public void onEStatementYearClicked(int year) {
        // The year argument is used as an adapter position, so both the adapter and a bound view
        // holder at that position must exist, or requireNonNull throws NullPointerException.
        EStatementsExpandableAdapter adapter = (EStatementsExpandableAdapter) Objects.requireNonNull(eStatementsExpandableListView.getAdapter());
        // Looks up the view holder shown at the clicked position
        adapter.toggleAccountDetails((EStatementsExpandableAdapter.ViewHolder) Objects.requireNonNull(eStatementsExpandableListView.findViewHolderForAdapterPosition(year)), false, null);
    }

    @Override
    public void onEStatementClicked(EStatement eStatement) {
        // Pairs the currently selected account's number and branch with the clicked statement's
        // id.
        GetEStatementDocumentRequest request = new GetEStatementDocumentRequest(customerProduct.getNumber(), customerProduct.getBranchId(), eStatement.getId());
        getEStatementDocumentPresenter.getEStatements(request);
    }

    @Override
    public void onGetEStatementDocumentSuccess(String eStatementDocument) {
        // The PDF path is the app's external files directory plus the selected product's id, so
        // every statement of one account shares a file name: with id "42" the file is "<external
        // dir>/42.pdf", and each later document for that account reuses that name.
        String fileName = requireActivity().getExternalFilesDir(null).getAbsolutePath() + "/" + customerProduct.getId() + ".pdf";
        MobileViewUtils.openPdf(getContext(), eStatementDocument, fileName);
    }

    @Override
    public void onGetEStatementDocumentFailed(String msg, ErrorObj error) {
        showDialogTopErrorMessageNoTitle(msg, null);
    }

    @Override
    public void showLoading() {
        // Loading display is delegated to the root SuperRelativeLayout's overlay, so rootView must
        // already have been set by onCreateView.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onUserCredentialSuccess(UserCredentialResponse response) {
        // Only a non-empty member id that parses to a positive integer marks the user as
        // relational and hides the non-relational group: "17" qualifies and "0" does not. A
        // non-numeric id makes parseInt throw NumberFormatException before callUmbraco is reached.
        if(response != null
                && StringUtils2.isNotEmpty(response.getMemberId())
                && Integer.parseInt(response.getMemberId()) > 0
        ) {
            hasMemberId = true;
            nonRelationalGroup.setVisibility(View.GONE);
        }
        callUmbraco();
    }

    @Override
    public void onUserCredentialFailed(String message, ErrorObj error) {
        // A failed credential request still loads content, which then uses the child key because
        // hasMemberId stays false.
        callUmbraco();
    }
}

/*
 * Shows the detail page for one financial item: an account transaction, an operation in either
 * helper form, a favourite, a scheduled order, a pending operation, a bill payment or an
 * authorization detail. A factory stores the item under STATEMENT_TAG, and onCreate may replace
 * those arguments from a page-args Bundle. onCreateView then picks a populate method by the item's
 * runtime type; that method fills the header views and builds detailsList and numberOfEntries.
 * formatBottomMenu reads the same statement fields to pick a floating menu or a cancel button, and
 * onResume hands detailsList to a child list fragment. The population step must run before both of
 * these, and noColor and hasBottomBar are static, so every instance shares them.
 */
package ca.com.melvono.celero.pvt.genericDetails;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.DetailsTransactionsAdapterFragment;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountDetailsObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.CloseDeleteGenericDialogInterface;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.floatingButton.EbkMenuFloatingActionButton;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.BottomBarButtonType;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.BottomBarEmailType;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.BottomBarPDFType;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.GeneralShortcutsPageArgs;
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager.ListedShortcutsPageArgs;
import ca.com.melvono.celero.newbase.genericDetails.objects.GenericTransactionDetailObject;
import ca.com.melvono.celero.newbase.utils.FavouriteOperationsHelper;
import ca.com.melvono.celero.newbase.utils.OperationHelper;
import ca.com.melvono.celero.objects.CardAccountStatement;
import ca.com.melvono.celero.objects.loanCalculation.LoanSimulationValues;
import ca.com.melvono.celero.pvt.payments.bills.BillPaymentOperationHelper;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.FavouriteDetailsHelper;
import ca.com.melvono.celero.utils.FavouriteOperationsUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;
import ca.com.melvono.celero.utils.enums.RecurringFrequencyType;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;

import com.obledor.android.core.features.constants.AuthorizationStatusEnum;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizationsDetail;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizer;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail.ResponseOperationsDetailResult;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateDisplayType;
import com.obledor.android.core.utils.DateType;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.core.utils.LocaleUtils;

import floatingmenu.FloatingShortcutItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import textutils.StringUtils2;

/**
 * A fragment that also receives the delete confirmation from the cancel dialog (deleteItem) and
 * the image-loading callbacks used to drive the loading overlay and the header icon.
 */
public class GenericDetailsContainerFragment
    extends NewBaseFragment
    implements CloseDeleteGenericDialogInterface, EbkGlideCustomTargetBitmapListener {
  private static final int ChangePasswordWithCredentialsContactID = 2064;
  private static final int LoginTransactionID = 639;
  private static final int RenameAccountWithCredentials = 9;
  private static final String TAG = "GenericDetailsContainerFragment";

  /**
   * When true, the populate methods keep the amount view's layout colour instead of switching to
   * positive or negative colours. Being static, it holds whatever the most recent factory call
   * set, for every instance.
   */
  private static Boolean noColor = false;
  /**
   * Static, so the last factory that sets it decides for all instances. formatBottomMenu reads it,
   * and when it is false a scheduled order gets no cancel button.
   */
  private static Boolean hasBottomBar = true;

  /**
   * Both layouts get showLoadingView/hideLoadingView together, so the overlay covers the whole
   * page and the details area at once.
   */
  private SuperRelativeLayout rootView;
  private SuperRelativeLayout detailsLayout;
  /**
   * Holds the child fragment manager from onCreateView, so the details list fragment lives inside
   * this fragment's lifecycle rather than the activity's.
   */
  private androidx.fragment.app.FragmentManager fragmentManager;

  /**
   * onCreateView sets at most one of the statement fields below from the arguments.
   * formatBottomMenu and onResume test them in a fixed order to decide which menu and child
   * fragments apply.
   */
  private ScheduledItem statementScheduledOrder;
  private BillPaymentOperationHelper statementBillHelper;
  private Operation statementOperation;
  private FavouriteDetailsHelper favouriteDetailsHelper;
  private AccountTransaction statementAccount;
  private ca.com.melvono.celero.utils.OperationHelper statementOperationHelper;
  private OperationHelper statementNewOperationHelper;
  private OperationDetail statementOperationDetail;
  private OperationAuthorizeDetailOutput statementOperationAuthorizeDetailOutput;
  private CardTransaction statementCard;
  private CardAccountStatement statementCardAccount;
  private CartTransactionItem statementCartTransactionItem;
  private ChequeBook statementCheque;
  private ResponseLoanSimulation.ResponseLoanSimulationResult statementLoanCalculationResult;
  private LoanPayment statementLoanPayment;
  private CloseGenericDialogInterface closeInterface;

  private final boolean isUseFavouriteButton = false;
  /**
   * formatBottomMenu fills accountNumber and operationID from whichever operation source is
   * present; operationID is then passed into the floating shortcut arguments.
   */
  private String accountNumber;
  private String operationID;
  private String goToTag;
  private String title;

  private ImageView imageDescriptionOperationTransaction;
  private ImageView imageDescriptionOperationTransactionBackground;
  private TextView descriptionOperationTransaction;
  private TextView amountOperationTransaction;
  private TextView createdOperationTransaction;
  private TextView lastUpdateOperationTransaction;
  private TextView statusOperationTransaction;
  private EbkButton cancelButton;

  private FrameLayout bottomMenuOperationsFavouritesFl;

  /**
   * The share flags start false and only the operation and account branches of formatBottomMenu
   * raise them; createNavigateToBottomMenu turns the PDF and system-share flags into buttons.
   */
  private boolean isSharePDF = false;
  private boolean isShareEmail = false;
  private boolean isShareSystem = false;
  private final boolean isOperationsButton = false;
  /**
   * Set by populateScheduledOrder when the order carries a non-empty BillId property;
   * cancelTransfer uses it to pick the bill-payment wording.
   */
  private boolean isPayBills = false;
  /**
   * The RecurrenceType extended property of a scheduled order, kept so cancelTransfer can choose
   * its message long after population.
   */
  private String typeValue;

  /**
   * Stay null unless formatBottomMenu takes an operation or account branch; they are passed as
   * they are into GeneralShortcutsPageArgs.
   */
  private BottomBarEmailType bottomBarEmailType = null;
  private BottomBarPDFType bottomBarPDFType = null;

  private EmailAttachmentObject emailAttachmentObject = null;
  private EmailOperationObject emailOperationObject = null;
  private PDFAccountDetailsObject pdfAccountDetailsObject = null;
  private final PDFAccountTransactionObject pdfAccountTransactionObject = null;

  /**
   * Built by populateAccountsHeaders as one entry each and passed, together with detailsList, to
   * DetailsTransactionsAdapterFragment in onResume.
   */
  private ArrayList<Integer> subfooterIndexes;
  private ArrayList<String> subfooterStrings;
  private ArrayList<ObjectDetailValue> detailsList;
  /**
   * Assigned only in populateNewOperationWithHelper; populateAuthorizations reads them in its
   * empty-list branch, so that method relies on this assignment happening first.
   */
  private TextView noAuthorizationsTextView;
  private LinearLayout previousAuthorizationsLinearLayout;

  private LoanSimulationValues loanSimulationValues;
  private LoanProduct loanProductSelected;
  private String paymentFrequencyDescription;
  private String periodicity;

  /**
   * Each populate method resets it to -1 and raises it as rows are counted. For example,
   * populateAccounts adds six rows and ends at 5, which populateAccountsHeaders then records as
   * the subfooter index.
   */
  private int numberOfEntries;

  /**
   * Android re-creates fragments through a public no-argument constructor, so all input must
   * travel through the arguments Bundle set by the factories.
   */
  public GenericDetailsContainerFragment() {}

  /**
   * Stores the loan simulation result with its account, loan product, simulation values and
   * frequency text. Any other object type returns a fragment with no arguments at all.
   */
  public static GenericDetailsContainerFragment newInstance(Object object,
                                                            CustomerProduct accountSelected,
                                                            LoanProduct itemLoanProduct,
                                                            LoanSimulationValues loanSimulationValues,
                                                            String paymentFrequencyDescription) {

    GenericDetailsContainerFragment genericDetailsContainerFragment = new GenericDetailsContainerFragment();

    Bundle bundle = new Bundle();

    if (object instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (ResponseLoanSimulation.ResponseLoanSimulationResult) object);
      bundle.putSerializable(GenericDetailsConstants.ACCOUNT_SELECTED_TAG, accountSelected);
      bundle.putSerializable(GenericDetailsConstants.LOAN_PRODUCT_SELECTED_TAG, itemLoanProduct);
      bundle.putSerializable(GenericDetailsConstants.LOAN_CALCULATION_VALUES_TAG, loanSimulationValues);
      bundle.putSerializable(GenericDetailsConstants.LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG, paymentFrequencyDescription);
      genericDetailsContainerFragment.setArguments(bundle);
    }

    return genericDetailsContainerFragment;
  }

  /**
   * Sets both static display flags first, then stores the object under STATEMENT_TAG according to
   * its runtime type. The first matching instanceof wins, so the order of the checks decides which
   * tag and branch apply.
   */
  public static GenericDetailsContainerFragment newInstance(Object object,
                                                            List<ContactDetailValue> details,
                                                            boolean noColorVariable,
                                                            boolean hasBottomBarVariable) {
    noColor = noColorVariable;
    hasBottomBar = hasBottomBarVariable;

    GenericDetailsContainerFragment genericDetailsContainerFragment = new GenericDetailsContainerFragment();

    Bundle bundle = new Bundle();

    if (object instanceof AccountTransaction) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (AccountTransaction) object);
    } else if (object instanceof Operation) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (Operation) object);
    } else if (object instanceof OperationHelper) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (OperationHelper) object);
    } else if (object instanceof ca.com.melvono.celero.utils.OperationHelper) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (ca.com.melvono.celero.utils.OperationHelper) object);
    } else if (object instanceof FavouriteDetailsHelper) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (FavouriteDetailsHelper) object);
    } else if (object instanceof Favourite) {
      // putSerializable needs a Serializable, so the list is cast; a List implementation that is
      // not Serializable throws ClassCastException here, while null passes through. Only
      // favourites carry this extra details list.
      bundle.putSerializable(GenericDetailsConstants.DETAILS_TAG, (Serializable) details);
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (Favourite) object);
    } else if (object instanceof ChequeBook) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (ChequeBook) object);
    } else if (object instanceof ScheduledOrdersDetailOutput) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (ScheduledOrdersDetailOutput) object);
    } else if (object instanceof OperationDetail) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (OperationDetail) object);
    } else if (object instanceof BillPaymentOperationHelper) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (BillPaymentOperationHelper) object);
    } else {
      // An unrecognised type returns before setArguments, so getArguments() stays null unless
      // onCreate later installs a Bundle from pageArgs.
      return genericDetailsContainerFragment;
    }

    genericDetailsContainerFragment.setArguments(bundle);

    return genericDetailsContainerFragment;
  }

  /**
   * Used for favourites. It updates only noColor and leaves hasBottomBar at its previous static
   * value. Arguments are set only for a FavouriteDetailsHelper.
   */
  public static GenericDetailsContainerFragment newInstance(Object object,
                                                            boolean noColorVariable,
                                                            FavouritesInterface favouritesInterface) {
    noColor = noColorVariable;

    GenericDetailsContainerFragment genericDetailsContainerFragment = new GenericDetailsContainerFragment();

    Bundle bundle = new Bundle();

    if (object instanceof FavouriteDetailsHelper) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (FavouriteDetailsHelper) object);
      genericDetailsContainerFragment.setArguments(bundle);
    }
    return genericDetailsContainerFragment;
  }

  /**
   * Factory for scheduled orders: the order and its periodicity text are stored together, and
   * onCreateView reads PERIODICITY_TAG back only in the ScheduledItem branch.
   */
  public static GenericDetailsContainerFragment newInstance(boolean noColorVariable,
                                                            Object object,
                                                            String periodicity,
                                                            boolean hasBottomBar) {
    noColor = noColorVariable;
    // The parameter shadows the static field of the same name, so the class-qualified name is
    // needed to write the field rather than the parameter.
    GenericDetailsContainerFragment.hasBottomBar = hasBottomBar;

    GenericDetailsContainerFragment genericDetailsContainerFragment = new GenericDetailsContainerFragment();

    Bundle bundle = new Bundle();

    if (object instanceof ScheduledItem) {
      bundle.putSerializable(GenericDetailsConstants.STATEMENT_TAG, (ScheduledItem) object);
      bundle.putString(GenericDetailsConstants.PERIODICITY_TAG, periodicity);
      genericDetailsContainerFragment.setArguments(bundle);
    }

    return genericDetailsContainerFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Hides the host's bottom navigation while this page is shown; onDestroy makes it visible
    // again.
    showPrivateActivityBottomNavMenu(false);

    // When the page was opened with a Bundle as pageArgs, the helper turns it into the real
    // arguments and a title. setArguments replaces any factory arguments, so onCreateView reads
    // the helper's Bundle instead.
    if (pageArgs != null && pageArgs instanceof Bundle) {
      Bundle details = GenericDetailsContainerHelper.buildDetailsContentsFragmentArgs((Bundle) pageArgs, getResources());
      String title = details.getString(GenericDetailsConstants.GENERIC_DETAILS_ACTION_BAR_TITLE);
      // A missing title becomes an empty string, so the action bar never receives null.
      setActionBarTitle(title == null ? "" : title);
      setArguments(details);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the framework attaches the returned view to the
    // container itself.
    rootView = (SuperRelativeLayout) inflater.inflate(R.layout.generic_transaction_detail_container_fragment, container, false);

    detailsLayout = rootView.findViewById(R.id.details_layout);
    fragmentManager = getChildFragmentManager();

    imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
    descriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description);
    amountOperationTransaction = rootView.findViewById(R.id.transaction_detail_currency_and_amount);

    createdOperationTransaction = rootView.findViewById(R.id.transaction_detail_created_by_and_date);
    lastUpdateOperationTransaction = rootView.findViewById(R.id.transaction_detail_last_update);
    statusOperationTransaction = rootView.findViewById(R.id.transaction_detail_status);
    cancelButton = rootView.findViewById(R.id.cancel_button);

    // Factory or onCreate arguments take priority; the pageArgs branch below is only reached when
    // no arguments exist. The order of the type checks follows the factory so the two stay in
    // step.
    if (getArguments() != null) {
      Object object = getArguments().getSerializable(GenericDetailsConstants.STATEMENT_TAG);
      if (object != null) {
        if (object instanceof AccountTransaction) {
          statementAccount = (AccountTransaction) object;
          populateAccounts();
        } else if (object instanceof Operation) {
          statementOperation = (Operation) object;
          populateOperation();
        } else if (object instanceof OperationHelper) {
          statementNewOperationHelper = (OperationHelper) object;
          populateNewOperationWithHelper();
        } else if (object instanceof ca.com.melvono.celero.utils.OperationHelper) {
          statementOperationHelper = (ca.com.melvono.celero.utils.OperationHelper) object;
          populateOperationWithHelper();
        } else if (object instanceof FavouriteDetailsHelper) {
          favouriteDetailsHelper = (FavouriteDetailsHelper) object;
          populateFavouriteWithHelper();
        } else if (object instanceof ScheduledItem) {
          statementScheduledOrder = (ScheduledItem) object;
          // The periodicity string is only present in arguments built by the ScheduledItem
          // factory; in any other case getString returns null.
          periodicity = getArguments().getString(GenericDetailsConstants.PERIODICITY_TAG);
          populateScheduledOrder();
        } else if (object instanceof OperationDetail) {
          statementOperationDetail = (OperationDetail) object;
          populatePendingOperationDetails();
        } else if (object instanceof BillPaymentOperationHelper) {
          statementBillHelper = (BillPaymentOperationHelper) object;
          populateBillWithHelper();
        } else if (object instanceof GenericTransactionDetailObject) {
          // The payload inside the wrapper is cast to OperationAuthorizeDetailOutput without a
          // check, so a wrapper holding another type throws ClassCastException here.
          statementOperationAuthorizeDetailOutput = (OperationAuthorizeDetailOutput) ((GenericTransactionDetailObject) object).getReceivedTransaction();
          populatePendingOperationWithAuthorizationsDetails();
        }
      }
    } else if (pageArgs != null && pageArgs instanceof GenericTransactionDetailObject) {
      GenericTransactionDetailObject genericTransactionDetailObject = (GenericTransactionDetailObject) pageArgs;
      applicationPage.getToolbarPageConfigs().setCustomTitle(genericTransactionDetailObject.getPageTitle());
      updateToolbarMenuForExistingFragment();

      if (genericTransactionDetailObject.getReceivedTransaction() instanceof OperationHelper) {
        Object object = genericTransactionDetailObject.getReceivedTransaction();
        statementNewOperationHelper = (OperationHelper) object;
        populateNewOperationWithHelper();
      }
    }

    // Runs after population because it reads the statement fields and, for accounts, the
    // detailsList that populateAccounts just built.
    formatBottomMenu();
    return rootView;
  }

  /**
   * Chooses the floating actions by the first non-null source in this order: operation, new helper
   * that allows the button, old helper, favourite, account. The three operation branches share one
   * configuration; favourites and scheduled orders return early, and only the others reach
   * createNavigateToBottomMenu.
   */
  private void formatBottomMenu() {
    if (statementOperation != null) {
      isShareSystem = true;
      isShareEmail = true;
      isSharePDF = true;
      bottomBarEmailType = BottomBarEmailType.OperationEmail;
      bottomBarPDFType = BottomBarPDFType.OperationPDF;

      operationID = statementOperation.getOperationId();
      accountNumber = statementOperation.getAccountNumber();
      emailOperationObject = new EmailOperationObject(null, operationID);
    } else if (statementNewOperationHelper != null && statementNewOperationHelper.isToShowFloatActionButton()) {
      isShareSystem = true;
      isShareEmail = true;
      isSharePDF = true;
      bottomBarEmailType = BottomBarEmailType.OperationEmail;
      bottomBarPDFType = BottomBarPDFType.OperationPDF;

      operationID = statementNewOperationHelper.getOperationId();
      accountNumber = statementNewOperationHelper.getAccountNumber();
      emailOperationObject = new EmailOperationObject(null, operationID);
    } else if (statementOperationHelper != null) {
      isShareSystem = true;
      isShareEmail = true;
      isSharePDF = true;
      bottomBarEmailType = BottomBarEmailType.OperationEmail;
      bottomBarPDFType = BottomBarPDFType.OperationPDF;

      // The old helper's getOperation() is dereferenced without a null check, so this branch needs
      // a helper that wraps an operation.
      operationID = statementOperationHelper.getOperation().getOperationId();
      accountNumber = statementOperationHelper.getOperation().getAccountNumber();
      emailOperationObject = new EmailOperationObject(null, operationID);

    } else if (favouriteDetailsHelper != null) {
      // Favourites get a single "use" shortcut whose click calls useFavourite, instead of the
      // share and PDF buttons.
      List<FloatingShortcutItem> shortcutItemList = new ArrayList<>();

      shortcutItemList.add(new FloatingShortcutItem(
              R.drawable.ic_sc_float_favourite,
              R.string.general_use,
              this::useFavourite
      ));

      showFloatingActionButton(
              FloatingActionShortcutsManager.newInstance(
                      new ListedShortcutsPageArgs(shortcutItemList,
                              EbkMenuFloatingActionButton.MainButtonRotationType.Degress90),
                      R.drawable.ic_sc_float_main_details)

      );
      // Returning here skips createNavigateToBottomMenu, so the general share shortcuts are not
      // built on top of the favourite shortcut.
      return;
    } else if (statementAccount != null) {
      isShareSystem = true;
      isShareEmail = true;
      isSharePDF = true;
      bottomBarEmailType = BottomBarEmailType.AttachmentEmail;
      bottomBarPDFType = BottomBarPDFType.DetailsPDF;
      accountNumber = statementAccount.getTransactionalAccountNumber();
      // detailsList at this point holds the six rows built by populateAccounts, so the email
      // attachment and the PDF object carry the same rows as the screen.
      emailAttachmentObject = new EmailAttachmentObject(null, getString(R.string.my_accounts_details), detailsList);
      pdfAccountDetailsObject = new PDFAccountDetailsObject(detailsList, statementAccount.getTransactionalAccountNumber(), getString(R.string.my_accounts_details));
    } else {
      // Scheduled orders get a cancel button instead of the floating menu
      if (statementScheduledOrder != null && hasBottomBar &&
              statementScheduledOrder.getRecurrenceStatusId() != null && statementScheduledOrder.getRecurrenceStatusId().equalsIgnoreCase("SC")) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            cancelTransfer();
          }
        });
      }
      return;
    }

    createNavigateToBottomMenu();
  }

  /**
   * Builds the button list from the flags, PDF first and then system share. The email type and
   * objects are not buttons here; they travel inside the page arguments alongside the chosen PDF
   * type and operationID.
   */
  private void createNavigateToBottomMenu() {
    ArrayList<BottomBarButtonType> bottomBarButtonTypeList = new ArrayList<>();
    if (isSharePDF) {
      bottomBarButtonTypeList.add(BottomBarButtonType.SharePDF);
    }
    if (isShareSystem) {
      bottomBarButtonTypeList.add(BottomBarButtonType.ShareSystem);
    }

    showFloatingActionButton(
            FloatingActionShortcutsManager.newInstance(
                    new GeneralShortcutsPageArgs(bottomBarButtonTypeList,
                            EbkMenuFloatingActionButton.MainButtonRotationType.Degress90,
                            bottomBarPDFType, bottomBarEmailType, operationID, pdfAccountDetailsObject,
                            pdfAccountTransactionObject, emailOperationObject, null,
                            null),
                    R.drawable.ic_sc_float_main_details)

    );
  }

  @Override
  public void hideLoading() {
    // Both overlays are switched together; each populate method ends with hideLoading through
    // populateAccountsHeaders, and the image callbacks toggle them again.
    rootView.hideLoadingView();
    detailsLayout.hideLoadingView();
  }

  @Override
  public void showLoading() {
    rootView.showLoadingView();
    detailsLayout.showLoadingView();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Only when the old helper's detail reports related operations as Boolean true; a null flag or
    // null detail skips the block.
    if (statementOperationHelper != null && statementOperationHelper.getOperationDetail() != null && statementOperationHelper.getOperationDetail().getHasRelatedOperations() != null && statementOperationHelper.getOperationDetail().getHasRelatedOperations()) {
      try {
        // Sends the back/navigation icon to the transactions history page. A NullPointerException
        // raised while setting the listener is swallowed so the related-operations fragment below
        // is still attached.
        setCustomNavigationIconClickListener(view -> goToPage(ApplicationPageTag.GOTO_OVERVIEW_TRANSACTIONS_HISTORY));
      } catch (NullPointerException ignored) {
      }

      RelatedOperationsFragment rof = RelatedOperationsFragment.newInstance(statementOperationHelper.getOperation().getOperationId());
      rof.setParentNestedScrollView(rootView.findViewById(R.id.details_container_sv));
      // replace rather than add, so each onResume swaps in a fresh related-operations fragment
      // instead of stacking another one in the same container.
      getChildFragmentManager()
              .beginTransaction()
              .replace(R.id.related_operations_fragment, rof)
              .commit();
    }

    // Same as the block above for the new-style helper, which exposes getOperationId directly
    // instead of through getOperation().
    if (statementNewOperationHelper != null && statementNewOperationHelper.getOperationDetail() != null && statementNewOperationHelper.getOperationDetail().getHasRelatedOperations() != null && statementNewOperationHelper.getOperationDetail().getHasRelatedOperations()) {
      try {
        setCustomNavigationIconClickListener(view -> goToPage(ApplicationPageTag.GOTO_OVERVIEW_TRANSACTIONS_HISTORY));
      } catch (NullPointerException ignored) {
      }

      RelatedOperationsFragment rof = RelatedOperationsFragment.newInstance(statementNewOperationHelper.getOperationId());
      rof.setParentNestedScrollView(rootView.findViewById(R.id.details_container_sv));
      getChildFragmentManager()
              .beginTransaction()
              .replace(R.id.related_operations_fragment, rof)
              .commit();
    }

    // detailsList stays null when no populate method ran, for example with no arguments and no
    // OperationHelper payload, and then no list fragment is attached.
    if (detailsList != null) {
      DetailsTransactionsAdapterFragment detailsTransactionsAdapterFragment =
              DetailsTransactionsAdapterFragment.newInstance(subfooterIndexes, subfooterStrings, detailsList);
      // A non-empty list replaces the list fragment on every resume; an empty list hides the whole
      // scroll container instead of showing an empty card.
      if (!detailsList.isEmpty()) {
        fragmentManager.beginTransaction().replace(R.id.details_fragment_transaction, detailsTransactionsAdapterFragment).commit();
      } else {
        rootView.findViewById(R.id.details_container_sv).setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the hiding done in onCreate and removes the floating button this page installed, so
    // the host screen gets its own controls back.
    showPrivateActivityBottomNavMenu(true);
    cleanFloatingActionButton();
  }

  /**
   * Builds the page from a bill-payment helper: header dates, icon from the transaction id,
   * visible contact rows, amount and description, then status and the subfooter.
   */
  private void populateBillWithHelper() {
    // Start with the created line visible and the updated line hidden;
    // populateCreatedByAndLastUpdate adjusts both afterwards.
    showCreatedAndUpdated(true, false);

    detailsList = new ArrayList<>();
    numberOfEntries = -1;
    String description = statementBillHelper.getOperationDetail().getTransactionDescription();
    String amount = statementBillHelper.getOperationDetail().getTransactionValue();
    String currencyValue = statementBillHelper.getOperationDetail().getTransactionCurrency();
    populateCreatedByAndLastUpdate();
    setOperationImageResource(statementBillHelper
            .getOperationDetail()
            .getTransactionId());
    // Appends into detailsList, which must already be a new list from two lines above;
    // populateContactDetails never creates it.
    populateContactDetails(statementBillHelper.getOperationDetail()
            .getContactDetailValues());

    populateTransactionAmount(description, amount, currencyValue);
    if (statementBillHelper != null && statementBillHelper.getOperationDetail() != null) {
      checkAndSetStatus(statementBillHelper.getOperationDetail().getOperationStatusDescription());
    }
    populateAccountsHeaders();
  }

  /**
   * With a date, a non-blank alias gives "created by alias on date" and a blank one gives "created
   * on date"; without a date the created text is left as it is. The effective date then fills the
   * last-updated line.
   */
  private void populateCreatedByAndLastUpdate() {
    String aliasValue = statementBillHelper.getOperationDetail().getAliasValue();
    String creationDate = MobileDateUtils.formatStringDateToMediumFormat(statementBillHelper.getOperationDetail().getCreationDate());
    boolean wasCreateShown = false;

    if (StringUtils2.isNotBlank(aliasValue) && creationDate != null) {
      createdOperationTransaction.setText(getString(R.string.transaction_details_created_by, aliasValue, creationDate));
      wasCreateShown = true;
    } else if (StringUtils2.isBlank(aliasValue) && creationDate != null) {
      createdOperationTransaction.setText(getString(R.string.transaction_details_created_on, creationDate));
      wasCreateShown = true;
    }

    String lastUpdate = MobileDateUtils.formatStringDateToMediumFormat(statementBillHelper.getOperationDetail().getTransactionEffectiveDate());

    if (lastUpdate != null) {
      lastUpdateOperationTransaction.setText(getString(R.string.transaction_details_last_updated, lastUpdate));
      showCreatedAndUpdated(wasCreateShown, true);
    }
    showCreatedAndUpdated(true, true);
    lastUpdateOperationTransaction.setText(getString(R.string.transaction_details_last_updated, lastUpdate));
  }

  /**
   * Builds the page from a favourite: name, amount and currency come from the favourite, while
   * detail rows come only from the operation detail's visible contact values.
   */
  private void populateFavouriteWithHelper() {

    detailsList = new ArrayList<>();
    numberOfEntries = -1;
    String description = favouriteDetailsHelper.getFavourite().getName();
    String amount = favouriteDetailsHelper.getFavourite().getAmount();
    String currencyValue = favouriteDetailsHelper.getFavourite().getCurrency();

    FavouriteOperationsUtils.setFavouriteImage(imageDescriptionOperationTransaction, getActivity(), favouriteDetailsHelper.getFavourite(), false, false);
    if (favouriteDetailsHelper != null && favouriteDetailsHelper.getOperationDetail() != null) {
      detailsList = generateFavouriteDetailsListMappingStrings(
              new ArrayList<>(
                      favouriteDetailsHelper
                              .getOperationDetail()
                              .getContactDetailValues()
              ));
      // Overwrites the count made inside the mapping method with the index of the last row, for
      // example 3 visible rows give 2.
      numberOfEntries = detailsList.size() - 1;
    }

    // Exactly "0" shows "-". Other text has its first comma turned into a dot before parsing, so
    // "12,50" reads as 12.5 and is formatted with its currency. Anything not above zero, such as
    // "0.00" or a negative, leaves blank text in the negative colour. A non-numeric amount throws
    // NumberFormatException, and a null one fails at equals.
    if (amount.equals("0")) {
      amountOperationTransaction.setText("-");
    } else if (!amount.isEmpty() && Double.parseDouble(amount.replaceFirst(",", ".")) > 0) {
      amountOperationTransaction.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(
              MobileCurrencyUtils.formatAmountWithCurrency(
                      currencyValue, amount),
              currencyValue, MobileApplicationClass.getInstance().getContext()
                      .getResources()
                      .getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
              MobileApplicationClass.getInstance().getContext()
                      .getResources()
                      .getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)
      ));
    } else {
      amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_amount));
      amountOperationTransaction.setText("");
    }
    descriptionOperationTransaction.setText(FormatterUtils.formatInteracDescription(description));
    populateAccountsHeaders();
  }

  /**
   * Builds the page from the new-style OperationHelper: created and updated lines in full date
   * format, icon, visible contact rows, amount, status and, when the operation belongs to a
   * combination group, the authorization section.
   */
  private void populateNewOperationWithHelper() {
    showCreatedAndUpdated(true, false);

    detailsList = new ArrayList<>();
    numberOfEntries = -1;
    String description = statementNewOperationHelper.getOperationDetail().getTransactionDescription();
    String amount = statementNewOperationHelper.getOperationDetail().getTransactionValue();
    String currencyValue = statementNewOperationHelper.getOperationDetail().getTransactionCurrency();

    String aliasValue = statementNewOperationHelper.getOperationDetail().getAliasValue();
    String creationDate = MobileDateUtils.formatStringDateWithFullFormat(statementNewOperationHelper.getOperationDetail().getCreationDate());
    String lastUpdate = MobileDateUtils.formatStringDateWithFullFormat(statementNewOperationHelper.getOperationDetail().getTransactionEffectiveDate());
    boolean wasCreateShown = false;

    // A non-blank alias selects the created-by text even when creationDate is null; without an
    // alias the created-on text needs a date.
    if (StringUtils2.isNotBlank(aliasValue)) {
      createdOperationTransaction.setText(getString(R.string.transaction_details_created_by, aliasValue, creationDate));
      wasCreateShown = true;
    } else if (creationDate != null) {
      createdOperationTransaction.setText(getString(R.string.transaction_details_created_on, creationDate));
      wasCreateShown = true;
    }
    // The updated line is shown only with a date, and the created line then stays visible only if
    // one of the texts above was set.
    if (lastUpdate != null) {
      lastUpdateOperationTransaction.setText(getString(R.string.transaction_details_last_updated, lastUpdate));
      showCreatedAndUpdated(wasCreateShown, true);
    }

    setOperationImageResource(statementNewOperationHelper
            .getOperationDetail()
            .getTransactionId());

    populateContactDetails(statementNewOperationHelper.getOperationDetail()
            .getContactDetailValues());

    populateTransactionAmount(description, amount, currencyValue);

    if (statementNewOperationHelper != null && statementNewOperationHelper.getOperationDetail() != null) {
      checkAndSetStatus(statementNewOperationHelper.getOperationDetail().getOperationStatusDescription());

      ResponseOperationsDetailResult operationDetail = statementNewOperationHelper.getOperationDetail();
      LinearLayout authorizationOperationLL = rootView.findViewById(R.id.operation_authorization_ll);
      // The authorization block appears only for a non-empty combination group. Inside it, a
      // positive total row count shows the list of previous authorizations, while zero rows or
      // missing details show the no-authorizations text.
      if (StringUtils2.isNotEmpty(operationDetail.getCombinationGroup())) {
        authorizationOperationLL.setVisibility(View.VISIBLE);
        // Stored in fields rather than locals because populateAuthorizations falls back to these
        // views when the authorizer list turns out to be empty.
        noAuthorizationsTextView = rootView.findViewById(R.id.text_without_authorizations);
        previousAuthorizationsLinearLayout = rootView.findViewById(R.id.previous_authorizations);

        if (operationDetail.getOperationAuthorizationDetails() != null) {
          if (operationDetail.getOperationAuthorizationDetails().getTotalRows() > 0) {
            previousAuthorizationsLinearLayout.setVisibility(View.VISIBLE);
            noAuthorizationsTextView.setVisibility(View.GONE);

            populateAuthorizations(operationDetail.getOperationAuthorizationDetails());
          } else {
            previousAuthorizationsLinearLayout.setVisibility(View.GONE);
            noAuthorizationsTextView.setVisibility(View.VISIBLE);
          }
        } else {
          previousAuthorizationsLinearLayout.setVisibility(View.GONE);
          noAuthorizationsTextView.setVisibility(View.VISIBLE);
        }
      } else {
        authorizationOperationLL.setVisibility(View.GONE);
      }
    }

    populateAccountsHeaders();
  }

  /**
   * Builds the page from the old OperationHelper, reading amount and description from its
   * Operation and the dates and contact rows from its detail. The operation's transaction value
   * must be non-null because toString and signum are called on it.
   */
  private void populateOperationWithHelper() {
    detailsList = new ArrayList<>();
    numberOfEntries = -1;
    String description = statementOperationHelper.getOperation().getTransactionDescription();
    String amount = statementOperationHelper.getOperation().getTransactionValue().toString();
    String currencyValue = statementOperationHelper.getOperation().getTransactionCurrency();
    FavouriteOperationsUtils.setOperationImage(imageDescriptionOperationTransaction, getActivity(), statementOperationHelper.getOperation());

    // The dates block is skipped for transaction id LoginTransactionID and whenever either date is
    // missing.
    if (statementOperationHelper.getOperationDetail() != null &&
            statementOperationHelper.getOperationDetail().getTransactionId() != LoginTransactionID &&
            statementOperationHelper.getOperationDetail().getCreationDate() != null &&
            statementOperationHelper.getOperationDetail().getTransactionEffectiveDate() != null) {

      showCreatedAndUpdated(true, true);

      String aliasValue = statementOperationHelper.getOperationDetail().getAliasValue();
      if (aliasValue != null) {
        createdOperationTransaction.setText(getString(R.string.transaction_details_created_by, aliasValue,
                MobileDateUtils.formatStringDateWithFullFormat(statementOperationHelper.getOperationDetail().getCreationDate())));
      } else {
        createdOperationTransaction.setText(getString(R.string.transaction_details_created_on,
                MobileDateUtils.formatStringDateWithFullFormat(statementOperationHelper.getOperationDetail().getCreationDate())));
      }
      lastUpdateOperationTransaction.setText(getString(R.string.transaction_details_last_updated,
              MobileDateUtils.formatStringDateWithFullFormat(statementOperationHelper.getOperationDetail().getTransactionEffectiveDate())));
      numberOfEntries++;
    }

    // Each visible contact value with a non-empty label value becomes one row. For the
    // change-contact transaction ids (retail or SB), a section header row with an empty value is
    // inserted before the first row of the legal address, mailing address, phone-and-email or
    // personal details group.
    for (int i = 0;
         i < statementOperationHelper.getOperationDetail().getContactDetailValues().size(); i++) {
      if (Boolean.TRUE.equals(statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getCustomerVisible()) &&
              statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getLabelValue() != null &&
              !statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getLabelValue().isEmpty()) {

        if ((statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_RETAIL_CHANGE_CONTACT && statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionLabelId() == GenericDetailsConstants.RETAIL_CHANGE_CONTACT_LEGALADDRESS_LABELID) || (statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_SB_CHANGE_CONTACT && statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionLabelId() == GenericDetailsConstants.SB_CHANGE_CONTACT_LEGALADDRESS_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_legal_address), ""));
          numberOfEntries++;
        }

        if ((statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_RETAIL_CHANGE_CONTACT && statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionLabelId() == GenericDetailsConstants.RETAIL_CHANGE_CONTACT_MAILINGADDRESS_LABELID) || (statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_SB_CHANGE_CONTACT && statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionLabelId() == GenericDetailsConstants.SB_CHANGE_CONTACT_MAILINGADDRESS_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_mailing_address), ""));
        }

        if ((statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_RETAIL_CHANGE_CONTACT && statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionLabelId() == GenericDetailsConstants.RETAIL_CHANGE_CONTACT_PHONEANDEMAIL_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_phone_and_email), ""));
        }

        if ((statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_SB_CHANGE_CONTACT && statementOperationHelper.getOperationDetail().getContactDetailValues().get(i).getTransactionLabelId() == GenericDetailsConstants.SB_CHANGE_CONTACT_PERSONALDETAILS_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_personal_details_title), ""));
        }

        detailsList.add(new ObjectDetailValue(statementOperationHelper.getOperationDetail().getContactDetailValues()
                .get(i)
                .getTransactionLabelDescription(),
                statementOperationHelper.getOperationDetail()
                        .getContactDetailValues()
                        .get(i)
                        .getLabelValue()));
        numberOfEntries++;
      }
    }

    // Zero shows "-" in the dark text colour; because zero is handled first, the >= 0 branch only
    // sees positive values. Positive and negative amounts get their colours unless noColor is set.
    if (statementOperationHelper.getOperation().getTransactionValue().signum() == 0) {
      amountOperationTransaction.setTextColor(getResources().getColor(R.color.text_dark));
      amount = null;
    } else if (statementOperationHelper.getOperation().getTransactionValue().compareTo(BigDecimal.ZERO) >= 0) {
      if (!noColor) {
        amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_amount));
      }
    } else {
      if (!noColor) {
        amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_amount));
      }
    }

    // A null amount prints "-"; otherwise the formatted amount is rendered with separate pixel
    // sizes for the amount and the currency text.
    amountOperationTransaction.setText(
            amount == null ? "-" : ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(
                    MobileCurrencyUtils.formatAmountWithCurrency(
                            currencyValue,
                            amount),
                    currencyValue, MobileApplicationClass.getInstance().getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
                    MobileApplicationClass.getInstance().getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)
            ));
    descriptionOperationTransaction.setText(
            FormatterUtils.formatInteracDescription(description));

    // Status comes from the Operation here, not from the detail as in the new-style and bill
    // methods.
    if (statementOperationHelper != null && statementOperationHelper.getOperation() != null) {
      checkAndSetStatus(statementOperationHelper.getOperation().getOperationStatusDescription());
    }

    populateAccountsHeaders();
  }

  /**
   * Appends visible contact values with a non-empty label value to detailsList, with header rows
   * for contact-change groups. For bill payments, a numbered "pay to" header goes before each row
   * whose label id equals PAYBILLS_PAYTO_LABELID plus the next expected number.
   */
  private void populateContactDetails(List<ContactDetailValue> contactDetailValues) {
    // Set detail page items
    int payToHeaderNumber = 1;
    for (ContactDetailValue contactDetailValue : contactDetailValues) {
      // Check what to show
      if (Boolean.TRUE.equals(contactDetailValue.getCustomerVisible()) &&
              (contactDetailValue.getLabelValue() != null && !contactDetailValue.getLabelValue().isEmpty())) {
        if ((contactDetailValue.getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_RETAIL_CHANGE_CONTACT
                && contactDetailValue.getTransactionLabelId() == GenericDetailsConstants.RETAIL_CHANGE_CONTACT_LEGALADDRESS_LABELID)
                || (contactDetailValue.getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_SB_CHANGE_CONTACT
                && contactDetailValue.getTransactionLabelId() == GenericDetailsConstants.SB_CHANGE_CONTACT_LEGALADDRESS_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_info_legal_address), ""));
        }
        if ((contactDetailValue.getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_RETAIL_CHANGE_CONTACT
                && contactDetailValue.getTransactionLabelId() == GenericDetailsConstants.RETAIL_CHANGE_CONTACT_MAILINGADDRESS_LABELID)
                || (contactDetailValue.getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_SB_CHANGE_CONTACT
                && contactDetailValue.getTransactionLabelId() == GenericDetailsConstants.SB_CHANGE_CONTACT_MAILINGADDRESS_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_mailing_address), ""));
          numberOfEntries++;
        }
        if ((contactDetailValue.getTransactionId() == GenericDetailsConstants.TRANSACTION_ID_RETAIL_CHANGE_CONTACT
                && contactDetailValue.getTransactionLabelId() == GenericDetailsConstants.RETAIL_CHANGE_CONTACT_PHONEANDEMAIL_LABELID)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.update_contact_phone_and_email), ""));
        }

        // Numbered "pay to" headers for bill payments
        if ((contactDetailValue.getTransactionId() == TransactionIDs.PAY_BILLS_ID
                && contactDetailValue.getTransactionLabelId() == GenericDetailsConstants.PAYBILLS_PAYTO_LABELID + payToHeaderNumber)
        ) {
          detailsList.add(new ObjectDetailValue(getResources().getString(R.string.payments_view_details_header), String.valueOf(payToHeaderNumber)));
          payToHeaderNumber++;
          numberOfEntries++;
        }

        detailsList.add(new ObjectDetailValue(contactDetailValue.getTransactionLabelDescription(),
                contactDetailValue.getLabelValue()));
        numberOfEntries++;
      }
    }
  }

  /**
   * Parses the amount with its currency rules; an empty or null amount counts as zero. Zero shows
   * "-" in the dark colour, positive and negative values get their colours unless noColor is set,
   * and the original string, not the parsed number, is what gets formatted for display.
   */
  private void populateTransactionAmount(String description, String amount, String currencyValue) {
    double parsedAmount = StringUtils2.isNotEmpty(amount) ? MobileCurrencyUtils.convertAmountStringToAmountDouble(amount, currencyValue) : 0;

    if (parsedAmount == 0) {
      amountOperationTransaction.setTextColor(getResources().getColor(R.color.text_dark));
      amount = null;
    } else if (parsedAmount >= 0) {
      if (!noColor) {
        amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_amount));
      }
    } else {
      if (!noColor) {
        amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_amount));
      }
    }

    amountOperationTransaction.setText(
            amount == null ? "-" : ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(
                    MobileCurrencyUtils.formatAmountWithCurrency(
                            currencyValue,
                            amount),
                    currencyValue, MobileApplicationClass.getInstance().getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
                    MobileApplicationClass.getInstance().getContext()
                            .getResources()
                            .getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)
            ));
    descriptionOperationTransaction.setText(
            FormatterUtils.formatInteracDescription(description));
  }

  private void showCreatedAndUpdated(boolean visible) {
    showCreatedAndUpdated(visible, visible);
  }

  /**
   * Each argument is applied only when it is a Boolean, so passing null or any other type leaves
   * that line's visibility unchanged; literal true/false arguments are autoboxed to Boolean.
   */
  private void showCreatedAndUpdated(Object showCreatedVisible, Object showUpdated) {
    if (showCreatedVisible instanceof Boolean) {
      createdOperationTransaction.setVisibility((Boolean) showCreatedVisible ? View.VISIBLE : View.GONE);
    }

    if (showUpdated instanceof Boolean) {
      lastUpdateOperationTransaction.setVisibility((Boolean) showUpdated ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Builds the page from a plain Operation. Zero shows "-" without changing colour, positive
   * values are formatted without a symbol, and negative values get a "-" prefix added in front of
   * the formatted text. Up to three rows follow: operation number, account number and expiration
   * date, each only when present.
   */
  private void populateOperation() {
    detailsList = new ArrayList<>();
    numberOfEntries = -1;
    String description = statementOperation.getTransactionDescription();
    String amount = statementOperation.getTransactionValue().toString();
    String currencyValue = statementOperation.getTransactionCurrency();
    FavouriteOperationsUtils.setOperationImage(imageDescriptionOperationTransaction, getActivity(), statementOperation);

    if (statementOperation.getTransactionValue().signum() == 0) {
      amountOperationTransaction.setText("-");
    } else if (statementOperation.getTransactionValue().compareTo(BigDecimal.ZERO) >= 0) {
      if (!noColor) {
        amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_amount));
      }
      amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(
              amount,
              currencyValue, true, true));
    } else {
      if (!noColor) {
        amountOperationTransaction.setTextColor(getResources().getColor(R.color.negative_amount));
      }
      amountOperationTransaction.setText(
              String.format("-%s", CurrencyUtils.formatCurrencyWithoutSymbol(
                      amount,
                      currencyValue, true, true)));
    }

    descriptionOperationTransaction.setText(
            FormatterUtils.formatInteracDescription(description));

    // The transaction id is checked for null before toString so operations without one simply skip
    // the row.
    if (statementOperation.getTransactionId() != null && !statementOperation.getTransactionId().toString().isEmpty()) {
      detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_number),
              statementOperation.getTransactionId().toString()));
      numberOfEntries++;
    }
    if (statementOperation.getAccountNumber() != null && !statementOperation.getAccountNumber().isEmpty()) {
      detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_account_number),
              FormatterUtils.formatStringToBankAccount(statementOperation.getAccountNumber())));
      numberOfEntries++;
    }
    // The expiration date is rendered as a medium date only; any time part is dropped by the
    // DateDisplayType.Date choice.
    if (statementOperation.getExpirationDate() != null && !statementOperation.getExpirationDate().isEmpty()) {
      detailsList.add(new ObjectDetailValue(getString(R.string.transactions_done_operations_experation_date),
              GlobalizationDateUtils.getStringFromDateWithCustomFormat(statementOperation.getExpirationDate(),
                      DateType.Medium, DateDisplayType.Date)));
      numberOfEntries++;
    }

    populateAccountsHeaders();
  }

  /**
   * A pending operation detail sets no header views; it only lists contact values that have a
   * description, a value and the visible flag. Android's TextUtils.isEmpty treats null as empty,
   * so missing fields are skipped.
   */
  private void populatePendingOperationDetails() {

    List<com.obledor.android.core.model.network.objects.customer.ContactDetailValue> contactDetailValues =
            statementOperationDetail.getContactDetailValues();

    detailsList = new ArrayList<>();
    numberOfEntries = -1;

    for (com.obledor.android.core.model.network.objects.customer.ContactDetailValue cdv : contactDetailValues) {
      if (!TextUtils.isEmpty(cdv.getTransactionLabelDescription()) && !TextUtils.isEmpty(cdv.getLabelValue()) && Boolean.TRUE.equals(cdv.getCustomerVisible())) {
        detailsList.add(new ObjectDetailValue(cdv.getTransactionLabelDescription(),
                cdv.getLabelValue()));
        numberOfEntries++;
      }
    }

    populateAccountsHeaders();
  }

  /**
   * For an authorization detail the description is the transaction type's name rather than a
   * stored description, and the icon is the default for that transaction id.
   */
  private void populatePendingOperationWithAuthorizationsDetails() {
    String transactionTypeName = FavouriteOperationsHelper.getTransactionIdTypeName(MobileApplicationClass.getInstance().getContext(),
            statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionId());

    String amount = statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionValue();
    String currencyValue = statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionCurrency();

    imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsHelper
            .getOperationDefaultIconResId(getContext(), null,
                    statementOperationAuthorizeDetailOutput.getOperationDetail().getTransactionId(), false, false));

    // The amount must be non-null because equals is called before the try. Exactly "0" shows "-"
    // and hides the view from accessibility services. Otherwise the parsed number is formatted,
    // then that formatted string is formatted again for display; if either step throws, the view
    // shows the current value of amount, which is the raw text if parsing failed.
    if (amount.equals("0")) {
      amountOperationTransaction.setText("-");
      amountOperationTransaction.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    } else {
      try {
        amount = MobileCurrencyUtils.formatAmountWithCurrency(currencyValue, Double.parseDouble(amount));

        amountOperationTransaction.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(
                MobileCurrencyUtils.formatAmountWithCurrency(
                        currencyValue,
                        amount),
                currencyValue, MobileApplicationClass.getInstance().getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
                MobileApplicationClass.getInstance().getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)
        ));
      } catch (NullPointerException | NumberFormatException e) {
        amountOperationTransaction.setText(amount);
      }

    }

    descriptionOperationTransaction.setText(transactionTypeName);

    List<com.obledor.android.core.model.network.objects.customer.ContactDetailValue> contactDetailValues =
            statementOperationAuthorizeDetailOutput.getOperationDetail().getContactDetailValues();

    detailsList = new ArrayList<>();
    numberOfEntries = -1;

    for (com.obledor.android.core.model.network.objects.customer.ContactDetailValue cdv :
            contactDetailValues) {
      if (!TextUtils.isEmpty(cdv.getTransactionLabelDescription()) && !TextUtils.isEmpty(cdv.getLabelValue()) && Boolean.TRUE.equals(cdv.getCustomerVisible())) {
        detailsList.add(new ObjectDetailValue(cdv.getTransactionLabelDescription(),
                cdv.getLabelValue()));
        numberOfEntries++;
      }
    }

    // The authorization rows are built before populateAccountsHeaders so the loading overlay is
    // only hidden once the whole page is filled.
    setupPopulateAuthorizations();

    populateAccountsHeaders();
  }

  /**
   * The section is shown only when the output has at least one combination; getAuthorizations()
   * must then be non-null, since isEmpty is called on it directly.
   */
  private void setupPopulateAuthorizations() {
    OperationAuthorizeDetailOutput opAuthOutput = statementOperationAuthorizeDetailOutput;

    List<Combination> combinations = opAuthOutput.getCombinations();
    LinearLayout authorizationOperationLL = rootView.findViewById(R.id.operation_authorization_ll);
    if (combinations != null && !combinations.isEmpty()) {
      authorizationOperationLL.setVisibility(View.VISIBLE);
      TextView noAuthorizationsView = rootView.findViewById(R.id.text_without_authorizations);
      LinearLayout previousAuthorizationsView = rootView.findViewById(R.id.previous_authorizations);

      if (!opAuthOutput.getAuthorizations().isEmpty()) {
        previousAuthorizationsView.setVisibility(View.VISIBLE);
        noAuthorizationsView.setVisibility(View.GONE);

        populateAuthorizationsBulkStep2(opAuthOutput.getAuthorizations());
      } else {
        previousAuthorizationsView.setVisibility(View.GONE);
        noAuthorizationsView.setVisibility(View.VISIBLE);
      }
    } else {
      authorizationOperationLL.setVisibility(View.GONE);
    }
  }

  /**
   * Always produces six rows in a fixed order (movement date, order number, description, amount,
   * balance after, value date), each falling back to "-", so numberOfEntries ends at 5.
   */
  private void populateAccounts() {

    detailsList = new ArrayList<>();
    numberOfEntries = -1;

    String description = statementAccount.getDescription();
    String amount = statementAccount.getValue();
    String currencyValue = statementAccount.getCurrency();
    imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other_outcome);

    // Account transactions always use the positive colour here regardless of the amount's sign,
    // unless noColor is set.
    if (!noColor) {
      amountOperationTransaction.setTextColor(getActivity().getResources().getColor(R.color.positive_amount));
    }
    amountOperationTransaction.setText(CurrencyUtils.formatCurrencyWithoutSymbol(
            amount,
            currencyValue, true, true));

    descriptionOperationTransaction.setText(
            FormatterUtils.formatInteracDescription(description));

    String transactionDate = MobileDateUtils.formatStringDateToMediumFormat(statementAccount.getDateTime());
    String referenceNumber = statementAccount.getAccountTransactionId();
    // Formatted values get a space and the currency code appended; for example a value of 1234.56
    // in CAD would read like "1,234.56 CAD", depending on the formatter's locale.
    String amountWithCurrency = CurrencyUtils.formatCurrencyWithoutSymbol(statementAccount.getValue(), currencyValue, true, true) + " " + currencyValue;
    String balanceAfter = CurrencyUtils.formatCurrencyWithoutSymbol(statementAccount.getBalance(), currencyValue, true, true) + " " + currencyValue;
    String effectiveDate = MobileDateUtils.formatStringDateToMediumFormat(statementAccount.getValueDateTime());

    if (transactionDate != null && !transactionDate.isEmpty()) {
      detailsList.add(new ObjectDetailValue(getString(R.string.general_transactions_movement_date),
              transactionDate));
    } else {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_transactions_movement_date),
              "-"));
    }
    numberOfEntries++;
    if (referenceNumber != null && !referenceNumber.isEmpty()) {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_order_number),
              FormatterUtils.removeLeftZeros(referenceNumber)));
    } else {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_order_number),
              "-"));
    }
    numberOfEntries++;
    if (description != null && !description.isEmpty()) {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_description),
              description));
    } else {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_description),
              "-"));
    }
    numberOfEntries++;
    if (!amountWithCurrency.isEmpty()) {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_amount),
              amountWithCurrency));
    } else {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_amount),
              "-"));
    }
    numberOfEntries++;
    if (!balanceAfter.isEmpty()) {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_balance_after),
              balanceAfter));
    } else {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_balance_after),
              "-"));
    }
    numberOfEntries++;
    if (effectiveDate != null && !effectiveDate.isEmpty()) {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_date_value),
              effectiveDate));
    } else {
      detailsList.add(new ObjectDetailValue(getResources().getString(R.string.my_accounts_transaction_date_value),
              "-"));
    }
    numberOfEntries++;

    populateAccountsHeaders();
  }

  /**
   * Inflates one row per authorizer into the previous-authorizations container, setting profile
   * letter, status text, reason, alias and a medium date-time. The method does nothing when the
   * fragment is not attached to an activity.
   */
  private void populateAuthorizations(OperationAuthorizationsDetail operationAuthorizationsDetailOperationDetail) {
    if (getActivity() != null) {
      LayoutInflater inflter = getActivity().getLayoutInflater();

      if (!operationAuthorizationsDetailOperationDetail.getAuthorizerList().isEmpty()) {
        for (OperationAuthorizer item : operationAuthorizationsDetailOperationDetail.getAuthorizerList()) {
          // Inflated with a null parent and added by hand below, so the row is not attached during
          // inflation.
          View v = inflter.inflate(R.layout.previous_operation_authorizations, null);

          TextView username = v.findViewById(R.id.username_tv);
          TextView date = v.findViewById(R.id.date_tv);
          TextView firstLetter = v.findViewById(R.id.authorization_first_letter_tv);
          TextView accepted = v.findViewById(R.id.decision_tv);
          TextView reason = v.findViewById(R.id.reason_tv);


          firstLetter.setText(item.getProfileValue());
          accepted.setText(item.getOperationAuthorizationStatusDescription());
          AuthorizationStatusEnum authorizationStatusEnum = AuthorizationStatusEnum.getAuthorizationStatus(item.getOperationAuthorizationStatusId());
          // Only the approved status and the three negative statuses recolour the text; a null or
          // any other status keeps the layout's colour.
          if (authorizationStatusEnum != null)
            switch (authorizationStatusEnum) {
              case AUTHORIZATION:
                accepted.setTextColor(getResources().getColor(R.color.successColor));
                break;
              case DECLINED:
              case DECLINED_AUTOMATICALLY:
              case CANCELLED:
                accepted.setTextColor(getResources().getColor(R.color.errorColor));
                break;
            }
          // A missing or empty reason shows "-" so the row never has a blank reason field.
          reason.setText((item.getReason() == null || item.getReason().isEmpty()) ? "-" : item.getReason());
          username.setText(item.getAliasValue());
          date.setText(GlobalizationDateUtils.getStringFromDateWithCustomFormat(
                  item.getCreationDate(),
                  DateType.Medium,
                  DateDisplayType.DateAndTime));


          LinearLayout linearLayout = rootView.findViewById(R.id.previous_authorizations);
          linearLayout.addView(v);
        }
      } else {
        // Relies on the two view fields assigned in populateNewOperationWithHelper, the only
        // caller.
        previousAuthorizationsLinearLayout.setVisibility(View.GONE);
        noAuthorizationsTextView.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Same row layout as populateAuthorizations but for the bulk authorization list: the decision
   * comes from a boolean flag, approved in the success colour and declined in the error colour,
   * and the date uses the server-to-display converter.
   */
  private void populateAuthorizationsBulkStep2(List<Authorization> authorizationsList) {
    if (getActivity() != null) {
      LayoutInflater inflter = getActivity().getLayoutInflater();

      for (Authorization item : authorizationsList) {
        View v = inflter.inflate(R.layout.previous_operation_authorizations, null);

        TextView username = v.findViewById(R.id.username_tv);
        TextView date = v.findViewById(R.id.date_tv);
        TextView firstLetter = v.findViewById(R.id.authorization_first_letter_tv);
        TextView decision = v.findViewById(R.id.decision_tv);
        TextView reason = v.findViewById(R.id.reason_tv);

        decision.setText(item.getAnAuthorization() ? getString(R.string.general_approved) : getString(R.string.general_declined));
        decision.setTextColor(item.getAnAuthorization() ? getResources().getColor(R.color.successColor) : getResources().getColor(R.color.errorColor));
        reason.setText((item.getReason() == null || item.getReason().isEmpty()) ? "-" : item.getReason());
        firstLetter.setText(item.getAuthorizationProfileValue());
        username.setText(item.getAuthorizationAliasValue());
        date.setText(DateUtils.convertServerDateToDisplayDateTime(item.getAuthorizationCreationDate()));


        LinearLayout linearLayout = rootView.findViewById(R.id.previous_authorizations);
        linearLayout.addView(v);
      }
    }
  }

  /**
   * Builds the page for a scheduled order. A non-empty BillId property marks a bill payment, which
   * changes the icon, description and detail rows; otherwise the order is a transfer whose rows
   * depend on its recurrence type.
   */
  private void populateScheduledOrder() {
    String extendedPropertyValue = getExtendedPropertyValueFromKey("BillId");
    isPayBills = !TextUtils.isEmpty(extendedPropertyValue);

    String transactionCurrency = statementScheduledOrder.getCurrency();

    // The cross-currency flag for the order's currency is passed to the formatter, so the display
    // can differ for foreign-currency orders.
    String amount = String.format("%s", MobileCurrencyUtils.formatAmountWithCurrency(transactionCurrency, statementScheduledOrder.getAmount(),
            MobileCurrencyUtils.isCrossCurrency(transactionCurrency)));

    amountOperationTransaction.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString(
            amount,
            transactionCurrency, MobileApplicationClass.getInstance().getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.scheduleOrderAdapterAmountTextSize),
            MobileApplicationClass.getInstance().getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.scheduleOrderAdapterCurrencyTextSize)));

    String transferType = null;

    if (isPayBills) {
      imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_immeddiate_pay_bill);
      transferType = getExtendedPropertyValueFromKey("BillPayeeName");
      descriptionOperationTransaction.setText(transferType);
    } else {
      int transactionTypeId;

      // Internal orders are shown as own-account transfers and others as member transfers, and the
      // matching transaction id picks the default icon.
      if (statementScheduledOrder.getBankInternal()) {
        transferType = getResources().getString(R.string.favorite_type_own_account_transfer);
        transactionTypeId = TransactionIDs.INTRA_TRANSFERS_ID;
      } else {
        transferType = getResources().getString(R.string.favorite_type_to_member_transfer);
        transactionTypeId = TransactionIDs.INTER_TRANSFERS_ID;
      }

      descriptionOperationTransaction.setText(transferType);

      imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsUtils
              .getOperationDefaultIconResId(null, transactionTypeId, false, false));
    }

    String planned = getScheduleRecurringType(statementScheduledOrder.getExtendedProperties());

    // Kept in a field because cancelTransfer needs the same recurrence type to word its
    // confirmation.
    typeValue = getExtendedPropertyValueFromKey("RecurrenceType");
    detailsList = new ArrayList<>();
    numberOfEntries = -1;

    String amountToCompareToZero = statementScheduledOrder.getAmount();
    String payee = isPayBills ? getExtendedPropertyValueFromKey("BillPayeeName")
            : statementScheduledOrder.getBeneficiaryName();
    String destinationAccount = isPayBills ? getExtendedPropertyValueFromKey("BillId")
            : statementScheduledOrder.getDestinationAccountId();

    if (isPayBills) {
      // Missing properties come back as "", so a missing account name still yields " - " plus the
      // formatted account id.
      String payFrom = getExtendedPropertyValueFromKey("FromAccountName").concat(" - ")
              .concat(FormatterUtils.formatDecimalToString(statementScheduledOrder.getAccountId()));
      String payTo = payee.concat(" - ")
              .concat(FormatterUtils.formatStringToMaskedCardNumber(getExtendedPropertyValueFromKey("ToAccount")));
      String amountFormated = MobileCurrencyUtils.formatAmountWithCurrency(statementScheduledOrder.getCurrency(),
              amountToCompareToZero);

      addDetailList(R.string.scheduled_recurring_pay_from, payFrom);
      addDetailList(R.string.scheduled_recurring_pay_to_label, payTo);
      addDetailList(R.string.scheduled_recurring_transfer_amount, amountFormated);
      addDetailList(R.string.scheduled_recurring_payment_type, planned);

      // Recurring bills add frequency, start, end and next payment dates; the frequency value is
      // turned into a name in the current locale's language.
      if (GenericDetailsConstants.TRANSACTION_RECURRING_TYPE_VALUE.equalsIgnoreCase(typeValue)) {
        String frequency = getExtendedPropertyValueFromKey("Periodicity");
        String type = RecurringFrequencyType.getEnumNameForValue(frequency, LocaleUtils.getCurrentLocale().getLanguage());

        String beginDate = FormatterUtils.formatStartDateToServer(getExtendedPropertyValueFromKey("BeginDate"));
        String endDate = statementScheduledOrder.getEndDate();
        String nextPayment = statementScheduledOrder.getDate();

        addDetailList(R.string.scheduled_recurring_payment_frequency, type);
        addDetailList(R.string.scheduled_payments_start_date, MobileDateUtils.formatStringDateToMediumFormat(beginDate));
        addDetailList(R.string.scheduled_payments_end_date, MobileDateUtils.formatStringDateToMediumFormat(endDate));
        addDetailList(R.string.scheduled_recurring_payment_next_payment_date, MobileDateUtils.formatStringDateToMediumFormat(nextPayment));
      } else if (GenericDetailsConstants.TRANSACTION_IMMEDIATE_TYPE_VALUE.equalsIgnoreCase(typeValue)) {
        // This date string is treated as "no date": both it and BeginDate are formatted the same
        // way, and when the results match the payment date shows "-".
        String prefix = "0001-01-01T00:00:00";
        String paymentDateWithoutPrefix = getExtendedPropertyValueFromKey("BeginDate");

        addDetailList(R.string.scheduled_recurring_payment_payment_date,
                !MobileDateUtils.formatStringDateToMediumFormat(prefix).equals(MobileDateUtils.formatStringDateToMediumFormat(paymentDateWithoutPrefix)) ?
                        MobileDateUtils.formatStringDateToMediumFormat(paymentDateWithoutPrefix) : "-");
        // Immediate bills also show the bill id as the confirmation number.
        addDetailList(R.string.pay_bills_recurring_confirm_number, getExtendedPropertyValueFromKey("BillId"));
      } else {
        String paymentDate = getExtendedPropertyValueFromKey("BeginDate");
        addDetailList(R.string.scheduled_recurring_payment_payment_date, MobileDateUtils.formatStringDateToMediumFormat(paymentDate));
      }
    } else {
      // Transfer rows: from, amount, currency, type and to, followed by either the recurring block
      // or a single date and memo.
      String payFrom = getExtendedPropertyValueFromKey("FromAccountName").concat(" - ");
      String payTo = getExtendedPropertyValueFromKey("ToAccountName");
      String beginDate = getExtendedPropertyValueFromKey("BeginDate");
      String nextPayment = statementScheduledOrder.getDate();
      String typeRecurrency = getExtendedPropertyValueFromKey("Periodicity");
      typeRecurrency = RecurringFrequencyType.getEnumNameForValue(typeRecurrency, LocaleUtils.getCurrentLocale().getLanguage());
      String endDate = statementScheduledOrder.getEndDate();
      String memo = statementScheduledOrder.getDescription();
      // The " - " separator is added only when a destination name exists, so "Savings" gives
      // "Savings - 12345" while a missing name gives just the formatted account.
      payTo = !TextUtils.isEmpty(payTo) ? payTo.concat(" - ") : payTo;

      addDetailList(R.string.scheduled_recurring_transfer_from, payFrom.concat(FormatterUtils.formatDecimalToString(statementScheduledOrder.getAccountId())));
      // The raw amount is parsed with Double.valueOf, so a null amount throws NullPointerException
      // and non-numeric text throws NumberFormatException.
      addDetailList(R.string.scheduled_recurring_transfer_amount, MobileCurrencyUtils.formatAmountWithCurrency(transactionCurrency, Double.valueOf(amountToCompareToZero).doubleValue()));
      addDetailList(R.string.scheduled_recurring_transfer_currency, transactionCurrency);
      addDetailList(R.string.scheduled_recurring_transfer_type, planned);
      addDetailList(R.string.scheduled_recurring_transfer_to, payTo.concat(FormatterUtils.formatDecimalToString(destinationAccount)));

      // The recurring layout is used when the stored type matches the recurring value or the
      // planned text equals the periodique tag.
      if (GenericDetailsConstants.TRANSACTION_RECURRING_TYPE_VALUE.equalsIgnoreCase(typeValue) ||
              GenericDetailsConstants.TRANSACTION_PERIODIQUE_TYPE_TAG.equalsIgnoreCase(planned)) {
        // The sentinel date string becomes "-" for start, end and one-off dates, so an unset date
        // never shows a formatted placeholder date.
        addDetailList(R.string.scheduled_recurring_start_at,
                !Objects.equals(beginDate, "0001-01-01T00:00:00") ?
                        MobileDateUtils.formatStringDateToMediumFormat(beginDate) : "-");
        addDetailList(R.string.scheduled_recurring_next_transfer, MobileDateUtils.formatStringDateToMediumFormat(nextPayment));
        addDetailList(R.string.scheduled_recurring_transfer_frequency, typeRecurrency);
        addDetailList(R.string.scheduled_recurring_end_date, !Objects.equals(endDate, "0001-01-01T00:00:00") ? MobileDateUtils.formatStringDateToMediumFormat(endDate) : "-");
        addDetailList(R.string.scheduled_recurring_transfer_memo, memo);
      } else {
        addDetailList(R.string.scheduled_recurring_transfer_date, !Objects.equals(nextPayment, "0001-01-01T00:00:00") ? MobileDateUtils.formatStringDateToMediumFormat(nextPayment) : "-");
        addDetailList(R.string.scheduled_recurring_transfer_memo, memo);
      }
    }

    populateAccountsHeaders();
  }

  @Override
  public void closeInterface() {}

  /**
   * Every call adds one row and raises numberOfEntries; null or empty values appear as "-".
   */
  private void addDetailList(int resId, String value) {
    detailsList.add(new ObjectDetailValue(getString(resId), TextUtils.isEmpty(value) ? "-" : value));
    numberOfEntries++;
  }

  /**
   * Scans for a RecurrenceType property: "0" gives the scheduled label and "2" the immediate one.
   * Any other value keeps scanning, and a null list, no match or any other value ends in the
   * recurring label.
   */
  private String getScheduleRecurringType(List<ExtendedPropertie> extendedProperties) {
    if (extendedProperties != null) {
      for (ExtendedPropertie item : extendedProperties) {
        if ("RecurrenceType".equalsIgnoreCase(item.getiD())) {
          if ("0".equalsIgnoreCase(item.getValue())) {
            return getString(R.string.transfers_scheduled);
          }
          if ("2".equalsIgnoreCase(item.getValue())) {
            return getString(R.string.transfers_immediate);
          }
        }
      }
    }

    return getString(R.string.transfers_recurring);
  }

  /**
   * Returns the value of the first property whose id matches ignoring case, or "" when none does.
   * The property list and each id must be non-null; the returned value can still be null if the
   * property stores null.
   */
  private String getExtendedPropertyValueFromKey(String iD) {
    List<ExtendedPropertie> extendedProperties = statementScheduledOrder.getExtendedProperties();
    for (ExtendedPropertie item : extendedProperties) {
      if (item.getiD().equalsIgnoreCase(iD)) {
        return item.getValue();
      }
    }

    return "";
  }

  /**
   * Records one subfooter at the last row's index with an empty label. For example,
   * numberOfEntries 5 gives [5] and [""]. Every populate method ends here, so this is also where
   * the loading overlay is hidden.
   */
  private void populateAccountsHeaders() {
    subfooterIndexes = new ArrayList<>();
    subfooterStrings = new ArrayList<>();

    subfooterIndexes.add(numberOfEntries);
    subfooterStrings.add("");
    hideLoading();
  }

  private void setOperationImageResource(int transactionId) {
    imageDescriptionOperationTransaction.setImageResource(FavouriteOperationsUtils
            .getOperationDefaultIconResId(null, transactionId, false, false));
  }

  /**
   * Keeps only visible contact values with a non-empty label value and raises numberOfEntries for
   * each; the caller then overwrites that count with size minus one.
   */
  private ArrayList<ObjectDetailValue> generateFavouriteDetailsListMappingStrings(ArrayList<ContactDetailValue> inputList) {
    ArrayList<ObjectDetailValue> list = new ArrayList<>();
    for (ContactDetailValue value :
            inputList) {
      if (Boolean.TRUE.equals(value.getCustomerVisible()) && value.getLabelValue()!= null && !value.getLabelValue().isEmpty()) {
        list.add(new ObjectDetailValue(value.getTransactionLabelDescription(), value.getLabelValue()));
        numberOfEntries++;
      }
    }
    return  list;
  }

  /**
   * A null or empty status hides the view so no blank status line remains.
   */
  private void checkAndSetStatus(String status){
    if(status != null && !status.isEmpty()){
      statusOperationTransaction.setVisibility(View.VISIBLE);
      statusOperationTransaction.setText(status);
    } else {
      statusOperationTransaction.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource) {
    imageDescriptionOperationTransaction.setImageBitmap(resource);
    hideLoading();
  }

  @Override
  public void onLoadingStarted() {
    showLoading();
  }

  @Override
  public void onLoadingCancelled(@Nullable Drawable placeholder) {
    hideLoading();
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    hideLoading();
    imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
  }

  @Override
  public boolean onBackPressed() {
    return super.onBackPressed();
  }

  /**
   * Passes the favourite and its contact values, under the "other" key, to the favourite use flow,
   * then closes the host's dialog. The host activity must be a NewBaseActivity, since it is cast
   * without a check.
   */
  private void useFavourite() {
    HashMap<String, Object> dataTypeDictionary = new HashMap<>();
    dataTypeDictionary.put("other", favouriteDetailsHelper.getOperationDetail().getContactDetailValues());

    FavouriteOperationsUtils.useFavourite(favouriteDetailsHelper.getFavourite(), (NewBaseActivity) getActivity(),
            dataTypeDictionary
    );
    ((NewBaseActivity) getActivity()).closeBaseDialog();
  }

  private void useButtonClick(Favourite favourite) {
    Bundle bundle = new Bundle();
    HashMap<String, Object> dataTypeDictionary = new HashMap<>();
    dataTypeDictionary.put("other", favouriteDetailsHelper.getOperationDetail().getContactDetailValues());
    bundle.putSerializable("use", favourite);
    bundle.putSerializable("otherDataTag", dataTypeDictionary);

    Intent intent = new Intent();
    intent.putExtras(bundle);
    (getActivity()).setResult(2, intent);
    (getActivity()).finish();
  }

  /**
   * Only hosts of type PrivateActivityWithNavigation have their bottom_nav toggled; a detached
   * fragment or any other host is left alone.
   */
  private void showPrivateActivityBottomNavMenu(boolean isVisible) {
    FragmentActivity activity = getActivity();
    if (activity != null && activity instanceof PrivateActivityWithNavigation) {
      View view = ((PrivateActivityWithNavigation) activity).findViewById(R.id.bottom_nav);
      if (view != null) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
      }
    }
  }

  //region Delete Item
  public void cancelTransfer() {
    String description = "";
    CeleroDialogBuilder builder = new CeleroDialogBuilder();
    builder.setTitle(null);
    if (isPayBills) {
      if (GenericDetailsConstants.TRANSACTION_RECURRING_TYPE_VALUE.equalsIgnoreCase(typeValue)) {
        description = getString(R.string.pay_bills_actions_delete_message_recurring);
      } else if (GenericDetailsConstants.TRANSACTION_SCHEDULE_TYPE_VALUE.equalsIgnoreCase(typeValue)) {
        description = getString(R.string.pay_bills_actions_delete_message_schedule);
      } else {
        description = getString(R.string.pay_bills_actions_delete_message_immediate);
      }
    } else if (GenericDetailsConstants.TRANSACTION_RECURRING_TYPE_VALUE.equalsIgnoreCase(typeValue)) {
      description = getString(R.string.dialog_delete_recurring_transfer_alert);
    } else if (GenericDetailsConstants.TRANSACTION_SCHEDULE_TYPE_VALUE.equalsIgnoreCase(typeValue)) {
      description = getString(R.string.dialog_delete_schedule_transfer_alert);
    }
    builder.setMessage(description);
    builder.setPositiveListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        deleteItem(true);
      }
    });
    builder.setNegativeListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    builder.setPositiveButtonText(getResources().getString(R.string.general_delete));
    builder.setNegativeButtonText(getResources().getString(R.string.celero_cancel));

    DialogFragment newFragment = builder.build();
    if (getFragmentManager() != null) {
      newFragment.show(getFragmentManager(), CeleroDialog.class.getSimpleName());
    }
  }

  @Override
  public void deleteItem(boolean isSuccess) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getActivity().sendBroadcast(new Intent("cancelScheduledTransactionItem"));
    } else {
      LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("cancelScheduledTransactionItem"));
    }
    getActivity().finish();
  }

  public void setCloseInterface(CloseGenericDialogInterface closeInterface) {
    this.closeInterface = closeInterface;
  }
  //endregion
}

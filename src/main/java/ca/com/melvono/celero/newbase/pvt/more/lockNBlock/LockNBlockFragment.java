/*
 * Shows one debit card's lock, limit and nickname settings and sends user changes to the server
 * through five presenters, with a sixth loading display text. A child product chooser picks the
 * card; onProductSelected stores it and requests its settings, and the settings response fills the
 * full-lock toggle, a RecyclerView of per-function locks and the nickname section. The adapter
 * reports changes through SetLockInterface, which issues lock or limit requests and records the
 * requested state in isLockService so the later success callback shows the matching message.
 * Content text loaded in onCreate is kept in a map keyed by content id and looked up by disclaimer
 * tag and by lock code.
 */
package ca.com.melvono.celero.newbase.pvt.more.lockNBlock;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.components.productChooser.ProductChooserFragment;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.interfaces.ProductChooserInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.adapters.LockNBlockSettingsAdapter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp.GetCardSettingsPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.mvp.GetCardSettingsView;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.CardSettings;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.GetCardSettingsResponse;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockCategoryList;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockType;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockTypeEnum;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp.SetCardLimitPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.mvp.SetCardLimitView;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLimit.objects.SetCardLimitRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp.SetCardLockPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.mvp.SetCardLockView;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.objects.SetCardLockRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp.SetCardNicknamePresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.mvp.SetCardNicknameView;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardNickname.objects.SetCardNicknameRequest;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp.SetFullCardLockPresenter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.mvp.SetFullCardLockView;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setFullCardLock.objects.SetFullCardLockRequest;
import ca.com.melvono.celero.utils.CeleroConstants.TransactionIDs;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.ProductUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * Implements every presenter's view callbacks directly. Every request is sent with COMPONENT_TAG,
 * and none of the callbacks read the tag argument they receive.
 */
public class LockNBlockFragment extends NewBaseFragment implements CompoundButton.OnCheckedChangeListener, ContentGroupView,
		ProductChooserInterface, GetCardSettingsView, SetCardNicknameView, SetCardLockView, SetCardLimitView, SetFullCardLockView {

	/**
	 * The hash of the class object, used as the tag on every presenter request. It is an identity
	 * hash, so it is fixed within one process run but can differ between runs.
	 */
	private static final int COMPONENT_TAG = LockNBlockFragment.class.hashCode();

	/**
	 * Compared case-insensitively with the code the adapter passes to onSetListLock. MCC selects
	 * the first non-empty array slot of the lock request and PRV the last.
	 */
	private static final String MERCHANT_CODE = "MCC";
	private static final String PROVINCES_CODE = "PRV";

	private CustomerProduct mCustomerProduct;
	@InjectPresenter
	ContentGroupPresenter contentGroupPresenter;
	/**
	 * Maps content id to HTML text and is filled by populateUmbracoHashMap. It is never cleared,
	 * so later responses only add entries or overwrite existing ones.
	 */
	private final HashMap<String, String> umbracoContentHashMap = new HashMap<>();

	@InjectPresenter
	GetCardSettingsPresenter getCardSettingsPresenter;
	@InjectPresenter
	SetCardNicknamePresenter setCardNicknamePresenter;
	@InjectPresenter
	SetCardLockPresenter setCardLockPresenter;
	@InjectPresenter
	SetFullCardLockPresenter setFullCardLockPresenter;
	@InjectPresenter
	SetCardLimitPresenter setCardLimitPresenter;
	private ProgressDialogFragment progressDialogFragment;

	private SuperRelativeLayout rootView;
	private TextView umbracoHeaderTV, fullLockDebitCardTV, fullLockDebitCardUmbracoTV, cardNicknameHeaderTv, cardNicknameValueTv, cardDetailsHeaderTv;
	private ImageView lockedUnlockedIV, editNicknameIV, saveNicknameIV, cancelNicknameIV;
	private CeleroEditText cardNicknameEt;
	private EbkToggle fullLockDebitCardET;
	private RecyclerView lockOptionsRV;
	private RelativeLayout nicknameRelativeLayout;
	private View nicknameDivider;
	private Group lockLayoutGroup, lockSpecificCardFunctionsGroup;

	/**
	 * isLockService holds the last requested lock state and picks the success message.
	 * hasActiveTransactions records whether the settings list had active per-function items.
	 * isNicknameTransactionActive starts false, so the nickname views stay hidden until settings
	 * enable them.
	 */
	private boolean isLockService, hasActiveTransactions = false, isNicknameTransactionActive = false;
	private String accountNumber;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the cached customer-products response and the rest of the network cache, the same
		// two calls made after a nickname save, so product data from an earlier visit is not
		// reused.
		NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
		NetworkService.cleanCache();
		// Content is requested once per fragment creation. The result arrives in
		// onGetContentGroupSuccess or onGetContentGroupFailed.
		callUmbraco();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_manage_debit_cards, container, false);


		// Must run before the chooser is added, because onProductSelected and the settings
		// callbacks write into these view fields.
		initializeUI();

		// A product number from page data becomes the chooser's preselected card. Without one,
		// accountNumber keeps its current value, which is null on first creation.
		if (getPageData() != null && StringUtils2.isNotEmpty(getPageData().getSelectedProductNumber()))
			accountNumber = getPageData().getSelectedProductNumber();

		initializeProductChooser();

		return rootView;
	}

	void callUmbraco() {
		contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.MANAGE_DEBIT_CARD));
	}

	private void initializeUI() {
		umbracoHeaderTV = rootView.findViewById(R.id.umbracoHeaderTv);
		fullLockDebitCardTV = rootView.findViewById(R.id.full_lock_debitcard_tv);
		fullLockDebitCardUmbracoTV = rootView.findViewById(R.id.full_lock_debitcard_umbraco_tv);
		fullLockDebitCardET = rootView.findViewById(R.id.full_lock_debitcard_toggle);
		fullLockDebitCardET.setLabelText(getString(R.string.manage_debit_cards_lock_card_header_label));
		fullLockDebitCardET.setOnCheckedChangeListener(this);

		lockedUnlockedIV = rootView.findViewById(R.id.locked_unlocked_iv);

		editNicknameIV = rootView.findViewById(R.id.edit_card_nickname_iv);
		setEditNicknameListener();

		saveNicknameIV = rootView.findViewById(R.id.save_card_nickname_iv);
		setSaveNicknameListener();

		cancelNicknameIV = rootView.findViewById(R.id.cancel_card_nickname_iv);
		setCancelNicknameListener();


		cardDetailsHeaderTv = rootView.findViewById(R.id.card_details_header_tv);
		cardNicknameEt = rootView.findViewById(R.id.card_nickname_et);
		// Limits input to 40 characters, with the shared filter that allows spaces applied on top.
		cardNicknameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40), MobileFilterUtils.getInputFilterWithSpaces()});
		cardNicknameValueTv = rootView.findViewById(R.id.card_nickname_value_tv);
		cardNicknameHeaderTv = rootView.findViewById(R.id.card_nickname_header_tv);
		nicknameDivider = rootView.findViewById(R.id.card_nickname_divider);
		nicknameRelativeLayout = rootView.findViewById(R.id.card_nickname_rl);
		// The flag is still false at this point, so the card-details header, nickname row and
		// divider start hidden.
		hideShowNicknameViews(isNicknameTransactionActive);

		lockLayoutGroup = rootView.findViewById(R.id.lock_layout_group);
		lockSpecificCardFunctionsGroup = rootView.findViewById(R.id.lock_specific_card_functions_view_group);
		lockOptionsRV = rootView.findViewById(R.id.lock_options_rv);
	}

	private void setCancelNicknameListener() {
		cancelNicknameIV.setOnClickListener(view -> {
			hideKeyboard();
			// Cancel only leaves edit mode. Any typed text stays in the field but is not sent.
			formatNicknameViews(false);
		});
	}

	private void setEditNicknameListener() {
		editNicknameIV.setOnClickListener(view -> {
			formatNicknameViews(true);
			// Prefills the field only when a saved nickname exists. An empty nickname leaves
			// whatever text the field already holds.
			if(mCustomerProduct != null && StringUtils2.isNotEmpty(ProductUtils.getNicknameFromProduct(mCustomerProduct)))
				cardNicknameEt.setText(ProductUtils.getNicknameFromProduct(mCustomerProduct));

			// Announces the edit field to accessibility services once the views have switched to
			// edit mode.
			cardNicknameEt.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		});
	}

	private void setSaveNicknameListener() {
		saveNicknameIV.setOnClickListener(view -> {
			hideKeyboard();
			// Without a selected card or its number, nothing is sent and edit mode stays open.
			if(mCustomerProduct != null && StringUtils2.isNotEmpty(mCustomerProduct.getNumber())){
				setCardNicknamePresenter.setCardNickname(COMPONENT_TAG, new SetCardNicknameRequest(mCustomerProduct.getNumber(), cardNicknameEt.getText()));
			}
		});
	}

	private void populateUmbracoHashMap(ResponseContentGroup response) {
		for(ResponseContent.ResponseContentResult content : response.getResult().getContent()){
			// An entry needs a non-empty id and a non-empty plain-text value, but the HTML form is
			// what gets stored. A repeated id overwrites the earlier value.
			if(StringUtils2.isNotEmpty(content.getContentId()) && StringUtils2.isNotEmpty(content.getValueAsText())){
				umbracoContentHashMap.put(content.getContentId(), content.getValueAsHtml());
			}
		}
	}

	private void populateUmbracoContent(ResponseContentGroup response) {
		populateUmbracoHashMap(response);
		// The header is made visible only when a disclaimer exists; otherwise its visibility from
		// the layout is left unchanged.
		if (StringUtils2.isNotEmpty(umbracoContentHashMap.get(UmbracoEnum.MANAGE_DEBIT_CARD_DISCLAIMER.getTagName()))) {
			umbracoHeaderTV.setVisibility(View.VISIBLE);
			umbracoHeaderTV.setText(FormatterUtils.getHTMLText(umbracoContentHashMap.get(UmbracoEnum.MANAGE_DEBIT_CARD_DISCLAIMER.getTagName())));
			// Link movement is enabled only when the text contains links; otherwise the movement
			// method is set to null.
			umbracoHeaderTV.setMovementMethod(FormatterUtils.hasLinksInString(umbracoHeaderTV.getText()) ? LinkMovementMethod.getInstance() : null);
		}
	}

	private void initializeProductChooser() {
		// The chooser is limited to the debit-card tag and gets accountNumber as the card to
		// preselect, plus a title and an empty-state message that embeds the phone number string.
		ProductChooserFragment productChooserFragment = ProductChooserFragment.newInstance(
				new ArrayList<>(ImmutableSingletonList.singletonOf(ProductChooserFragment.DEBIT_CARD_TAG)), TransactionIDs.MANAGE_DEBIT_CARDS, accountNumber,
				getResources().getString(R.string.product_chooser_my_cards),
				getString(R.string.product_chooser_no_cards, getString(R.string.credit_union_phone_number)));

		// Because this uses replace, calling it again after a nickname save swaps in a new chooser
		// rather than stacking a second one.
		getChildFragmentManager().beginTransaction().replace(R.id.debit_card_chooser, productChooserFragment).commit();
	}

	@Override
	public void onProductSelected(Object customerProduct) {
		// A null selection keeps the previous card, and the settings request below still goes out
		// with the old accountNumber.
		if (customerProduct != null) {
			mCustomerProduct = (CustomerProduct) customerProduct;
			accountNumber = mCustomerProduct.getNumber();
		}

		// The nickname fields are refreshed here only if the last settings response enabled
		// nicknames; otherwise the settings response fills them.
		if(mCustomerProduct != null && isNicknameTransactionActive) {
			cardNicknameEt.setText(ProductUtils.getNicknameFromProduct(mCustomerProduct));
			cardNicknameValueTv.setText(ProductUtils.getNicknameFromProduct(mCustomerProduct));
		}

		// Every selection, including a repeated one, triggers a settings load. Results come back
		// through onGetCardSettingsSuccess or onGetCardSettingsFailed.
		getCardSettingsPresenter.getCardSettings(COMPONENT_TAG, new GetCardSettingsRequest(accountNumber));
	}

	private void populateFullLockViews(LockType lockType) {
		if(lockType == null) {
			return;
		}

		if (StringUtils2.isNotEmpty(lockType.getDescription())) {
			fullLockDebitCardTV.setText(lockType.getDescription());
		}

		// The explanatory text is keyed by the lock's code, so it is found only if content loaded
		// before the settings response. Missing text leaves the previous value in place.
		if (StringUtils2.isNotEmpty(umbracoContentHashMap.get(lockType.getCode()))) {
			fullLockDebitCardUmbracoTV.setText(FormatterUtils.getHTMLText(umbracoContentHashMap.get(lockType.getCode())));
		}

		if (lockType.getStatus() != null) {
			// setChecked fires onCheckedChanged when the state actually changes, which redraws the
			// lock image and the function group. isPressed is false in that case, so no lock
			// request is sent.
			fullLockDebitCardET.setChecked(lockType.getStatus());
		}
	}

	/**
	 * Mutates and returns the same list. Inactive items are removed, and the active full-lock item
	 * fills the toggle views and is then removed too, leaving only per-function items for the
	 * adapter.
	 */
	private ArrayList<LockCategoryList> prepareListForAdapter(ArrayList<LockCategoryList> originalList) {
		for(Iterator<LockCategoryList> i = originalList.iterator(); i.hasNext(); ) {
			LockCategoryList item = i.next();

			if(!item.getTransactionActive()){
				i.remove();
			}

			// The active check here stops an inactive full-lock item from being removed twice
			// through the iterator, which would throw IllegalStateException.
			if(item.getLockGroup() == LockTypeEnum.FULLOCK.getLockGroup() && item.getTransactionActive()){
				populateFullLockViews(item.getLockType());
				i.remove();
			}
		}

		return originalList;
	}

	public static void setLockedUnlockedImage(ImageView imageView, boolean isLocked){
		imageView.setImageResource(isLocked ? R.drawable.ic_locked : R.drawable.ic_unlocked);
	}

	private void setupAdapter(ArrayList<LockCategoryList> originalList) {
		// The POS and ATM limit amounts come from the selected card's product data, not from the
		// settings response.
		RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new LockNBlockSettingsAdapter(originalList,
				getLockAdapterHandler(), umbracoContentHashMap,
				ProductUtils.getLimitAmountFromProduct(mCustomerProduct, ProductUtils.POS_LIMIT_AMOUNT_ID),
				ProductUtils.getLimitAmountFromProduct(mCustomerProduct, ProductUtils.ATM_LIMIT_AMOUNT_ID));
		adapter.setHasStableIds(true);
		lockOptionsRV.setNestedScrollingEnabled(false);
		lockOptionsRV.setHasFixedSize(true);
		lockOptionsRV.setLayoutManager(new LinearLayoutManager(requireActivity()));
		lockOptionsRV.setAdapter(adapter);
	}

	/**
	 * Callbacks the adapter uses to report user changes. Each one sends a request for the selected
	 * card and sets isLockService for the success message.
	 */
	public interface SetLockInterface {
		void onSetListLock(LockType item, String code, boolean isChecked);
		void onSetLockLimit(LockType item, int transOutstanding);
		void onSetSimpleLock(LockType item, boolean isChecked);
	}

	private SetLockInterface getLockAdapterHandler() {
		return new SetLockInterface() {
			@Override
			public void onSetListLock(LockType item, String code, boolean isChecked) {
				// A code that is neither MCC nor PRV sends nothing. Both branches read
				// mCustomerProduct, so a card must already be selected.
				if (code.equalsIgnoreCase(MERCHANT_CODE)) {
					// The item code goes in the first non-empty array and the other two arrays are
					// sent empty.
					setCardLockPresenter.setCardLock(COMPONENT_TAG, new SetCardLockRequest(mCustomerProduct.getNumber(), isChecked, new String[]{}, new String[]{item.getCode()}, new String[]{}));
					isLockService = isChecked;
				}

				if (code.equalsIgnoreCase(PROVINCES_CODE)) {
					// Same request shape as the merchant branch, with the code in the last array
					// instead.
					setCardLockPresenter.setCardLock(COMPONENT_TAG, new SetCardLockRequest(mCustomerProduct.getNumber(), isChecked, new String[]{}, new String[]{}, new String[]{item.getCode()}));
					isLockService = isChecked;
				}
			}

			@Override
			public void onSetLockLimit(LockType item, int transOutstanding) {
				hideKeyboard();
				// Every occurrence of LMT is removed from the code, so a code XLMT is sent as X.
				setCardLimitPresenter.setCardLimit(COMPONENT_TAG, new SetCardLimitRequest(mCustomerProduct.getNumber(), transOutstanding, item.getCode().replace("LMT", "")));
				// A limit of 0 counts as a removal: isLockService becomes false and the success
				// message says the limit was removed.
				isLockService = transOutstanding != 0;
			}

			@Override
			public void onSetSimpleLock(LockType item, boolean isChecked) {
				// Uses the shorter request form, with the code in a single array.
				setCardLockPresenter.setCardLock(COMPONENT_TAG, new SetCardLockRequest(mCustomerProduct.getNumber(), isChecked, new String[]{item.getCode()}));
				isLockService = isChecked;
			}
		};
	}

	/**
	 * Edit mode shows the text field and the save and cancel icons and hides the edit icon, the
	 * value and the header. false reverses each of the six.
	 */
	private void formatNicknameViews(boolean isEdittingNickname) {
		if(isEdittingNickname) {
			cardNicknameEt.setVisibility(View.VISIBLE);
			saveNicknameIV.setVisibility(View.VISIBLE);
			cancelNicknameIV.setVisibility(View.VISIBLE);
			editNicknameIV.setVisibility(View.GONE);
			cardNicknameValueTv.setVisibility(View.GONE);
			cardNicknameHeaderTv.setVisibility(View.GONE);
		} else {
			cardNicknameEt.setVisibility(View.GONE);
			saveNicknameIV.setVisibility(View.GONE);
			cancelNicknameIV.setVisibility(View.GONE);
			editNicknameIV.setVisibility(View.VISIBLE);
			cardNicknameValueTv.setVisibility(View.VISIBLE);
			cardNicknameHeaderTv.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onGetContentGroupFailed(String errorMessage, ErrorObj error) {
		showDialogTopErrorMessageNoTitle(errorMessage, null);
	}

	@Override
	public void onGetContentGroupSuccess(ResponseContentGroup response) {
		if (response == null || response.getResult() == null || response.getResult().getContent() == null)
			return;

		populateUmbracoContent(response);
	}

	@Override
	public void showLoading() {
		rootView.showLoadingView();
	}

	@Override
	public void hideLoading() {
		rootView.hideLoadingView();
	}

	@Override
	public void onGetCardSettingsFailed(int tag, String message, ErrorObj obj) {
		// On failure the nickname section and both lock groups are hidden, leaving no controls for
		// a card whose settings could not be loaded.
		showDialogTopErrorMessageNoTitle(message, obj);
		hideShowNicknameViews(false);
		lockSpecificCardFunctionsGroup.setVisibility(View.GONE);
		lockLayoutGroup.setVisibility(View.GONE);
	}

	@Override
	public void onGetCardSettingsSuccess(int tag, ResponseObjectResult<GetCardSettingsResponse> response) {
		// Incomplete responses return early and leave the screen as it was.
		if (response == null || response.getResult() == null || response.getResult().getCardSettings() == null)
			return;

		CardSettings result = response.getResult().getCardSettings();

		ArrayList<LockCategoryList> lockCategoryLists = result.getLockCategoryLists();

		// Sets the lock image from the toggle before the full-lock item is applied. If that item
		// changes the toggle, onCheckedChanged redraws the image.
		showLockLayout();

		// The second call receives the already filtered list, so it removes nothing more and does
		// not reapply the full-lock item.
		if(CollectionUtils.isNotEmpty(prepareListForAdapter(lockCategoryLists))){
			setupAdapter(prepareListForAdapter(lockCategoryLists));
			// hasActiveTransactions is set here and reset to false below when the card has no
			// active items.
			hasActiveTransactions = true;
		} else {
			hasActiveTransactions = false;
			lockSpecificCardFunctionsGroup.setVisibility(View.GONE);
		}

		// Nickname state changes only when the flag is present. A null flag keeps the previous
		// visibility and text.
		if(result.isNicknameTransactionActive() != null){
			isNicknameTransactionActive = result.isNicknameTransactionActive();
			hideShowNicknameViews(isNicknameTransactionActive);
			cardNicknameEt.setText(result.getNickname());
			cardNicknameValueTv.setText(result.getNickname());
		}
	}

	private void showLockLayout() {
		lockLayoutGroup.setVisibility(View.VISIBLE);
		setLockedUnlockedImage(lockedUnlockedIV, fullLockDebitCardET.isChecked());
	}

	private void hideShowNicknameViews(Boolean containsActiveTransaction) {
		cardDetailsHeaderTv.setVisibility(containsActiveTransaction ? View.VISIBLE : View.GONE);
		nicknameRelativeLayout.setVisibility(containsActiveTransaction ? View.VISIBLE : View.GONE);
		nicknameDivider.setVisibility(containsActiveTransaction ? View.VISIBLE : View.GONE);
	}

	private void hideShowLockFunctionsGroup() {
		// Per-function locks are hidden while the whole card is locked or when the card has no
		// active items. For example, a checked toggle gives GONE regardless of
		// hasActiveTransactions.
		lockSpecificCardFunctionsGroup.setVisibility(fullLockDebitCardET.isChecked() || !hasActiveTransactions ? View.GONE : View.VISIBLE);
	}


	@Override
	public void onSetCardLimitSuccess(int tag, ResponseObjectResultDefault response) {
		// Chooses the added or removed text from isLockService, which onSetLockLimit set before
		// sending the request.
		showDialogTopSuccessMessage(getString(isLockService ?
				R.string.manage_debit_cards_service_limit_added_success_message : R.string.manage_debit_cards_service_limit_removed_success_message));
	}

	@Override
	public void onSetCardLimitFailed(int tag, String message, ErrorObj obj) {
		showDialogTopErrorMessageNoTitle(message, obj);
		// Reloads settings so the list is rebuilt from the server's current values after a failed
		// change.
		getCardSettingsPresenter.getCardSettings(COMPONENT_TAG, new GetCardSettingsRequest(accountNumber));
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		// Runs for both user taps and programmatic setChecked calls, and the image and group
		// update in either case.
		isLockService = checked;
		setLockedUnlockedImage(lockedUnlockedIV, isLockService);
		hideShowLockFunctionsGroup();

		// Only a real press sends the full-lock request, so toggle changes applied from loaded
		// settings are not sent back to the server.
		if (compoundButton.isPressed()) {
			setFullCardLockPresenter.setFullCardLock(COMPONENT_TAG, new SetFullCardLockRequest(mCustomerProduct.getNumber(), isLockService));
		}
	}

	@Override
	public void onSetFullCardLockSuccess(int tag, ResponseObjectResultDefault response) {
		showDialogTopSuccessMessage(getString(isLockService ?
				R.string.manage_debit_cards_service_success_message : R.string.manage_debit_cards_service_success_unlocked_message));
	}

	@Override
	public void onSetFullCardLockFailed(int tag, String message, ErrorObj errorObj) {
		showDialogTopErrorMessageNoTitle(message, errorObj);
	}

	@Override
	public void onSetCardLockSuccess(int tag, ResponseObjectResultDefault response) {
		showDialogTopSuccessMessage(getString(isLockService ? R.string.manage_debit_cards_service_success_message :
				R.string.manage_debit_cards_service_success_unlocked_message));
	}

	@Override
	public void onSetCardLockFailed(int tag, String message, ErrorObj errorObj) {
		showDialogTopErrorMessageNoTitle(message, errorObj);
	}

	@Override
	public void onSetCardNicknameSuccess(int tag, ResponseObjectResultDefault response) {
		// A null response leaves edit mode open and keeps the cache as it is.
		if(response != null){
			formatNicknameViews(false);
			NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
			NetworkService.cleanCache();
			// The cache has just been cleared, so the new chooser that replaces the old one loads
			// the card list again with the new nickname.
			initializeProductChooser();
		}
	}

	@Override
	public void onSetCardNicknameFailed(int tag, String message, ErrorObj errorObj) {
		showDialogTopErrorMessageNoTitle(message, errorObj);
		// Leaves edit mode after showing the error; the typed text stays in the hidden field.
		formatNicknameViews(false);
	}
}

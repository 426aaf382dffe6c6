/*
 * Runs the small-business contact update screen, where a two-tab switch swaps a personal contacts
 * child fragment and a business contacts child fragment inside one container. onCreate treats the
 * parent fragment as a ContactInfoManager and registers itself as that manager's view and
 * listener. It then requests page content, four generic tables and the contact info. The callback
 * methods forward each result to one or both children, which are created in onCreateView. On
 * confirm, both children must be valid; their data is then merged into one ContactInfoDto and a
 * summary list before the manager moves to the next page.
 */
package ca.com.melvono.celero.pvt.updateContactInfo.smallBusiness;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;
import ca.com.melvono.celero.pbc.genericTable.GenericTableView;
import ca.com.melvono.celero.pvt.updateContactInfo.ContactInfoManager;
import ca.com.melvono.celero.pvt.updateContactInfo.LoadingInterface;
import ca.com.melvono.celero.pvt.updateContactInfo.contactInfoDto.ContactInfoDto;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.widgetModule.SwitchRadioButton;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class ContactInfoSBFragment extends NewBaseFragment implements ContentGroupView,
		ContactInfoManager.OnGetContactInfoInterface,
		LoadingInterface,
		SwitchRadioButton.OnClickSwitchRadioButtonHandle,
		GenericTableView {
	
	@InjectPresenter
	ContentGroupPresenter contentPresenter;
	
	private SuperRelativeLayout rootView;
	
	private TextView disclaimer;
	
	private SwitchRadioButton contactsTabSwitch;
	
	/**
	 * One tag shared by every instance of this fragment, passed with the content, table and
	 * contact-info requests.
	 */
	static final int CONTACT_INFO_BUSINESS_TAG = ContactInfoSBFragment.class.hashCode();
	
	private ValidateContactsFragment personalFragment;
	private ContactInfoBusinessContactsFragment businessFragment;
	
	private ContactInfoManager contactInfoManager;
	
	@InjectPresenter
	GenericTablePresenter genericTablePresenter;
	
	/**
	 * These IDs are passed to getGenericTables and matched again in
	 * onGetGenericTablesResultSuccess to route each table to the right child.
	 */
	private static final int STATE_TABLE_ID = 1;
	private static final int PROVINCE_TABLE_ID = 0;
	private static final int COUNTRIES_TABLE_ID = 2;
	private static final int COUNTRIES_CONTACT_DETAILS_ID = 9;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_update_contact_info_sb, container, false);
		hideKeyboardFromTouchView(rootView.findViewById(R.id.upd_contact_info_bus_cl));
		
		initializeUI();
		
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager != null) {
			// Both children are created here, but only the personal one is added. The business one
			// is added on the first switch to its tab, and the confirm listener uses its isAdded
			// state to tell whether that tab was ever opened.
			personalFragment = ValidateContactsFragment.newInstance(this);
			businessFragment = ContactInfoBusinessContactsFragment.newInstance(this);
			fragmentManager.beginTransaction().add(R.id.update_contact_info_business_container, personalFragment).commit();
		}
		
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The parent must be a ContactInfoManager or the cast throws. With no parent the result is
		// null and no requests are made.
		contactInfoManager = (ContactInfoManager) getParentFragment();
		
		if (contactInfoManager != null) {
			contactInfoManager.setBaseView(this);
			contactInfoManager.setGetContactInfoListener(this);
			
			getUmbracoContent();
			genericTablePresenter.getGenericTables(CONTACT_INFO_BUSINESS_TAG, PROVINCE_TABLE_ID);
			genericTablePresenter.getGenericTables(CONTACT_INFO_BUSINESS_TAG, STATE_TABLE_ID);
			genericTablePresenter.getGenericTables(CONTACT_INFO_BUSINESS_TAG, COUNTRIES_TABLE_ID);
			genericTablePresenter.getGenericTables(CONTACT_INFO_BUSINESS_TAG, COUNTRIES_CONTACT_DETAILS_ID);
			contactInfoManager.getContactInfo(CONTACT_INFO_BUSINESS_TAG);
		}
		// A retained instance survives configuration changes, so this onCreate and its requests
		// are not repeated for them.
		setRetainInstance(true);
	}
	
	@Override
	public void onResume() {
		if (contactInfoManager != null) {
			contactInfoManager.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
			setDefaultNavigationClickListener();
		}
		super.onResume();
	}
	
	public void initializeUI() {
		
		disclaimer = rootView.findViewById(R.id.update_contact_info_business_disclaimer);
		contactsTabSwitch = rootView.findViewById(R.id.update_contact_info_business_tabs);
		contactsTabSwitch.setCallback(this);
		
		rootView.findViewById(R.id.confirm_button).setOnClickListener(getConfirmUpdateContactInfoListener());
		rootView.findViewById(R.id.cancel_button).setOnClickListener(v -> navigationGoBack());
	}
	
	private View.OnClickListener getConfirmUpdateContactInfoListener() {
		return v -> {
			
			// If the business tab was never opened, confirm moves to it and flags its checkbox
			// error instead of validating.
			if (!businessFragment.isAdded()) {
				contactsTabSwitch.setActualConditionRight();
				businessFragment.setCheckBoxError(true);
				
			} else {
				if (!personalFragment.isAllFieldsValid() || !businessFragment.isAllFieldsValid()) {
					// The switch only jumps to a tab that is hidden and invalid. If both are
					// invalid and hidden, the personal tab wins; an invalid tab that is already
					// visible causes no switch.
					if (!personalFragment.isAllFieldsValid() && personalFragment.isHidden()) {
						contactsTabSwitch.setActualConditionLeft();
					} else if (!businessFragment.isAllFieldsValid() && businessFragment.isHidden()) {
						contactsTabSwitch.setActualConditionRight();
					}
					
				} else {
					ContactInfoDto contactInfo = new ContactInfoDto();
					
					// Both children write into the same DTO, personal first.
					personalFragment.getDataFromUI(contactInfo);
					businessFragment.getDataFromUI(contactInfo);
					
					goToNextPage(contactInfo);
				}
			}
			
		};
	}
	
	void goToNextPage(ContactInfoDto contactInfo) {
		// The summary list holds the personal details followed by the business details.
		ArrayList<Object> dataList = new ArrayList<>();
		personalFragment.generateDetailsList(dataList);
		businessFragment.generateDetailsList(dataList);
		
		TransactionWorkflowObject workflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(contactInfoManager.getTransactionId(), null, null,
				dataList, null, getResources().getString(R.string.update_contact_change_contact), R.drawable.change_contact);
		
		// The DTO and workflow object are stored before nextPage so the next page can read them.
		contactInfoManager.setContactInfoDto(contactInfo);
		contactInfoManager.setTransactionWorkflowObject(workflowObject);
		
		contactInfoManager.nextPage();
	}
	
	@Override
	public void onClickSwitch(String newTab) {
		hideKeyboard();
		NewBaseFragment oldFragment;
		NewBaseFragment newFragment;
		
		// The tab is recognised by comparing its label with the personal-tab string; any other
		// label selects the business fragment.
		if (getString(R.string.update_contact_tabs_personal).equals(newTab)) {
			oldFragment = businessFragment;
			newFragment = personalFragment;
		} else {
			oldFragment = personalFragment;
			newFragment = businessFragment;
		}
		changeContactFragment(oldFragment, newFragment);
	}
	
	// Shows the selected tab's fragment and hides the other one; on first use the selected fragment is added instead.
	private void changeContactFragment(NewBaseFragment oldFragment, NewBaseFragment newFragment) {
		FragmentManager fragmentManager = getFragmentManager();
		
		if (fragmentManager == null) {
			return;
		}
		
		// An already-added fragment is shown and the other is hidden, in two separate
		// transactions.
		if (newFragment.isAdded()) {
			fragmentManager.beginTransaction().show(newFragment).setCustomAnimations(
					android.R.animator.fade_in,
					android.R.animator.fade_out
			).commit();
			
			fragmentManager.beginTransaction().hide(oldFragment).setCustomAnimations(
					android.R.animator.fade_in,
					android.R.animator.fade_out
			).commit();
		} else {
			// On first use, adding the new fragment and hiding the old one happen in a single
			// transaction.
			fragmentManager.beginTransaction().add(R.id.update_contact_info_business_container, newFragment).hide(oldFragment).setCustomAnimations(
					android.R.animator.fade_in,
					android.R.animator.fade_out
			).commit();
		}
	}
	
	@Override
	public void onGetContentGroupSuccess(ResponseContentGroup responseGroup) {
		// Only a non-empty content list is stored. setUmbracoContent still runs on an empty
		// result, reading whatever the manager already holds or showing the error dialog.
		if (responseGroup != null && responseGroup.getResult() != null && CollectionUtils.isNotEmpty(responseGroup.getResult().getContent())) {
			contactInfoManager.setResultList(responseGroup.getResult().getContent());
		}
		setUmbracoContent();
	}
	
	@Override
	public void onGetContentGroupFailed(String message, ErrorObj errorObj) {
		showDialogTopErrorMessageNoTitle(message, errorObj);
	}
	
	@Override
	public void showLoading() {
		rootView.showLoadingView();
	}
	
	@Override
	public void hideLoading() {
		// The end of loading also fills the personal fragment's fields, so the UI fill is tied to
		// this callback.
		personalFragment.fillUIWithData();
		rootView.hideLoadingView();
	}
	
	private void getUmbracoContent() {
		contentPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(CONTACT_INFO_BUSINESS_TAG, UmbracoEnum.TRANSACTIONS));
	}
	
	private void setUmbracoContent() {
		ResponseContent.ResponseContentResult dosContent = null;
		if (contactInfoManager != null) {
			dosContent = contactInfoManager.getContentWithID(UmbracoEnum.SB_UPDATE_CONTACT_INFO_PAGE_TOP.getTagName());
		}
		// A missing entry or empty HTML falls through to the generic content-error dialog.
		if (dosContent != null && !StringUtils2.isEmpty(dosContent.getValueAsHtml())) {
			disclaimer.setText(FormatterUtils.getHTMLText(dosContent.getValueAsHtml()));
			// Link handling is enabled only when the formatted text contains links; otherwise the
			// movement method is cleared to null.
			disclaimer.setMovementMethod(FormatterUtils.hasLinksInString(disclaimer.getText()) ? LinkMovementMethod.getInstance() : null);
		} else {
			showDialogTopErrorMessageNoTitle(getString(R.string.umbraco_error_loading_content), null);
		}
	}
	
	@Override
	public void getContactInfoSuccess(ContactInfoDto contactInfoDto) {
		// Both children receive the same DTO instance.
		personalFragment.setContactInfoDto(contactInfoDto);
		businessFragment.setContactInfoDto(contactInfoDto);
	}
	
	@Override
	public void getContactFailed(String errorMessage, ErrorObj errorObj) {
		showDialogTopErrorMessageNoTitle(errorMessage, errorObj);
	}
	
	
	@Override
	public void onGetGenericTablesResultSuccess(List<GenericItem> tableItems, int TableID) {
		// All countries go to both children, the contact-details country table goes only to
		// business, and unknown IDs are ignored.
		switch (TableID) {
			case (PROVINCE_TABLE_ID):
				businessFragment.setProvinces(tableItems);
				break;
			
			
			case (STATE_TABLE_ID):
				businessFragment.setStates(tableItems);
				break;
			
			
			case (COUNTRIES_TABLE_ID):
				personalFragment.setAllCountries(tableItems);
				businessFragment.setAllCountries(tableItems);
				break;
			
			case COUNTRIES_CONTACT_DETAILS_ID:
				businessFragment.setNorthAmericaCountries(tableItems);
				break;
			
			default:
				break;
		}
	}
	
	@Override
	public void onGetGenericTablesResultFailed(String message, ErrorObj errorObj, int TableID) {
		// TableID is not used, so a failure for any table shows the same dialog.
		showDialogTopErrorMessageNoTitle(message, errorObj);
	}
	
	
}

/*
 * Shows the user's statement-eligible accounts with per-account e-statement switches, along with
 * CMS explanation text, and saves the chosen delivery settings. onCreate requests the customer's
 * products and onCreateView requests the MANAGE_ESTATEMENTS content group. Each answer arrives
 * through a view callback: products fill the RecyclerView, and content fills the top and bottom
 * text views. Switch changes reported by the adapter are collected in eStatementsDeliveryList, and
 * the save button sends that list through the delivery presenter, whose result is shown as a top
 * success or error dialog.
 */
package ca.com.melvono.celero.pvt.eStatements;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.eStatements.eStatementsAdapters.EStatementsPreferencesAdapter;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.EStatementsDelivery;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryPresenter;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryRequest;
import ca.com.melvono.celero.pvt.eStatements.eStatementsDelivery.UpdateAccountStatementsDeliveryView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.contents.ContentGroupView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

import ca.com.melvono.celero.utils.CollectionUtils;

public class EStatementsPreferencesFragment extends NewBaseFragment
		implements ContentGroupView, ProductsView, UpdateAccountStatementsDeliveryView, EStatementsPreferencesAdapter.OnEStatementSwitchChangeListener
{
	private static final String GREATER_THAN_HTML_NOTATION = "&gt;";
	private static final String LESSER_THAN_HTML_NOTATION = "&lt;";
	/**
	 * As a regex this is &lt; or &gt; or a single backslash, since the Java literal's four
	 * backslashes become one escaped backslash.
	 */
	private static final String REGEX_REMOVE_HTML_NOTATIONS = "&lt;|&gt;|\\\\";
	private static final String EMPTY_STRING = "";
	/**
	 * Class.hashCode is an identity hash, so the value is the same for every instance during one
	 * run but may differ between runs; both presenter inputs carry it.
	 */
	private static final int COMPONENT_TAG = EStatementsPreferencesFragment.class.hashCode();
	
	private SuperRelativeLayout rootView;
	private RecyclerView preferencesAccountListRecyclerView;
	
	@InjectPresenter
	ContentGroupPresenter contentGroupPresenter;
	
	@InjectPresenter
	ProductsPresenter productsPresenter;
	
	@InjectPresenter
	UpdateAccountStatementsDeliveryPresenter updateAccountStatementsDeliveryPresenter;
	
	/**
	 * Created on the first switch change and then only appended to; it stays null until a switch
	 * is changed and is never cleared, even after a successful save.
	 */
	List<EStatementsDelivery> eStatementsDeliveryList;
	
	public static EStatementsPreferencesFragment newInstance()
	{
		return new EStatementsPreferencesFragment();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarTitle(getTitleCurrentPage());
		// Requested before the view exists; the answer goes to onGetProductsSuccess, which needs
		// the RecyclerView assigned in onCreateView.
		getProducts();
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_e_statements_preferences, container, false);
		
		preferencesAccountListRecyclerView = rootView.findViewById(R.id.e_statements_preferences_account_list);
		rootView.<Button>findViewById(R.id.e_statements_preferences_save_button).setOnClickListener(getOnSaveClickListener());
		callUmbracoContent();
		return rootView;
	}
	
	private View.OnClickListener getOnSaveClickListener()
	{
		return view ->
		{
			// The request is built from the list as it is at click time, so it carries every entry
			// recorded since the fragment was created.
			UpdateAccountStatementsDeliveryRequest request = new UpdateAccountStatementsDeliveryRequest(eStatementsDeliveryList);
			
			updateAccountStatementsDeliveryPresenter.updateAccountStatementsDelivery(request);
		};
	}
	
	private void callUmbracoContent()
	{
		contentGroupPresenter.getContentGroup(UmbracoUtils.createGroupContentInput(COMPONENT_TAG, UmbracoEnum.MANAGE_ESTATEMENTS));
	}
	
	private void getProducts()
	{
		ArrayList<Integer> accountsTypeList = new ArrayList<>();
		ProductsInput input = new ProductsInput(COMPONENT_TAG, null, accountsTypeList, null, true, 0);
		productsPresenter.getProducts(input);
	}
	
	@Override
	public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts)
	{
		ArrayList<CustomerProduct> allAccounts = responseCustomerProducts.getResult().getListCustomerProducts();
		ArrayList<CustomerProduct> eStatementAccounts = filterEStatementAccounts(allAccounts);
		
		// The adapter receives the filtered accounts to show and the full product list alongside
		// them.
		setupAdapter(eStatementAccounts, allAccounts);
	}
	
	/**
	 * Keeps products whose first extended property with id IsStatementAccount (any case) has value
	 * true (any case). Example: properties [IsStatementAccount=TRUE] keep the product, while
	 * [IsStatementAccount=false, IsStatementAccount=true] drop it, because the loop breaks at the
	 * first matching id.
	 */
	private ArrayList<CustomerProduct> filterEStatementAccounts(ArrayList<CustomerProduct> allCustomerProducts)
	{
		ArrayList<CustomerProduct> filteredList = new ArrayList<>();
		for (CustomerProduct customerProduct : allCustomerProducts)
		{
			// Products the CollectionUtils check reports as having no extended properties are
			// never kept.
			if (CollectionUtils.isEmpty(customerProduct.getExtendedProperties()))
			{
				continue;
			}
			
			for (ExtendedPropertie extendedProperty : customerProduct.getExtendedProperties())
			{
				if (extendedProperty.getiD().equalsIgnoreCase("IsStatementAccount"))
				{
					if (extendedProperty.getValue().equalsIgnoreCase("true"))
					{
						filteredList.add(customerProduct);
					}
					break;
				}
			}
		}
		return filteredList;
	}
	
	private void setupAdapter(ArrayList<CustomerProduct> eStatementsAccounts, ArrayList<CustomerProduct> allAccount)
	{
		EStatementsPreferencesAdapter eStatementsPreferencesAdapter = new EStatementsPreferencesAdapter(eStatementsAccounts, allAccount);
		eStatementsPreferencesAdapter.setOnEStatementSwitchChangeListener(this);
		// Stable ids let the RecyclerView keep item identity across data changes; the ids
		// themselves come from the adapter.
		eStatementsPreferencesAdapter.setHasStableIds(true);
		
		preferencesAccountListRecyclerView.setHasFixedSize(true);
		preferencesAccountListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		preferencesAccountListRecyclerView.setAdapter(eStatementsPreferencesAdapter);
	}
	
	@Override
	public void onGetContentGroupSuccess(ResponseContentGroup responseContentGroup)
	{
		// A response with no result leaves both text views as inflated.
		if (responseContentGroup.getResult() == null)
		{
			return;
		}
		
		for (ResponseContent.ResponseContentResult responseContentResult : responseContentGroup.getResult().getContent())
		{
			// Each content item is matched to a view by its content id; items matching neither tag
			// are ignored.
			if (UmbracoEnum.MANAGE_ESTATEMENTS_PAGE_TOP.getTagName().equals(responseContentResult.getContentId()))
			{
				TextView explanationTextView = rootView.findViewById(R.id.e_statements_preferences_explanation_text);
				
				String htmlValue = responseContentResult.getValueAsHtml();
				explanationTextView.setText(FormatterUtils.getHTMLText(htmlValue));
				// LinkMovementMethod is set only when the rendered text holds links, so plain text
				// gets no link-click handling.
				explanationTextView.setMovementMethod(FormatterUtils.hasLinksInString(explanationTextView.getText()) ? LinkMovementMethod.getInstance() : null);
				explanationTextView.setLinkTextColor(getResources().getColor(R.color.colorTertiary));
			}
			else if (UmbracoEnum.MANAGE_ESTATEMENTS_PAGE_BOTTOM.getTagName().equals(responseContentResult.getContentId()))
			{
				setServicesFeeGuideText(responseContentResult);
			}
		}
	}
	
	private void setServicesFeeGuideText(ResponseContent.ResponseContentResult responseContentResult)
	{
		TextView servicesFeeGuideTV = rootView.findViewById(R.id.e_statements_preferences_charges_text);
		
		// Uses the plain-text value, where the link label sits between escaped brackets, for
		// example "See &lt;Fee Guide &gt; here". Text made only of letters, digits, spaces and ! ?
		// , . ( ) has no link and is left unchanged.
		String htmlValue = responseContentResult.getValueAsText();
		// All three tests must pass; otherwise the fee guide text view keeps whatever text it has
		// from the layout.
		if (!htmlValue.matches("^[a-zA-Z0-9 !?,.()]*$") && htmlValue.contains(LESSER_THAN_HTML_NOTATION) && htmlValue.contains(GREATER_THAN_HTML_NOTATION))
		{
			//Get the string between lesser than and greater than
			String linkStr = htmlValue.substring(htmlValue.indexOf(LESSER_THAN_HTML_NOTATION) + 4, htmlValue.indexOf(GREATER_THAN_HTML_NOTATION) - 1);
			// Continuing the example above: the label start is indexOf("&lt;") 4 plus 4, so 8, and
			// the end is indexOf("&gt;") 18 minus 1, so 17, giving "Fee Guide". This line then
			// yields "See Fee Guide  here".
			htmlValue = htmlValue.replaceAll(REGEX_REMOVE_HTML_NOTATIONS, EMPTY_STRING);
			// indexOf finds the first occurrence of the label in the cleaned text, so in the
			// example the span runs from 4 to 13; an earlier copy of the same words would receive
			// the span instead.
			int indexLinkStart = htmlValue.indexOf(linkStr);
			int indexLinkEnd = indexLinkStart + linkStr.length();
			SpannableString spannableString = new SpannableString(htmlValue);
			spannableString.setSpan(new ClickableSpan()
			{
				@Override
				public void onClick(@NonNull View view)
				{
					// The URL comes from the content item's link field, not from the text; only
					// http or https URLs are opened in a viewer activity, and anything else shows
					// the generic server error.
					String urlTextValue = responseContentResult.getLink();
					
					if (URLUtil.isNetworkUrl(urlTextValue))
					{
						Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlTextValue));
						startActivity(webIntent);
					}
					else
					{
						showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message), null);
					}
				}
				
				@Override
				public void updateDrawState(@NonNull TextPaint textPaint)
				{
					// Overrides the default link look so the label is drawn in the tertiary color
					// and underlined.
					textPaint.setColor(getResources().getColor(R.color.colorTertiary));
					textPaint.setUnderlineText(true);
				}
			}, indexLinkStart, indexLinkEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			
			servicesFeeGuideTV.setText(spannableString);
			// Without a LinkMovementMethod the ClickableSpan would be drawn but would not respond
			// to taps.
			servicesFeeGuideTV.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
	
	@Override
	public void onUpdateAccountStatementsDeliverySuccess(ResponseObjectResultDefault responseObjectResultDefault)
	{
		//At this point it was successfully changed, we inform the user
		showDialogTopSuccessMessage(responseObjectResultDefault.getResult().getMessage());
	}
	
	@Override
	public void onEStatementSwitchChanged(EStatementsDelivery eStatementsDelivery)
	{
		if (eStatementsDeliveryList == null)
		{
			eStatementsDeliveryList = new ArrayList<>();
		}
		// contains uses EStatementsDelivery.equals, so an entry equal to one already recorded is
		// not added again, and the earlier entry stays in the list.
		if (!eStatementsDeliveryList.contains(eStatementsDelivery))
		{
			this.eStatementsDeliveryList.add(eStatementsDelivery);
		}
	}
	
	@Override
	public void showLoading()
	{
		// Requires rootView, which is assigned in onCreateView.
		rootView.showLoadingView();
	}
	
	@Override
	public void hideLoading()
	{
		rootView.hideLoadingView();
	}
	
	@Override
	public void onGetContentGroupFailed(String message, ErrorObj errorObj)
	{
		// All three failure callbacks show the same top error dialog with the message and error
		// object they receive.
		showDialogTopErrorMessage(message, errorObj);
	}
	
	@Override
	public void onGetProductsFailed(String message, ErrorObj errorObj)
	{
		showDialogTopErrorMessage(message, errorObj);
	}
	
	@Override
	public void onUpdateAccountStatementsDeliveryFailed(String message, ErrorObj errorObj)
	{
		showDialogTopErrorMessage(message, errorObj);
	}
}

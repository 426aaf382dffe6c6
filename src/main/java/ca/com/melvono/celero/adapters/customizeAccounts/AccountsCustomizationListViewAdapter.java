/*
 * Lists accounts so the user can choose one default account and rename accounts in place. Each row
 * shows a name and number. Tapping the edit icon records the row in editingAccountIndex and
 * rebinds it, and the bind then swaps the row's description group for a name input with confirm
 * and delete icons. Every holder ever created is kept in allViews, so that opening one row for
 * editing can first return all rows to display mode. A new default or a new name is written
 * straight into the GenericAccount objects and reported through PersonalAccountInterface.
 */
package ca.com.melvono.celero.adapters.customizeAccounts;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.interfaces.PersonalAccountInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.security.MobileFilterUtils;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountsCustomizationListViewAdapter extends RecyclerView.Adapter<AccountsCustomizationListViewAdapter.ViewHolder>
{
	/**
	 * Every holder made by onCreateViewHolder, never removed; used to reset all rows to display
	 * mode at once.
	 */
	private ArrayList<ViewHolder> allViews = new ArrayList<>();

	private List<GenericAccount> accountsList;
	private NewBaseActivity newBaseActivity;
	/**
	 * Account behind the last row icon tapped; null until any icon is tapped.
	 */
	private GenericAccount selectedAccount = null;
	private int layout;
	/**
	 * Position of the default account, whose main icon is shown selected, or -1 when no account is
	 * default.
	 */
	private int selectedDefaultAccount = -1;
	private PersonalAccountInterface personalAccountInterface;
	/**
	 * Position of the row whose name is being edited, or -1 when no row is in edit mode.
	 */
	private int editingAccountIndex = -1;


	public AccountsCustomizationListViewAdapter(NewBaseActivity tabActivity, int layout, List<GenericAccount> accountsList, PersonalAccountInterface personalAccountInterface)
	{
		this.newBaseActivity = tabActivity;
		this.layout = layout;
		this.accountsList = accountsList;
		this.personalAccountInterface = personalAccountInterface;

		// Only the first account flagged default is taken; for example, flags false, true, true
		// give position 1.
		for(int i = 0; i < accountsList.size(); i++)
		{
			if (accountsList.get(i).getDefault())
			{
				selectedDefaultAccount = i;
				break;
			}
		}
	}

	public void add(GenericAccount object)
	{
		// Appends by inserting at the current size, so one item is reported as inserted at the
		// end.
		insert(object, accountsList.size());
	}

	public void addAll(GenericAccount[] array)
	{
		int initialSize = accountsList.size();
		// Appends the whole array after the current items and reports them as one range; for
		// example, 4 accounts plus 3 gives notifyItemRangeInserted(4, 3).
		accountsList.addAll(initialSize, Arrays.asList(array));
		notifyItemRangeInserted(initialSize,array.length);
	}

	public void clear()
	{
		int size = accountsList.size();
		// Clears the caller's own list, since the adapter holds that same reference.
		accountsList.clear();
		notifyItemRangeRemoved(0,size);
	}

	@Override
	public int getItemCount()
	{
		return accountsList == null ? 0 : accountsList.size();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public GenericAccount getSelectedAccount()
	{
		return selectedAccount;
	}

	public void insert(GenericAccount object, int index)
	{
		accountsList.add(index, object);
		notifyItemInserted(index);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position)
	{
		GenericAccount account = accountsList.get(position);

		holder.accountNumberTv.setText(account.getDisplayAccountNumber());
		holder.accountNameTv.setText(account.getAccountName());
		// The main icon's selected state marks the default account.
		holder.accountIsMainIv.setSelected(position == selectedDefaultAccount);

		// Every row other than the one being edited is put back to display mode, since a recycled
		// holder may still be showing the input.
		if(editingAccountIndex == position){
			enableLayoutChangeName(holder);
		}
		else{
			disableLayoutChangeName(holder);

		}


	}



	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		ViewHolder accountViewHolder = new ViewHolder(v);
		allViews.add(accountViewHolder);

		return accountViewHolder;
	}

	public void remove(int position)
	{
		accountsList.remove(position);
		notifyItemRemoved(position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder
	{
		Group accountDescription, nameConfirmDelete;
		TextView accountNameTv, accountNumberTv;
		ImageView accountIsMainIv, confirmNameIv, deleteNameIv, editAccountNameIv;
		CeleroEditText accountNameInput;

		public ViewHolder(View view)
		{
			super(view);

			accountNameTv = view.findViewById(R.id.account_name);
			accountNumberTv = view.findViewById(R.id.account_number);
			confirmNameIv = view.findViewById(R.id.confirm_name_icon);
			deleteNameIv = view.findViewById(R.id.delete_name_icon);
			accountIsMainIv = view.findViewById(R.id.main_account_icon);
			editAccountNameIv = view.findViewById(R.id.edit_account_icon);
			accountNameInput = view.findViewById(R.id.account_name_input);
			// Names are capped at 40 characters and further filtered by MobileFilterUtils using
			// its SYMBOLS set.
			accountNameInput.setFilters(new InputFilter[]{
					new InputFilter.LengthFilter(40),
					MobileFilterUtils.getInputFilterWithSpacesAndSymbols(MobileFilterUtils.SYMBOLS)

			});
			// Any editor action from the keyboard acts as a tap on confirm; returning true
			// consumes the event.
			accountNameInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
			{
				@Override
				public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent)
				{
					confirmNameIv.performClick();
					return true;
				}
			});
			accountDescription = view.findViewById(R.id.account_description_group);
			nameConfirmDelete = view.findViewById(R.id.confirm_delete_group);


			editAccountNameIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Marks this row for editing and rebinds it, so that onBindViewHolder calls
					// enableLayoutChangeName for it.
					selectedAccount = accountsList.get(getAdapterPosition());
					editingAccountIndex = getAdapterPosition();

					getOuterAdapter().notifyItemChanged(getAdapterPosition());
				}
			});

			accountIsMainIv.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					selectedAccount = accountsList.get(getAdapterPosition());
					// Only the new account is marked default; every other account loses its flag.
					for (GenericAccount account : accountsList)
					{
						account.setDefault(false);
					}
					selectedAccount.setDefault(true);

					personalAccountInterface.hasChangedPersonalAccount(true);

					// The previous default position is kept so that both the old and the new row
					// are rebound and their icons updated.
					int oldSelectedDefaultAccount = selectedDefaultAccount;

					selectedDefaultAccount = getAdapterPosition();
					AccountsCustomizationListViewAdapter.this.notifyItemChanged(oldSelectedDefaultAccount);
					getOuterAdapter().notifyItemChanged(getAdapterPosition());

				}
			});

			deleteNameIv.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					selectedAccount = accountsList.get(getAdapterPosition());
					// Leaves edit mode: every holder goes back to display mode and no row stays
					// marked as being edited.
					disableLayoutChangeName();
					editingAccountIndex = -1;
					accountNameInput.setText(accountNameInput.getText());
					InputMethodManager imm = (InputMethodManager) newBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null)
					{
						// Toggles the soft keyboard, which enableLayoutChangeName had forced open.
						imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
					}
				}
			});

			confirmNameIv.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					selectedAccount = accountsList.get(getAdapterPosition());
					// Edit mode is cleared before validation. If the input fails, nothing is saved
					// and the row keeps showing the input until it is next bound.
					editingAccountIndex = -1;

					if (MobileViewUtils.validateEditText(accountNameInput))
					{
						String newName = accountNameInput.getText();
						// The new name is written into the account object itself. The whole list
						// is then rebound, and with editingAccountIndex at -1 every bound row
						// returns to display mode.
						accountsList.get(getAdapterPosition()).setAccountName(newName);
						accountNameTv.setText(newName);
						personalAccountInterface.hasChangedPersonalAccount(true);
						AccountsCustomizationListViewAdapter.this.notifyDataSetChanged();

						InputMethodManager imm = (InputMethodManager) newBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
						if (imm != null)
						{
							imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
						}

					}


				}
			});
		}


		final AccountsCustomizationListViewAdapter getOuterAdapter()
		{
			return AccountsCustomizationListViewAdapter.this;
		}
	}

	/**
	 * Resets every holder ever created, bound or not, to display mode.
	 */
	private void disableLayoutChangeName(){
		for(int i = 0; i<allViews.size();i++) {
			allViews.get(i).accountDescription.setVisibility(View.VISIBLE);
			allViews.get(i).nameConfirmDelete.setVisibility(View.GONE);
		}
	}

	private void disableLayoutChangeName(ViewHolder holder){

				holder.accountDescription.setVisibility(View.VISIBLE);
				holder.nameConfirmDelete.setVisibility(View.GONE);


	}

	/**
	 * Puts one row in edit mode. It resets all rows, shows the input filled with the edited
	 * account's name, places the cursor after the last character and forces the soft keyboard
	 * open.
	 */
	private void enableLayoutChangeName(ViewHolder holder){
		disableLayoutChangeName();
		holder.accountDescription.setVisibility(View.GONE);
		holder.nameConfirmDelete.setVisibility(View.VISIBLE);
		holder.accountNameInput.setText(accountsList.get(editingAccountIndex).getAccountName());
		holder.accountNameInput.requestFocus();
		int index = holder.accountNameInput.getText().length();
		holder.accountNameInput.setSelection(index);
		InputMethodManager imgr = (InputMethodManager) newBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imgr != null) {
			imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}
}

/*
 * Shows the confirmation step of a transaction workflow. onCreateView inflates the layout, reads
 * the TransactionWorkflowObject from the arguments and wires the confirm button. onActivityCreated
 * later fills the header, the key/value details list, the image and the description from that
 * object. Clicks go to the hosting context, which onAttach requires to implement
 * ConfirmationButtonListener. The transaction image comes from a resource id, a Glide load with
 * this fragment as the callback, or a fallback drawable, and each path puts a blurred copy in the
 * background view.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.BlurBuilder;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;

public class GenericTransactionStep2Fragment extends NewBaseFragment implements EbkGlideCustomTargetBitmapListener {

    private static final String TRANSACTION_TAG = "transactionTag";
    private static final String LAYOUT_WITHOUT_CREDENTIALS_TAG = "LAYOUT_WITHOUT_CREDENTIALS_TAG";

    private ImageView imageDescriptionOperationTransaction, imageDescriptionOperationTransactionBackground;

    private TransactionWorkflowObject transactionWorkflowObject;
    private ConfirmationButtonListener confirmationButtonListener;

    private SuperRelativeLayout rootView;

    public GenericTransactionStep2Fragment() {
    }

    /**
     * Only the workflow object is stored, under "genericOperationBundleObject", which is the key
     * onCreateView reads back.
     */
    public static GenericTransactionStep2Fragment newInstance(TransactionWorkflowObject transactionWorkflowObject) {

        GenericTransactionStep2Fragment genericTransactionStep2Fragment = new GenericTransactionStep2Fragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        genericTransactionStep2Fragment.setArguments(arguments);

        return genericTransactionStep2Fragment;
    }

    /**
     * Same as the single-argument factory, plus the caller's tag stored under TRANSACTION_TAG.
     */
    public static GenericTransactionStep2Fragment newInstance(String fragmentTag,
                                                              TransactionWorkflowObject transactionWorkflowObject) {

        GenericTransactionStep2Fragment genericTransactionStep2Fragment = new GenericTransactionStep2Fragment();

        Bundle arguments = new Bundle();
        arguments.putString(TRANSACTION_TAG, fragmentTag);
        arguments.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        genericTransactionStep2Fragment.setArguments(arguments);

        return genericTransactionStep2Fragment;
    }

    /**
     * Adds the withoutCredentials flag under LAYOUT_WITHOUT_CREDENTIALS_TAG on top of the tag and
     * workflow object.
     */
    public static GenericTransactionStep2Fragment newInstance(String fragmentTag,
                                                              TransactionWorkflowObject transactionWorkflowObject,
                                                              boolean withoutCredentials) {

        GenericTransactionStep2Fragment genericTransactionStep2Fragment = new GenericTransactionStep2Fragment();

        Bundle arguments = new Bundle();
        arguments.putString(TRANSACTION_TAG, fragmentTag);
        arguments.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        arguments.putBoolean(LAYOUT_WITHOUT_CREDENTIALS_TAG, withoutCredentials);
        genericTransactionStep2Fragment.setArguments(arguments);

        return genericTransactionStep2Fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        formatHeader();
        formatDetailsList();
        setImageTransactionField();
        setDescriptionField();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement ConfirmationButtonListener; if it does not, the rethrown
            // exception names the offending context.
            confirmationButtonListener = (ConfirmationButtonListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement ConfirmationButtonListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_transaction_step_2, container, false);

        // The loading view stays hidden until a Glide load reports onLoadingStarted.
        rootView.hideLoadingView();

        if (getArguments() != null) {
            // If no arguments were set, the field stays null.
            transactionWorkflowObject = (TransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
        }

        initializeElementsFromUI();
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        confirmationButtonListener = null;
    }

    /**
     * Sets the needed elements from the UI.
     */
    private void initializeElementsFromUI() {
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        imageDescriptionOperationTransactionBackground = rootView.findViewById(R.id.transaction_detail_description_background_image);

        // The listener is read through the static accessor at click time, so it reflects attach
        // and detach done since this setup.
        Button cancelBtn = rootView.findViewById(R.id.confirm_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The idling counter is raised before the synchronous callback and lowered after
                // it. Inside the anonymous listener, getClass() is the listener's own class, not
                // the fragment's.
                UriIdlingResource.getUriIdlingResource().increment(getClass());
                getConfirmationButtonListener(GenericTransactionStep2Fragment.this).onConfirmationButtonClicked();
                UriIdlingResource.getUriIdlingResource().decrement(getClass());
            }
        });
    }

    /**
     * Rows come from getDetailsList() in order. The adapter receives the row layout, a boolean
     * flag and the bold typeface style.
     */
    private void formatDetailsList() {
        RecyclerView myListView = rootView.findViewById(R.id.details_key_value_lv);
        myListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        GenericTransactionKeyValueAdapter myListAdapter = new GenericTransactionKeyValueAdapter(
                R.layout.adapter_key_value_list,
                transactionWorkflowObject.getDetailsList(),
                true,
                android.graphics.Typeface.BOLD);
        myListView.setAdapter(myListAdapter);
    }

    /**
     * The header shows either the amount or a text line. For example, an amount "150.00" with
     * currency "CAD" fills both amount views and leaves the header text alone. An empty amount
     * hides both amount views and shows the header text only when that text is non-empty.
     */
    private void formatHeader() {
        TextView amountTxtView = rootView.findViewById(R.id.amount_tv);
        TextView currencyCodeTxtView = rootView.findViewById(R.id.currency_tv);
        TextView headerText = rootView.findViewById(R.id.header_tv);

        if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            amountTxtView.setText(transactionWorkflowObject.getHeaderAmount());

            // The currency is written only when present; otherwise the view keeps the text it was
            // inflated with.
            if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderCurrency())) {
                currencyCodeTxtView.setText(transactionWorkflowObject.getHeaderCurrency());
            }
        } else {
            if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderText())) {
                headerText.setText(transactionWorkflowObject.getHeaderText());
                headerText.setVisibility(View.VISIBLE);
            }
            amountTxtView.setVisibility(View.GONE);
            currencyCodeTxtView.setVisibility(View.GONE);
        }
    }


    private void setDescriptionField() {
        TextView description = rootView.findViewById(R.id.transaction_detail_description);

        // An absent or empty description leaves the layout's own text in place.
        if (transactionWorkflowObject != null &&
                transactionWorkflowObject.getTransactionDescription() != null &&
                !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
            description.setText(transactionWorkflowObject.getTransactionDescription());
        }
    }

    /**
     * An image resource id of 0 means "no resource". The code then tries getDetailImage()
     * asynchronously, and only when that is also null does it use tr_other.
     */
    private void setImageTransactionField() {
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
            Bitmap bm = BitmapFactory.decodeResource(getResources(), transactionWorkflowObject.getImageResource());
            imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), bm));
        } else if (transactionWorkflowObject.getDetailImage() != null) {
            // The result arrives later through onLoadingStarted, onResourceReady, onLoadFailed or
            // onLoadingCancelled on this fragment.
            EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), this);
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.tr_other);
            imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), bm));
        }
    }

    /**
     * Returns null once onDetach has run.
     */
    static ConfirmationButtonListener getConfirmationButtonListener(GenericTransactionStep2Fragment genericTransactionStep2Fragment) {
        return genericTransactionStep2Fragment.confirmationButtonListener;
    }

    @Override
    public void onLoadingStarted() {
        rootView.showLoadingView();
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource) {
        // The same bitmap is shown as is in the foreground and blurred in the background, then the
        // loading view started in onLoadingStarted is hidden.
        imageDescriptionOperationTransaction.setImageBitmap(resource);
        imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), resource));
        rootView.hideLoadingView();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        rootView.hideLoadingView();
        imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.tr_other);
        imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), bm));
    }

    @Override
    public void onLoadingCancelled(@Nullable Drawable placeholder) {
        // Only hides the loading view, so the image views keep whatever they showed before the
        // load.
        rootView.hideLoadingView();
    }

    public interface ConfirmationButtonListener {
        void onConfirmationButtonClicked();
    }

}

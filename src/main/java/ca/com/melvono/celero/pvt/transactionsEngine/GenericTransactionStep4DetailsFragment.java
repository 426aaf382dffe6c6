/*
 * Shows the final details step of a transaction. onCreateView reads a TransactionWorkflowObject
 * from the fragment arguments and then fills four areas in turn: the header amount or header text,
 * a key/value details list, an icon with a blurred copy behind it, and a description. The icon
 * comes from one of three places: a resource id, an asynchronous load through EbkGlideHelper, or a
 * fallback drawable. The asynchronous path reports back through the
 * EbkGlideCustomTargetBitmapListener callbacks, which switch the root layout's loading view and
 * set both image views. The helper methods read the rootView and transactionWorkflowObject fields,
 * so they only work after onCreateView has inflated the layout and read the arguments.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.BlurBuilder;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;

public class GenericTransactionStep4DetailsFragment extends NewBaseFragment implements EbkGlideCustomTargetBitmapListener {

    /**
     * Bundle key under which newInstance stores the transaction tag.
     */
    protected static final String TRANSACTION_TAG = "transactionTag";

    protected SuperRelativeLayout rootView;

    /**
     * Deserialized from the arguments in onCreateView. It stays null when the fragment was created
     * without arguments.
     */
    protected TransactionWorkflowObject transactionWorkflowObject;

    protected RecyclerView detailsKeyValueLv;

    /**
     * Assigned in setImageTransactionField. The image callbacks set it to the blurred background
     * bitmap.
     */
    private ImageView imageDescriptionOperationTransactionBackground;

    private ImageView imageDescriptionOperationTransaction;

    /**
     * Chooses one of two header styles. When a header amount exists, it shows the amount and, if a
     * currency code is also set, that code's symbol. Otherwise it hides both amount views and
     * shows headerTv instead, but only when there is real header text.
     */
    private void formatHeader(){
        TextView amountTextView = (TextView) rootView.findViewById(R.id.amount_tv);

        TextView currencyTextView = (TextView) rootView.findViewById(R.id.currency_tv);

        TextView headerTv = (TextView) rootView.findViewById(R.id.header_tv);

        if(!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            amountTextView.setText(transactionWorkflowObject.getHeaderAmount());
            if(!TextUtils.isEmpty(transactionWorkflowObject.getHeaderCurrency())){
                // Turns the currency code into a display symbol. If the currency is empty, the
                // currency view keeps its layout text.
                currencyTextView.setText(MobileCurrencyUtils.getCurrencySymbol(transactionWorkflowObject.getHeaderCurrency()));
            }
        }
        else{
            // "-" counts as no text, so headerTv keeps whatever visibility the layout gives it.
            // For example, with an empty amount and header text "-", all three header views stay
            // hidden or unchanged.
            if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderText()) && !transactionWorkflowObject.getHeaderText().equals("-")) {
                headerTv.setText(transactionWorkflowObject.getHeaderText());
                headerTv.setVisibility(View.VISIBLE);
            }
            amountTextView.setVisibility(View.GONE);

            currencyTextView.setVisibility(View.GONE);


        }
    }

    /**
     * The workflow object is stored under "genericOperationBundleObject", which must match the key
     * read in onCreateView.
     */
    public static GenericTransactionStep4DetailsFragment newInstance(String transactionTag, TransactionWorkflowObject transactionWorkflowObject) {
        GenericTransactionStep4DetailsFragment fragment = new GenericTransactionStep4DetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        args.putString(TRANSACTION_TAG, transactionTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets text only for a non-empty description. Otherwise the view keeps its layout default.
     */
    private void setDescriptionField() {
        TextView description = (TextView) rootView.findViewById(R.id.transaction_detail_description);

        if (transactionWorkflowObject != null && transactionWorkflowObject.getTransactionDescription() != null && !transactionWorkflowObject.getTransactionDescription().isEmpty()) {

            String detailsTransactionType = transactionWorkflowObject.getTransactionDescription();

            // When the description equals the plain string of this resource, getText is used for
            // the same resource so that any styling the resource carries is kept. Any other
            // description is shown as it is.
            CharSequence descriptionText = detailsTransactionType.equals(getResources().getString(R.string.etransfers_profile_transaction_title))
                    ? getText(R.string.etransfers_profile_transaction_title) : transactionWorkflowObject.getTransactionDescription();

            description.setText(descriptionText);
        }
    }

    /**
     * Picks the icon source in order. A non-zero resource id is set and blurred right away.
     * Otherwise a non-null detail image is loaded asynchronously and the callbacks below fill both
     * views. With neither, tr_other is used.
     */
    private void setImageTransactionField() {
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);
        imageDescriptionOperationTransactionBackground = rootView.findViewById(R.id.transaction_detail_description_background_image);

        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
            Bitmap result = BitmapFactory.decodeResource(getResources(), transactionWorkflowObject.getImageResource());
            // The background is a blurred copy of the same drawable, decoded to a bitmap because
            // BlurBuilder works on bitmaps.
            imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), result));
        } else {
            if (transactionWorkflowObject.getDetailImage() != null) {
                // This fragment is passed as the listener, so onLoadingStarted, onResourceReady,
                // onLoadFailed or onLoadingCancelled decide what both image views finally show.
                EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), this);
            } else {
                imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
                Bitmap result = BitmapFactory.decodeResource(getResources(), R.drawable.tr_other);
                imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), result));
            }
        }
    }

    /**
     * Binds the workflow object's details list to a vertical list, with one adapter_key_value_list
     * row per entry.
     */
    protected void formatDetailsList(){
        detailsKeyValueLv = (RecyclerView) rootView.findViewById(R.id.details_key_value_lv);
        detailsKeyValueLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        GenericTransactionKeyValueAdapter myAdapter = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list,
                transactionWorkflowObject.getDetailsList(), true, 1);
        detailsKeyValueLv.setAdapter(myAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_transaction_step_4_details, container, false);

        // Starts with the loading view hidden. Only onLoadingStarted shows it again, during the
        // asynchronous image load.
        rootView.hideLoadingView();

        if (getArguments() != null) {
            transactionWorkflowObject = (TransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
        }

        // Arguments are read first because every helper below dereferences
        // transactionWorkflowObject. setImageTransactionField also assigns the image fields that
        // the callbacks later use.
        formatHeader();
        formatDetailsList();
        setImageTransactionField();
        setDescriptionField();

        return rootView;

    }

    /**
     * Falls back to tr_other and its blurred copy, the same as when no image is given.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        rootView.hideLoadingView();
        imageDescriptionOperationTransaction.setImageResource(R.drawable.tr_other);
        Bitmap result = BitmapFactory.decodeResource(getResources(), R.drawable.tr_other);
        imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), result));
    }

    /**
     * Only clears the loading view and leaves both image views as they were.
     */
    @Override
    public void onLoadingCancelled(@Nullable Drawable placeholder) {
        rootView.hideLoadingView();
    }

    @Override
    public void onLoadingStarted() {
        rootView.showLoadingView();
    }

    /**
     * The loaded bitmap is shown directly and also blurred for the background before the loading
     * view is hidden.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource) {
        imageDescriptionOperationTransaction.setImageBitmap(resource);
        imageDescriptionOperationTransactionBackground.setImageBitmap(BlurBuilder.blur(getContext(), resource));
        rootView.hideLoadingView();
    }

}

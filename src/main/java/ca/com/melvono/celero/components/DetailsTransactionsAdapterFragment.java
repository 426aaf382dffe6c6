/*
 * Renders label and value rows grouped into sections, from three lists passed through the fragment
 * arguments. newInstance stores the header titles, the detail index where each section ends and
 * the detail items; onCreate reads them back and onCreateView inflates the container.
 * onViewCreated walks the headers in order, inflating one section per header and filling it with a
 * consecutive slice of the details, adding a help button to recognised tooltip rows and restyling
 * rows whose label names a section. The slice position carries over from one header to the next,
 * so the three lists must agree in order.
 */
package ca.com.melvono.celero.components;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.objects.DetailValueTooltipObject;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;

import textutils.StringUtils2;

public class DetailsTransactionsAdapterFragment extends NewBaseFragment {

    View rootView;
    public static String INDEXES = "INDEXES";
    public static String HEADERS = "HEADERS";
    public static String DETAILS = "DETAILS";

    /**
     * Receives one section view per header; it is looked up in onCreateView, which runs before
     * onViewCreated.
     */
    LinearLayout contentView;
    /**
     * For section i, headersIndexesList[i] + 1 is the last detail index shown in that section.
     */
    ArrayList<Integer> headersIndexesList;
    ArrayList<String> headers;
    ArrayList<ObjectDetailValue> detailsList;

    /**
     * The index and detail lists are stored with putSerializable and read back in onCreate through
     * unchecked casts.
     */
    public static DetailsTransactionsAdapterFragment newInstance(ArrayList<Integer> headersIndexes, ArrayList<String> headers, ArrayList<ObjectDetailValue> details) {

        DetailsTransactionsAdapterFragment fragment = new DetailsTransactionsAdapterFragment();
        Bundle args = new Bundle();
        args.putSerializable(INDEXES, headersIndexes);
        args.putStringArrayList(HEADERS, headers);
        args.putSerializable(DETAILS, details);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the help button, and each tap opens a HelpPopup with the given text anchored to the
     * tapped view.
     */
    private void setToolTipOn(View moreOptionsButton, final String tooltipText) {
        moreOptionsButton.setVisibility(View.VISIBLE);
        moreOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpPopup helpPopup = new HelpPopup(getActivity(), tooltipText);
                helpPopup.show(v);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments all three lists stay null and onViewCreated adds nothing, since it
        // checks headers first.
        if (getArguments() != null) {
            headersIndexesList = (ArrayList<Integer>) getArguments().getSerializable(INDEXES);
            headers = getArguments().getStringArrayList(HEADERS);
            detailsList = (ArrayList<ObjectDetailValue>) getArguments().getSerializable(DETAILS);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_details_transaction_layout, container, false);
        contentView = rootView.findViewById(R.id.details_adapter_ll);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // j is the next detail to place and keeps its value across headers; k is the last detail
        // index of the current section. Example: indexes [2, 5] with eight details put details 0
        // to 3 in the first section and 4 to 6 in the second.
        if (headers != null)
            for (int i = 0, j = 0, k = 0; i < headers.size(); i++) {

                String headerString = headers.get(i);

                // Without an activity the header is skipped and j does not advance, so the next
                // header starts at the same detail.
                if (getActivity() != null) {

                    View header = getActivity().getLayoutInflater().inflate(R.layout.details_transactions_layout, null);

                    TextView title = header.findViewById(R.id.generic_title_tv);
                    title.setText(headerString);
                    // The title text is set but the view is hidden, so sections show no heading.
                    title.setVisibility(View.GONE);


                    LinearLayout content = header.findViewById(R.id.generic_content_ll);
                    // Throws when there are fewer indexes than headers, or no index list at all.
                    try {
                        // Continuing the example with a third header and no third index, k becomes
                        // 8 and the last section takes details 7 and 8.
                        k = headersIndexesList.get(i) + 1;
                    } catch (Exception e) {
                        // no index for this header: show all remaining details and stop after it
                        k = detailsList.size();
                        i = headers.size();
                    }

                    // Rows j through k are placed inclusively, and only row k gets the bottom
                    // margin that closes the section.
                    for (; j < k + 1; j++) {

                        View detail = getActivity().getLayoutInflater().inflate(R.layout.adapter_details_generic_detail, null);

                        TextView labelTv = detail.findViewById(R.id.details_list_label);
                        TextView valueTv = detail.findViewById(R.id.details_list_value);
                        View bottomMargin = detail.findViewById(R.id.details_list_bottom_bar_margin);
                        if (j == k) {
                            bottomMargin.setVisibility(View.VISIBLE);
                        } else {
                            bottomMargin.setVisibility(View.GONE);
                        }

                        ImageView helpTooltip = detail.findViewById(R.id.help_tooltip);
                        try {
                            // Tooltip rows are matched by the string resource id they carry; five
                            // ids map to help texts, and any other id leaves the help icon without
                            // a click handler and at its layout visibility.
                            if (detailsList.get(j) instanceof DetailValueTooltipObject) {
                                DetailValueTooltipObject detailValueTooltipObject = (DetailValueTooltipObject) detailsList.get(j);

                                String tooltipText = null;
                                if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_iban) {
                                    tooltipText = getResources().getString(R.string.tooltip_iban);
                                    setToolTipOn(helpTooltip, tooltipText);
                                } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_nib) {
                                    tooltipText = getResources().getString(R.string.tooltip_nib);
                                    setToolTipOn(helpTooltip, tooltipText);
                                } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_bic_swift) {
                                    tooltipText = getResources().getString(R.string.tooltip_bic_swift);
                                    setToolTipOn(helpTooltip, tooltipText);
                                } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.my_accounts_book_balance) {
                                    tooltipText = getResources().getString(R.string.tooltip_book_balance);
                                    setToolTipOn(helpTooltip, tooltipText);
                                } else if (detailValueTooltipObject.getTooltipIdentifier() == R.string.savings_expiration_date) {
                                    tooltipText = getResources().getString(R.string.tooltip_due_date);
                                    setToolTipOn(helpTooltip, tooltipText);
                                }

                                labelTv.setText(detailValueTooltipObject.getText());
                                valueTv.setText(detailValueTooltipObject.getValue());
                            } else {
                                ObjectDetailValue objectDetailValue = detailsList.get(j);
                                // A row is a section header when its label equals one of four
                                // contact section titles ignoring case, or the payment details
                                // title with a blank value.
                                if (getResources().getString(R.string.update_contact_info_legal_address).equalsIgnoreCase(objectDetailValue.getText())
                                        || getResources().getString(R.string.update_contact_mailing_address).equalsIgnoreCase(objectDetailValue.getText()) || getResources().getString(R.string.update_contact_personal_details_title).equalsIgnoreCase(objectDetailValue.getText())
                                        || getResources().getString(R.string.update_contact_phone_and_email).equalsIgnoreCase(objectDetailValue.getText())
                                        || (getResources().getString(R.string.payments_view_details_header).equalsIgnoreCase(objectDetailValue.getText()) && StringUtils2.isBlank(objectDetailValue.getValue()))) {
                                    //check if section header
                                    View divider = detail.findViewById(R.id.details_list_divider);
                                    // Section headers use the heading style, show text and value
                                    // joined in the label, and set margins of 0 left, 32 top and 6
                                    // above the divider, all in raw pixels.
                                    labelTv.setTextAppearance(R.style.SectionHeader_ActivityHistory);
                                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) labelTv.getLayoutParams();
                                    lp.leftMargin = 0;
                                    lp.topMargin = 32;
                                    labelTv.setLayoutParams(lp);
                                    labelTv.setText(String.format("%s %s", objectDetailValue.getText(), objectDetailValue.getValue()));
                                    ViewGroup.MarginLayoutParams dividerLp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
                                    dividerLp.topMargin = 6;
                                    divider.setLayoutParams(dividerLp);

                                    valueTv.setVisibility(View.GONE);

                                } else {

                                    labelTv.setText(objectDetailValue.getText());
                                    valueTv.setText(objectDetailValue.getValue());
                                    valueTv.setContentDescription(objectDetailValue.getValue());
                                    helpTooltip.setVisibility(View.GONE);
                                }
                            }
                            content.addView(detail);
                            // Runs for every added row, so the value's content description ends up
                            // as its displayed text.
                            valueTv.setContentDescription(String.valueOf(valueTv.getText()));
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            bottomMargin.setVisibility(View.VISIBLE);
                        }
                    }

                    // The section is appended even when it received no rows.
                    contentView.addView(header);
                }
            }
    }

}

/*
 * Binds one generic RecyclerView row. The constructors look up the line views, thumbnail and
 * end-action icon once, and the adapter then calls setListPosition and the setTextLine overloads
 * on each bind. Every setTextLine overload ends in the SpannedString version, which picks the
 * TextView through getTextViewByLine and makes it visible. A row click reports the stored
 * listPosition to ViewHolderGenericListener. The end icon calls ViewHolderGenericEndActionListener
 * only when that listener was passed in.
 */
package ca.com.melvono.celero.components.viewHolder;

import android.text.SpannedString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Util class to use RecyclerView in it's generic form.
 * Use the method setTextLine() from this class to populate information on the row.
 * listPosition is passed to the ViewHolderGenericListener - onViewClicked
 * when the view adapter_view_holder_generic_recycler_view is clicked.
 * <p>
 * If you need endAction to do a specific action pass a ViewHolderGenericEndActionListener
 * to the constructor.
 */
public class ViewHolderGeneric extends RecyclerView.ViewHolder {
    private final ViewHolderGenericListener callback;
    private ViewHolderGenericEndActionListener callbackEnd;
    /**
     * This is read only when the row is clicked, so the adapter must set it on every bind. Until
     * then it is 0, and a recycled holder would report the position it was last bound to.
     */
    private int listPosition;

    private TextView firstLineTV;
    private TextView secondLineTV;
    private TextView thirdLineTV;
    private TextView fourthLineTV;
    private CircleImageView operationThumbnail;
    private ImageView endAction;
    private View statusNewInIcon;

    public ViewHolderGeneric(View view, ViewHolderGenericListener onClickListener) {
        super(view);
        this.callback = onClickListener;
        createLayout(view);
    }

    /**
     * callbackEnd is assigned before createLayout because createLayout checks it to decide whether
     * to wire and show the end icon. The two-argument constructor leaves it null, so the icon
     * keeps its layout visibility and gets no listener.
     */
    public ViewHolderGeneric(View view, ViewHolderGenericListener onClickListener, ViewHolderGenericEndActionListener endActionListener) {
        super(view);
        this.callback = onClickListener;
        this.callbackEnd = endActionListener;
        createLayout(view);
    }

    private void createLayout(final View itemView) {
        firstLineTV = itemView.findViewById(R.id.adapter_view_holder_generic_first_line);
        secondLineTV = itemView.findViewById(R.id.adapter_view_holder_generic_second_line);
        thirdLineTV = itemView.findViewById(R.id.adapter_view_holder_generic_third_line);
        fourthLineTV = itemView.findViewById(R.id.adapter_view_holder_generic_fourth_line);
        operationThumbnail = itemView.findViewById(R.id.adapter_view_holder_generic_thumbnail);
        endAction = itemView.findViewById(R.id.adapter_view_holder_generic_end_action_iv);
        statusNewInIcon = itemView.findViewById(R.id.adapter_view_holder_generic_status_new_icon);

        itemView.setClickable(true);
        itemView.setEnabled(true);

        // The row click goes on the view found by this id inside itemView. listPosition is read at
        // click time rather than captured here.
        itemView.findViewById(R.id.adapter_view_holder_generic_recycler_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onViewClicked(listPosition);
            }
        });

        if (null != callbackEnd) {
            // The listener goes on the same view that endAction was looked up by.
            endAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callbackEnd.onEndOperationClicked();
                }
            });
            endAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the four enum values maps to a line. The result is null only when that line's id was
     * not found in the inflated layout, which setTextLine treats as a no-op.
     */
    private TextView getTextViewByLine(ViewHolderGenericTypesEnum vhgte) {
        TextView tv = null;
        switch (vhgte) {
            case FIRST_LINE:
                tv = firstLineTV;
                break;
            case SECOND_LINE:
                tv = secondLineTV;
                break;
            case THIRD_LINE:
                tv = thirdLineTV;
                break;
            case FOURTH_LINE:
                tv = fourthLineTV;
                break;
        }
        return tv;
    }

    public void changeIconThumbnail(int drawableId) {
        operationThumbnail.setImageResource(drawableId);
        operationThumbnail.setVisibility(View.VISIBLE);
    }

    public CircleImageView getOperationThumbnail(){
        return operationThumbnail;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    /**
     * A value of -1 keeps the TextView's current color. Opaque white as a color int is also -1, so
     * white cannot be set through this parameter. Lines are made visible here but never hidden
     * again.
     */
    public void setTextLine(ViewHolderGenericTypesEnum vhgte, SpannedString text, int textColor) {
        TextView tv = getTextViewByLine(vhgte);
        if (null == tv) {
            return;
        }
        tv.setText(text);
        if (textColor != -1) {
            tv.setTextColor(textColor);
        }
        tv.setVisibility(View.VISIBLE);
    }

    /**
     * A null value shows "-". Otherwise the amount is formatted with the CAD code and passed, with
     * textColor and two pixel sizes from dimension resources, to
     * TextUtils.convertAmountInTwoSizesString; -1 then leaves the TextView color untouched.
     */
    public void setTextLine(ViewHolderGenericTypesEnum vhgte, Double value, String textColor) {
        setTextLine(
                vhgte,
                null == value ? new SpannedString("-") :
                        TextUtils.convertAmountInTwoSizesString(MobileCurrencyUtils.formatAmountWithCurrency("CAD",
                                value),
                                textColor,
                                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountIntPartTextSize),
                                MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.ListAmountDecimalPartTextSize)
                        ),
                -1
        );
    }

    /**
     * Each plain-string overload wraps its text in a SpannedString and delegates; this one passes
     * -1 to keep the current color.
     */
    public void setTextLine(ViewHolderGenericTypesEnum vhgte, String text) {
        setTextLine(vhgte, new SpannedString(text), -1);
    }

    public void setTextLine(ViewHolderGenericTypesEnum vhgte, String text, int textColor) {
        setTextLine(vhgte, new SpannedString(text), textColor);
    }
}

/*
 * Pager adapter that shows one page per base64 string in the list. A non-empty string is decoded
 * to a bitmap in a zoomable image view, and an empty one shows a centered error text instead. The
 * screen type string chooses how the image is scaled.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.UnitConverterClass;

import java.util.ArrayList;

import textutils.StringUtils2;

public class ChequeTabAdapter extends PagerAdapter {
    ArrayList<String> listImage;
    Context mContext;
    PinchZoomPan imageView;
    TextView textView;
    /**
     * Defaults to empty, which instantiateItem treats as centered scaling. Any value passed to a
     * constructor must not be null, since instantiateItem calls isEmpty on it.
     */
    String typeScreem = "";

    public ChequeTabAdapter(ArrayList<String> listImage) {
        this.listImage = listImage;
    }
    public ChequeTabAdapter(ArrayList<String> listImage, Context mContext, String typeScreem) {
        this.mContext = mContext;
        this.listImage = listImage;
        this.typeScreem = typeScreem;

    }
    public ChequeTabAdapter(ArrayList<String> listImage, String typeScreem) {
        this.listImage = listImage;
        this.typeScreem = typeScreem;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works because instantiateItem returns the very view it added to the container.
        return view == o;
    }

    @Override
    public int getCount() {
        return listImage.size();
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so changes
        // to the list show up.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each call overwrites this field, so it refers only to the latest page built.
        imageView = new PinchZoomPan(container.getContext());
        // Case by case: empty gives CENTER, mobile_deposit gives CENTER, transactions gives
        // FIT_XY, and any other value keeps the view's own default scale type.
        if (!typeScreem.isEmpty()) {
            switch (typeScreem) {
                case "mobile_deposit":
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case "transactions":
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;
                default:
                    break;
            }
        }else{
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        }
        // With an empty list, nothing is added to the container and null is returned.
        if (listImage.size() > 0) {
            String base64 = listImage.get(position);
            if (StringUtils2.isNotEmpty(base64)) {
                Bitmap bitmap = UnitConverterClass.base64toBitmap(base64);
                imageView.setImageBitmap(bitmap);
                container.addView(imageView);
                return imageView;
            } else {
                // Black, centered text filling the page replaces the image when the string is
                // empty.
                textView = new TextView(container.getContext());
                textView.setText(container.getContext().getString(R.string.account_transaction_cheque_one_image_error));
                textView.setTextColor(container.getContext().getResources().getColor(R.color.black));
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER);
                container.addView(textView);
                return textView;
            }
        }
        return null;
    }
}

/*
 * Shows one pager page per MinorType, each with a header image loaded from a URL, a title, an
 * optional HTML description whose links become clickable, and a button that calls the supplied
 * listener. Each page's view is also its key object: instantiateItem inflates it, fills it, adds
 * it to the container and returns it, isViewFromObject matches by identity, and destroyItem
 * removes it. With no list, as after the context-only constructor, getCount is 0 and no pages are
 * built.
 */
package ca.com.melvono.celero.adapters;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.objects.accounts.open.groupingType.MinorType;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import java.util.ArrayList;

public class OpenAccountPagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private ArrayList<MinorType> groupingTypeArrayList;
    private OnItemClickListener onItemClickListener;

    /**
     * Leaves the list and the listener null, so this adapter reports no pages.
     */
    public OpenAccountPagerAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public OpenAccountPagerAdapter(FragmentActivity activty, ArrayList<MinorType> groupingTypeArrayList,
                                   OnItemClickListener onItemClickListener) {
        this.context = activty;
        this.groupingTypeArrayList = groupingTypeArrayList;
        this.onItemClickListener = onItemClickListener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return groupingTypeArrayList == null ? 0 : groupingTypeArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object key is the view that instantiateItem returned, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, and the view is added to the container only after it has
        // been filled.
        View v = (View) layoutInflater.inflate(R.layout.open_account_pager_item, container, false);

        ImageView headerImage = v.findViewById(R.id.open_account_image_iv);
        TextView titleTv = v.findViewById(R.id.open_account_title_tv);
        TextView descriptionTv = v.findViewById(R.id.open_account_description_tv);
        Button AccOpeningButton = v.findViewById(R.id.open_account_minor_next_btn);

        // A position past the end of the list returns the bare view, which is never added to the
        // container.
        if (groupingTypeArrayList != null && groupingTypeArrayList.size() > position) {
            AccOpeningButton.setVisibility(View.VISIBLE);
            // With no image URL, no load is started and the image view keeps what its layout sets.
            if (groupingTypeArrayList.get(position).getContentImgSrc() != null) {
                String imageUrl = groupingTypeArrayList.get(position).getContentImgSrc();
                EbkGlideData request = new EbkGlideData(imageUrl, headerImage, R.drawable.placeholder_account, R.drawable.placeholder_account);
                EbkGlideHelper.loadImageFromUrl(request);
            }

            titleTv.setText(groupingTypeArrayList.get(position).getContentTitle());

            // A null or empty description hides the view instead of leaving an empty block.
            if (groupingTypeArrayList.get(position).getContentDescription() != null &&
                    !groupingTypeArrayList.get(position).getContentDescription().isEmpty()) {

                descriptionTv.setText((FormatterUtils.getHTMLText(groupingTypeArrayList.get(position).getContentDescription())));
                // Link handling is turned on only when the parsed HTML has links, and set to null
                // otherwise so plain text gets none.
                descriptionTv.setMovementMethod(FormatterUtils.hasLinksInString(descriptionTv.getText()) ?
                        LinkMovementMethod.getInstance() : null);
            } else {
                descriptionTv.setVisibility(View.GONE);
            }

            // Every page's button fires the same OnClick with no argument, so the listener is not
            // told which page was tapped.
            AccOpeningButton.setOnClickListener(view -> onItemClickListener.OnClick());

            container.addView(v);
        }
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the view returned by instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Empties the caller's list in place; the pager sees the new count only after
     * notifyDataSetChanged.
     */
    public void clear() {
        if (groupingTypeArrayList != null)
            groupingTypeArrayList.clear();
    }

    /**
     * Callback for the open-account button, carrying no page information.
     */
    public interface OnItemClickListener {
        void OnClick();
    }
}

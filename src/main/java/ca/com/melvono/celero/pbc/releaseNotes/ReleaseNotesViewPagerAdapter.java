/*
 * PagerAdapter for the onboarding dialog. For each note it inflates an item_release_notes view,
 * fills in the title, the description and the phone image, and adds the view to the pager
 * container. destroyItem removes that same view, and isViewFromObject uses the view itself as the
 * page key. Views are inflated with the application context from MobileApplicationClass rather
 * than the dialog's context. The dialog and updateUrl are only stored in this class. The
 * visibility methods act on releaseNotesOkBt, and the update variant also switches askForUpdate
 * and the button text between the update and OK labels.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.releaseNotes.ReleaseNote;

import java.util.List;

public class ReleaseNotesViewPagerAdapter extends PagerAdapter {

    private final List<ReleaseNote> listUpdates;
    private final LayoutInflater mInflater;
    private Button releaseNotesOkBt;
    private ReleaseNotesOnboardDialog dialog;
    /**
     * Set to true or false by setVisibilityButtonUpdateApp, or directly by setAskForUpdate.
     */
    private Boolean askForUpdate = false;
    private String updateUrl;

    public ReleaseNotesViewPagerAdapter(List<ReleaseNote> listUpdates, ReleaseNotesOnboardDialog releaseNotesActivity, String updateUrl) {
        this.mInflater = LayoutInflater.from(MobileApplicationClass.getInstance().getContext());
        this.listUpdates = listUpdates;
        this.dialog = releaseNotesActivity;
        this.updateUrl = updateUrl;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object passed in is the view returned by instantiateItem, so removing it undoes that
        // call.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return listUpdates.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // With a null root, the item root's layout_* attributes are not applied; the view gets its
        // layout params only when addView attaches it.
        View view = mInflater.inflate(R.layout.item_release_notes, null, false);

        ReleaseNote newsItem = listUpdates.get(position);

        TextView newsMainTitle = view.findViewById(R.id.release_notes_title);
        newsMainTitle.setText(newsItem.getTitle());

        ImageView newsDetailsImage = view.findViewById(R.id.release_notes_image);

        // The image load is tried for every page, even when the note has no phone image URL.
        EbkGlideHelper.loadImageFromUrl(new EbkGlideData(newsItem.getImagePhone(), newsDetailsImage));

        TextView newsDetailsLabel = view.findViewById(R.id.release_notes_description);
        newsDetailsLabel.setText(newsItem.getDescription());

        // ViewPager expects instantiateItem to attach the page itself before returning its key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because the key returned by instantiateItem is the view
        // itself.
        return view == o;
    }

    public void setVisibilityButtonOkGotIt(int visibility) {
        releaseNotesOkBt.setVisibility(visibility);
    }

    /**
     * Only VISIBLE switches to the update label and sets askForUpdate; GONE and INVISIBLE both
     * take the else branch, which restores the OK label and clears the flag.
     */
    public void setVisibilityButtonUpdateApp(int visibility) {
        releaseNotesOkBt.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            askForUpdate = true;
            releaseNotesOkBt.setText(CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.general_update));
        } else {
            askForUpdate = false;
            releaseNotesOkBt.setText(CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.release_notes_ok_bt));
        }
    }

    public void setAskForUpdate(Boolean askForUpdate) {
        this.askForUpdate = askForUpdate;
    }
}

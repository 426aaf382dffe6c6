/*
 * One page of the release-notes pager. newInstance packs a title, a description and an image URL
 * into the argument bundle, and onCreateView reads them back to fill the layout's text views and
 * load the image. Keeping the data in the arguments rather than in fields lets the system rebuild
 * the page with the same content.
 */
package ca.com.melvono.celero.pbc.releaseNotes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

public class ReleaseNotesInfoFragment extends NewBaseFragment {


    /**
     * These bundle keys are shared by newInstance and initReleaseNotesInfo; renaming the key on
     * one side only leaves that value blank.
     */
    public static final String TITLE_ARG = "title";
    public static final String DESC_ARG = "description";
    public static final String IMG_URL = "imgUrl";

    private LinearLayout rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (LinearLayout) inflater.inflate(R.layout.fragment_release_notes_info, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run after inflation, because it looks up its views under rootView.
        initReleaseNotesInfo();
        return rootView;
    }

    public static ReleaseNotesInfoFragment newInstance(String title, String desc, String imgUrl) {
        ReleaseNotesInfoFragment fragment = new ReleaseNotesInfoFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_ARG, title);
        args.putString(DESC_ARG, desc);
        args.putString(IMG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    private void initReleaseNotesInfo() {
        Bundle args = getArguments();
        // A fragment built without newInstance has no arguments, so the layout keeps its defaults.
        if (args != null) {
            ((TextView) rootView.findViewById(R.id.release_notes_title)).setText(args.getString(TITLE_ARG));
            ((TextView) rootView.findViewById(R.id.release_notes_description)).setText(args.getString(DESC_ARG));
            ImageView imageView = rootView.findViewById(R.id.release_notes_image);
            // Unlike ReleaseNotesDialog, this page tries the image load even when the URL is null.
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(args.getString(IMG_URL), imageView));
        }
    }

}

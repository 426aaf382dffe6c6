/*
 * Shows a full-screen campaign modal whose arguments carry the campaign and its media type.
 * onCreate reads those arguments, and onCreateView binds the views and lets setupUI pick the
 * image, video or custom layout. For video campaigns an ExoPlayer is created and released across
 * the start/resume/pause/stop callbacks depending on the API level, with the playback position
 * kept in between. Clicks on the banner, CTA or "know more" controls notify the optional listener
 * and then pass the campaign's link to goToUrl, which opens a web link or routes an in-app menu
 * link to the top activity.
 */
package ca.com.melvono.celero.newbase.components.campaigns.modal;

import android.app.Dialog;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignEventListener;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignMediaType;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.utils.LogUtils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public class ModalCampaignsDialog extends DialogFragment {

    /**
     * Used as the log tag when show() swallows an exception.
     */
    public static String TAG = ModalCampaignsDialog.class.getSimpleName();
    /**
     * Bundle keys under which newInstance stores the arguments that onCreate reads back.
     */
    private static final String CAMPAIGN_OBJECT = "CAMPAIGN_OBJECT";
    private static final String CAMPAIGN_TYPE = "CAMPAIGN_TYPE";

    /**
     * Not part of the arguments, so it is only present when the instance was built by newInstance.
     */
    private CampaignEventListener campaignEventListener;

    private ImageView backgroundImageView;
    private PlayerView backgroundVideoPlayerView;
    private LinearLayout campaignInfoLayout;
    private TextView titleTv;
    private TextView descriptionTv;
    private EbkButton ctaButton;
    private EbkButton knowMoreButton;

    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Position in milliseconds saved by releasePlayer and restored by initializePlayer through
     * seekTo, so the video resumes where it stopped.
     */
    private long playbackPosition = 0;

    /**
     * Both are filled in onCreate, before onCreateView calls setupUI, which depends on them.
     */
    private CampaignObject campaignObject;
    private CampaignMediaType campaignType;

    /**
     * The campaign and type are passed through fragment arguments, so a recreated modal shows them
     * again; the listener is set directly on the instance. The listener may be null, and every
     * click handler checks for that.
     */
    public static ModalCampaignsDialog newInstance(CampaignObject campaignObject, CampaignMediaType type, CampaignEventListener campaignEventListener) {
        ModalCampaignsDialog modalDialog = new ModalCampaignsDialog();
        modalDialog.campaignEventListener = campaignEventListener;
        Bundle arguments = new Bundle();
        arguments.putParcelable(CAMPAIGN_OBJECT, campaignObject);
        arguments.putSerializable(CAMPAIGN_TYPE, type);
        modalDialog.setArguments(arguments);
        return modalDialog;
    }

    /**
     * Builds a progressive (single-file) source that streams the URI over HTTP with a fixed user
     * agent.
     */
    private MediaSource buildMediaSource(Uri uri){
        DataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Handles two kinds of link. Anything Patterns.WEB_URL accepts opens in an external viewer.
     * Otherwise, a link containing "obledorApp" is treated as an in-app menu link. Anything else
     * is ignored.
     */
    private void goToUrl (String url) {
        if(Patterns.WEB_URL.matcher(url).matches()) {
            Uri uri = Uri.parse(url);
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
                uri = Uri.parse("http://" + url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(intent);
        } else if (url != null && url.contains("obledorApp")) {
            String[] urlStringPartsArray = url.split("AndroidMenuUrl");
            if(urlStringPartsArray.length > 1) {
                // Takes the text after "AndroidMenuUrl", cuts it at the first "&" and removes
                // every "=". For example, "obledorApp?AndroidMenuUrl=ABC&x=1" gives "ABC".
                String menuIdStr = urlStringPartsArray[1].split("&")[0].replace("=","");


                // Tags the page enum does not recognise stop here without touching the current
                // screen.
                if (ApplicationPageTag.isUnknown(menuIdStr)) {
                    return;
                }

                // The top activity decides the route: inside the main activity the page is opened
                // as a fragment and the modal stays open; on the login screen the page is stored
                // as the post-login target.
                if(MobileApplicationClass.getInstance().getTopActivity() instanceof NewBaseActivity) {
                    NewBaseActivity current = (NewBaseActivity) MobileApplicationClass.getInstance()
                            .getTopActivity();

                    ApplicationPageTag pageTag = ApplicationPageTag.fromString(menuIdStr);
                    if (ApplicationPageManager.existApplicationPage(pageTag)) {
                        current.goToFragment(pageTag);
                    }
                } else if(MobileApplicationClass.getInstance().getTopActivity() instanceof LoginActivity){
                    // The page is only applied if the manager knows it, and the login screen is
                    // then forced back to its LOGIN state and redrawn.
                    LoginActivity current = (LoginActivity) MobileApplicationClass.getInstance().getTopActivity();

                    ApplicationPageTag pageTag = ApplicationPageTag.fromString(menuIdStr);
                    if (ApplicationPageManager.existApplicationPage(pageTag)) {
                        current.setInternalLinkPage(pageTag);
                        current.setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                        current.updateUIByScreenType();
                    }
                    // Runs whether or not the page existed, so this branch always closes the
                    // modal.
                    dismiss();
                }

            }
        }
    }

    /**
     * Applied to the player view so that the video plays with the navigation bar hidden, and
     * sticky immersive mode lets it come back only briefly after a swipe.
     */
    private void hideSystemUi(){
        backgroundVideoPlayerView.setSystemUiVisibility( 0x00000001 |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * With no video URL no player is created, so simpleExoPlayer stays null and the image URL is
     * shown instead; onResume will then call this method again on each resume.
     */
    private void initializePlayer() {
        if(campaignObject.getVideoUrl() != null) {
            simpleExoPlayer = new SimpleExoPlayer.Builder(getActivity(),
                    new DefaultRenderersFactory(getActivity()))
                    .setTrackSelector(new DefaultTrackSelector(getActivity()))
                    .setLoadControl(new DefaultLoadControl())
                    .build();
            backgroundVideoPlayerView.setPlayer(simpleExoPlayer);
            simpleExoPlayer.setPlayWhenReady(true);
            // The seek happens before prepare, and prepare is called with resetPosition false, so
            // the saved position survives preparation.
            simpleExoPlayer.seekTo(playbackPosition);
            simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            MediaSource mediaSource = buildMediaSource(Uri.parse(campaignObject.getVideoUrl()));
            // Repeat mode ALL loops the clip until the player is released.
            simpleExoPlayer.prepare(mediaSource, false, false);
        } else {
            backgroundImageView.setVisibility(View.VISIBLE);
            backgroundVideoPlayerView.setVisibility(View.GONE);
            setBackgroundImage(campaignObject.getImageUrl());
        }
    }

    /**
     * Saves the position before release so that the next initializePlayer continues from it;
     * nulling the field lets onResume detect a missing player.
     */
    private void releasePlayer() {
        if (simpleExoPlayer != null) {
            playbackPosition = simpleExoPlayer.getCurrentPosition();
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
    }

    private void setBackgroundImage(String imageUrl) {
        EbkGlideData glideData = new EbkGlideData(imageUrl, backgroundImageView);
        EbkGlideHelper.loadImageFromUrl(glideData);
    }

    /**
     * Custom campaigns always show the info layout over a still image, and setupInfoLayoutContents
     * then hides its empty parts.
     */
    private void setupCustomCampaign() {
        backgroundImageView.setVisibility(View.VISIBLE);
        backgroundVideoPlayerView.setVisibility(View.GONE);
        campaignInfoLayout.setVisibility(View.VISIBLE);
        setBackgroundImage(campaignObject.getImageUrl());
        setupInfoLayoutContents();
    }

    /**
     * Image campaigns hide the info layout; the whole image becomes the click target only when a
     * know-more URL exists.
     */
    private void setupImageCampaign() {
        backgroundImageView.setVisibility(View.VISIBLE);
        backgroundVideoPlayerView.setVisibility(View.GONE);
        campaignInfoLayout.setVisibility(View.GONE);
        setBackgroundImage(campaignObject.getImageUrl());
        if(campaignObject.getKnowMoreUrl() != null) {
            backgroundImageView.setOnClickListener((view) -> {
                if(campaignEventListener != null) {
                    campaignEventListener.onBannerClick();
                }
                goToUrl(campaignObject.getKnowMoreUrl());
            });
        }
    }

    /**
     * Hides each part whose value is null and tracks whether anything remains. For example, with
     * only a title set, the description, CTA and know-more button are hidden and the layout is
     * made visible for the title.
     */
    private void setupInfoLayoutContents() {
        boolean layoutContainsComponents = false;
        if(campaignObject.getTitle() != null) {
            layoutContainsComponents = true;
            titleTv.setText(campaignObject.getTitle());
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if(campaignObject.getDescription() != null) {
            layoutContainsComponents = true;
            descriptionTv.setText(campaignObject.getDescription());
        } else {
            descriptionTv.setVisibility(View.GONE);
        }

        if(campaignObject.getCtaText() != null) {
            layoutContainsComponents = true;
            ctaButton.setText(campaignObject.getCtaText());
        } else {
            ctaButton.setVisibility(View.GONE);
        }

        // The CTA handler depends only on the action, so it is attached even when a null CTA text
        // has hidden the button.
        if(campaignObject.getCtaAction() != null) {
            ctaButton.setOnClickListener((view) -> {
                if(campaignEventListener != null) {
                    campaignEventListener.onCtaClick();
                }
                goToUrl(campaignObject.getCtaAction());
            });
        }

        if(campaignObject.getKnowMoreUrl() != null) {
            layoutContainsComponents = true;
            knowMoreButton.setOnClickListener((view) -> {
                if(campaignEventListener != null) {
                    campaignEventListener.onKnowMoreClick();
                }
                goToUrl(campaignObject.getKnowMoreUrl());
            });
        } else {
            knowMoreButton.setVisibility(View.GONE);
        }

        // This method only ever makes the layout visible; when nothing is present, it leaves the
        // visibility unchanged.
        if(layoutContainsComponents) {
            campaignInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Types other than the three listed configure no views, so the layout appears as inflated.
     */
    private void setupUI() {
        switch (campaignType) {
            case IMAGE:
                setupImageCampaign();
                break;
            case VIDEO:
                setupVideoCampaign();
                break;
            case CUSTOM_MEDIA:
                setupCustomCampaign();
                break;
            default:
                break;
        }
    }

    /**
     * Only sets up the view here; the player itself is created later by the lifecycle callbacks.
     */
    private void setupVideoCampaign() {
        backgroundImageView.setVisibility(View.GONE);
        backgroundVideoPlayerView.setVisibility(View.VISIBLE);
        backgroundVideoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setupInfoLayoutContents();
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        if(getDialog().getWindow() != null) {
            // Gives the dialog window a slide-up animation style once the window exists.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without newInstance's arguments.
        campaignObject = requireArguments().getParcelable(CAMPAIGN_OBJECT);
        campaignType = (CampaignMediaType) requireArguments().getSerializable(CAMPAIGN_TYPE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The anonymous Dialog subclass sees every touch on the modal before its views do.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                // Each finger-down restarts the session countdown (cancel then start), so time
                // spent on the modal counts as activity; without a timer the touch passes through
                // unchanged.
                if (ev.getAction() == MotionEvent.ACTION_DOWN && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        if(dialog.getWindow() != null) {
            // The title feature must be dropped before any content is set on the window.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requests the same no-title feature again while the views are created.
        if(getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.dialog_modal_campaigns, container, false);

        ImageView imageView = view.findViewById(R.id.modal_close_iv);
        backgroundImageView = view.findViewById(R.id.modal_background_iv);
        backgroundVideoPlayerView = view.findViewById(R.id.modal_background_video_view);

        campaignInfoLayout = view.findViewById(R.id.custom_info_layout);
        titleTv = view.findViewById(R.id.modal_title_tv);
        descriptionTv = view.findViewById(R.id.modal_description_tv);
        ctaButton = view.findViewById(R.id.modal_cta_button);
        knowMoreButton = view.findViewById(R.id.modal_know_more_button);

        // The close icon only dismisses the modal and does not notify the listener.
        imageView.setOnClickListener(v -> dismiss());
        setupUI();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower the player is released in onPause and rebuilt in onResume.
        if (Util.SDK_INT <= 23 && campaignType == CampaignMediaType.VIDEO) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(campaignType == CampaignMediaType.VIDEO) {
            hideSystemUi();
            // On newer APIs the player normally already exists from onStart, so it is only rebuilt
            // here when it is missing.
            if ((Util.SDK_INT <= 23 || simpleExoPlayer == null)) {
                initializePlayer();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // Makes the window fill the screen with a transparent background and no dimming, so
            // the campaign layout alone defines what the user sees.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.y = 1;
            window.setAttributes(windowParams);
        }
        // From API 24 the player lives between onStart and onStop, so video keeps playing while
        // the modal is visible but paused, for example in split screen.
        if (Util.SDK_INT > 23 && campaignType == CampaignMediaType.VIDEO) {
            hideSystemUi();
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of onStart: on API 24 and up, the player is released and its position saved
        // when the modal stops.
        if (Util.SDK_INT > 23 && campaignType == CampaignMediaType.VIDEO) {
            releasePlayer();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing, for example after the state was saved, is logged at verbose
        // level instead of propagating, and the modal is then simply not shown.
        try{
            super.show(manager, tag);
        }catch (Exception exception){
            LogUtils.v(TAG, exception.toString());
        }
    }
}

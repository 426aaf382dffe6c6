/*
 * Base for the classes that build a campaign's views for each media type. A subclass implements
 * createCampaignView and inflates its layout into the container with inflateLayout. It fills text
 * and buttons with helpers that hide a view whose text is empty, and wires clicks with
 * setOpenUrlClickListener. That listener first reports the click to campaignEventListener, then
 * either opens a web URL in an external activity or routes an in-app link to a page of the current
 * top activity. A subclass must set campaignEventListener before any click, since the click
 * handler calls it directly.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

import android.content.Context;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.objects.CampaignObject;
import ca.com.melvono.celero.pbc.login.LoginActivity;

import java.util.List;

public abstract class CampaignViewAdapter {

    /**
     * Selects which CampaignEventListener callback a click reports.
     */
    public enum ClickType {
        Banner,
        KnowMore,
        Cta
    }

    // Abstract method
    public abstract void createCampaignView(CampaignMediaType campaignMediaType, Fragment fragment, ViewGroup rootContainer, List<CampaignObject> campaignObjects, CampaignEventListener campaignEventListener);

    //Campaign click event listener
    protected CampaignEventListener campaignEventListener;

    /**
     * Clears the container first, so each call replaces any earlier campaign view instead of
     * stacking another one.
     */
    protected View inflateLayout(ViewGroup rootContainer, LayoutInflater layoutInflater, int resource) {
        rootContainer.removeAllViews();
        View view = layoutInflater.inflate(resource, rootContainer, false);
        rootContainer.addView(view);
        return view;
    }

    /**
     * An empty label hides the button entirely instead of showing a blank one.
     */
    protected void setButtonText(EbkButton button, String text) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * An empty URL leaves the view with no click listener, so it stays inert.
     * campaignEventListener is read when the click happens, not when the listener is set.
     */
    protected void setOpenUrlClickListener(Context context, View button, String url, ClickType clickType) {
        if (!TextUtils.isEmpty(url)) {
            button.setOnClickListener(v -> {
                switch (clickType) {
                    case Banner:
                        campaignEventListener.onBannerClick();
                        break;
                    case KnowMore:
                        campaignEventListener.onKnowMoreClick();
                        break;
                    case Cta:
                        campaignEventListener.onCtaClick();
                        break;
                }
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    Uri uri = Uri.parse(url);
                    Uri finalUri = url.startsWith("http://") || url.startsWith("https://") ? uri : Uri.parse("http://" + url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, finalUri));
                } else {
                    // An in-app link names its page after the AndroidMenuUrl marker: the text up
                    // to the next '&', with any '=' removed, becomes the menu id. For example,
                    // '...AndroidMenuUrl=Cards&x=1' yields 'Cards'.
                    if (url != null && url.contains("obledorApp")) {
                        String[] parts = url.split("AndroidMenuUrl");
                        if (parts.length > 1) {
                            String part2 = parts[1].split("&")[0];
                            String menuId = part2.replace("=", "");
                            // Unknown ids, pages the manager does not have, and top activities of
                            // any other type are all ignored without notice.
                            if (!ApplicationPageTag.isUnknown(menuId))
                                if (MobileApplicationClass.getInstance().getTopActivity() instanceof NewBaseActivity) {
                                    NewBaseActivity baseActivity = ((NewBaseActivity) MobileApplicationClass.getInstance().getTopActivity());
                                    ApplicationPageTag applicationPageTag = ApplicationPageTag.fromString(menuId);
                                    baseActivity.getApplicationPageManager();
                                    if (ApplicationPageManager.existApplicationPage(applicationPageTag)) {
                                        baseActivity.goToFragment(applicationPageTag);
                                    }
                                } else if (MobileApplicationClass.getInstance().getTopActivity() instanceof LoginActivity) {
                                    LoginActivity loginActivity = ((LoginActivity) MobileApplicationClass.getInstance().getTopActivity());
                                    ApplicationPageTag applicationPageTag = ApplicationPageTag.fromString(menuId);
                                    if (ApplicationPageManager.existApplicationPage(applicationPageTag)) {
                                        // On the login screen the target page is handed to the
                                        // activity, and the LOGIN screen type is shown instead of
                                        // navigating right away.
                                        loginActivity.setInternalLinkPage(applicationPageTag);
                                        loginActivity.setCurrentLoginScreenType(LoginActivity.LoginScreenType.LOGIN);
                                        loginActivity.updateUIByScreenType();
                                    }
                                }
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the same rule as setButtonText: empty text hides the view.
     */
    protected void setStringInView(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

}

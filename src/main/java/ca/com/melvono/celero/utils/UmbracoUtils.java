/*
 * Builds content request inputs and puts fetched content into views. Text is rendered as HTML,
 * with links made clickable when present. Images are loaded by URL with a placeholder drawable.
 * Content is looked up through the fragment's getContentWithID. The view-related methods catch any
 * exception and log it, leaving the view as it was.
 */
package ca.com.melvono.celero.utils;

import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;
import ca.com.melvono.celero.utils.glide.EbkGlideData;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.contents.ContentInput;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.ArrayList;

import textutils.StringUtils2;

public class UmbracoUtils {
    public static final String TAG = "UmbracoUtils";

    /**
     * Resolves both enums to their tag names and delegates to the string overload.
     */
    public static ContentInput createContentInput(int nodeID, UmbracoEnum UmbracoEnumId, UmbracoEnum property) {
        return createContentInput(nodeID, UmbracoEnumId.getTagName(), property.getTagName());
    }

    public static ContentInput createContentInput(int nodeID, String UmbracoEnumId, String property) {
        // The property string is passed in both the fifth and the seventh argument positions.
        return new ContentInput(nodeID, null, null, UmbracoEnumId, property, null, property);
    }

    public static ContentGroupInput createGroupContentInput(int nodeID, UmbracoEnum UmbracoEnumId) {
        return new ContentGroupInput(nodeID, null, null, UmbracoEnumId.getTagName(), null, null, null);
    }

    /**
     * The view is made visible only when the content has non-empty HTML; otherwise its visibility
     * is left untouched. The movement method is set to LinkMovementMethod only when the rendered
     * text has links, and to null otherwise.
     */
    public static void setUmbracoContentInView(NewBaseTransactionManagerFragment fragment, TextView textView, UmbracoEnum umbracoEnum) {
        try {
            ResponseContent.ResponseContentResult content = fragment.getContentWithID(umbracoEnum);
            if (null != content && !StringUtils2.isEmpty(content.getValueAsHtml())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(FormatterUtils.getHTMLText(content.getValueAsHtml()));
                textView.setMovementMethod(FormatterUtils.hasLinksInString(textView.getText()) ? LinkMovementMethod.getInstance() : null);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Replaces the two-character sequence backslash plus n, not a real newline, with the platform
     * line separator. For example, a\nb written literally becomes a, the separator, then b. Null
     * content throws.
     */
    public static String formatContentBreaklines(String content) {
        return content.replace("\\n", System.getProperty("line.separator"));
    }

    public static boolean isUmbracoContentAvailable(ResponseContentGroup contentGroup) {
        return (contentGroup != null && CollectionUtils.isNotEmpty(contentGroup.getResult().getContent()));
    }

    /**
     * Only the last element is checked, and it is cast to ObjectDetailValue, so any other type
     * there throws ClassCastException. The text comparison ignores case.
     */
    public static boolean hasUmbracoLastInDetails(ArrayList<Object> details, String text) {
        if (CollectionUtils.isEmpty(details)) {
            return false;
        } else {
            ObjectDetailValue validation = (ObjectDetailValue) details.get(details.size() - 1);
            return validation.getText().equalsIgnoreCase(text);
        }
    }

    /**
     * Returns an empty string when the content or its large image URL is missing. An exception,
     * such as a missing image object, is logged and also yields an empty string.
     */
    public static String getUmbracoImageContentURL(@NonNull NewBaseTransactionManagerFragment fragment, UmbracoEnum umbracoEnum) {
        String imageUrl = "";
        try {
            ResponseContent.ResponseContentResult result = fragment.getContentWithID(umbracoEnum);
            if (null != result && !StringUtils2.isEmpty(result.getContentImage().getUrl().getLarge())) {
                imageUrl = result.getContentImage().getUrl().getLarge();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return imageUrl;
    }

    /**
     * Synchronized on the class, so concurrent calls run one at a time. The same placeholder
     * drawable is passed for both drawable arguments.
     */
    public static synchronized void setImageFromUmbraco(ImageView m, String url) {
        try {
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(url, m, R.drawable.placeholder_account, R.drawable.placeholder_account));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

}

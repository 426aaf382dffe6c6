/*
 * Converts campaign content from the network layer into the CampaignObject values that the
 * campaign views display. Each media type has its own parse method. The image-based parsers all go
 * through parseItemToCampaignObject, which copies the phone image, title, description, CTA label
 * and the trimmed read-more and click URLs, plus the position and content keys. The video parser
 * builds its object directly from the first video entry. checkCampaignObject then tells whether a
 * parsed object has anything worth showing.
 */
package ca.com.melvono.celero.newbase.components.campaigns;

import android.text.TextUtils;

import ca.com.melvono.celero.newbase.objects.CampaignObject;

import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.campaigns.CampaignContent;
import com.obledor.android.core.model.output.campaigns.CampaignImageData;
import com.obledor.android.core.model.output.campaigns.CampaignVideoData;

import java.util.ArrayList;
import java.util.List;

public class CampaignUtils {

    /**
     * Returns true as soon as any one of the seven text fields is non-empty. A null object, or one
     * whose fields are all null or empty, has nothing to render.
     */
    public static boolean checkCampaignObject(CampaignObject campaignObject) {
        if (campaignObject == null) return false;
        if (!TextUtils.isEmpty(campaignObject.getCtaAction())) return true;
        if (!TextUtils.isEmpty(campaignObject.getCtaText())) return true;
        if (!TextUtils.isEmpty(campaignObject.getDescription())) return true;
        if (!TextUtils.isEmpty(campaignObject.getImageUrl())) return true;
        if (!TextUtils.isEmpty(campaignObject.getKnowMoreUrl())) return true;
        if (!TextUtils.isEmpty(campaignObject.getTitle())) return true;
        if (!TextUtils.isEmpty(campaignObject.getVideoUrl())) return true;
        return false;
    }

    /**
     * Strips surrounding whitespace from a URL and passes null through unchanged.
     */
    private static String getTrimmedUrl(String url) {
        return url != null ? url.trim() : null;
    }

    /**
     * Turns every image entry of one content block into its own object and skips entries that
     * yield null. The result can be empty but is never null, and all objects share the block's
     * position and content keys.
     */
    public static List<CampaignObject> parseCarouselCampaign(CampaignContent campaignContent) {
        List<CampaignObject> campaignObjectList = new ArrayList<>();
        for (CampaignImageData item : campaignContent.getImageDataList()) {
            CampaignObject campaignObject = parseItemToCampaignObject(
                    item, campaignContent.getPositionKey(), campaignContent.getContentKey());
            if (campaignObject != null) {
                campaignObjectList.add(campaignObject);
            }
        }
        return campaignObjectList;
    }

    public static CampaignObject parseCustomCampaign(CampaignContent campaignContent) {
        // The custom, image and text parsers each use only the first image entry; an empty list
        // makes get(0) throw.
        CampaignImageData item = campaignContent.getImageDataList().get(0);
        return parseItemToCampaignObject(
                item, campaignContent.getPositionKey(), campaignContent.getContentKey());
    }

    public static List<CampaignObject> parseForYouCampaign(List<CampaignContent> campaignContentList) {
        // Only the first content block in the list is used; any further blocks are ignored.
        CampaignContent campaignContent = campaignContentList.get(0);
        return parseCarouselCampaign(campaignContent);
    }

    /**
     * Plain content results carry no position key, so each object is tagged with the FOR_YOU
     * position (40) and a null content key.
     */
    public static List<CampaignObject> parseForYouCampaignWithContent(List<ResponseContent.ResponseContentResult> responseContentResults) {
        List<CampaignObject> campaignObjectList = new ArrayList<>();
        for (ResponseContent.ResponseContentResult item : responseContentResults) {

            // Repackages the portrait, large and landscape URLs, description, title and link of
            // each result as image data, with null in the remaining slots.
            CampaignObject campaignObject = parseItemToCampaignObject(
                    new CampaignImageData(
                            item.getContentImage().getUrl().getPortrait(),
                            item.getContentImage().getUrl().getLarge(),
                            item.getContentImage().getUrl().getLandscape(),
                            item.getDescription(),
                            null,
                            item.getTitle(),
                            item.getLink(),
                            null),
                    CampaignPosition.FOR_YOU.getPosition(),
                    null);
            if (campaignObject != null) {
                campaignObjectList.add(campaignObject);
            }
        }
        return campaignObjectList;
    }

    public static CampaignObject parseImageCampaign(CampaignContent campaignContent) {
        CampaignImageData item = campaignContent.getImageDataList().get(0);
        return parseItemToCampaignObject(
                item, campaignContent.getPositionKey(), campaignContent.getContentKey());
    }

    /**
     * Returns null for a null entry, which callers either skip or pass on. The video slot stays
     * null because image entries carry no video.
     */
    private static CampaignObject parseItemToCampaignObject(CampaignImageData item, Integer positionKey, Integer contentKey) {
        CampaignObject campaignObject = null;
        if (item != null) {
            campaignObject = new CampaignObject(
                    item.getImagePhone(),
                    item.getTitle(),
                    item.getContentDescription(),
                    getTrimmedUrl(item.getClickToReadMore()),
                    item.getCtaLabel(),
                    getTrimmedUrl(item.getClickUrl()),
                    null,
                    positionKey,
                    contentKey);
        }
        return campaignObject;
    }

    public static CampaignObject parseTextCampaign(CampaignContent campaignContent) {
        CampaignImageData item = campaignContent.getImageDataList().get(0);
        return parseItemToCampaignObject(
                item, campaignContent.getPositionKey(), campaignContent.getContentKey());
    }

    /**
     * Uses only the first video entry and leaves the image slot null. Returns null when the video
     * list is null or empty.
     */
    public static CampaignObject parseVideoCampaign(CampaignContent campaignContent) {
        if (campaignContent.getVideoDataList() != null && !campaignContent.getVideoDataList().isEmpty()) {
            CampaignVideoData videoData = campaignContent.getVideoDataList().get(0);
            return new CampaignObject(
                    null,
                    videoData.getTitle(),
                    videoData.getContentDescription(),
                    getTrimmedUrl(videoData.getClickToReadMore()),
                    videoData.getCtaLabel(),
                    getTrimmedUrl(videoData.getClickUrl()),
                    getTrimmedUrl(videoData.getVideoURL()),
                    campaignContent.getPositionKey(),
                    campaignContent.getContentKey());
        } else {
            return null;
        }
    }

}

/*
 * Carries one campaign's display data, seven text fields such as image, video and link addresses
 * and call-to-action text plus two integer keys, and lets it be passed between Android components
 * as a Parcelable. writeToParcel flattens the fields and the Parcel constructor, reached through
 * CREATOR, rebuilds them in the same order. Getters and setters expose every field without any
 * checks, so any field may be null.
 */
package ca.com.melvono.celero.newbase.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class CampaignObject implements Parcelable {
    /**
     * All seven strings go through writeString and readString, which carry null, so a missing
     * value stays null after a round trip.
     */
    private String imageUrl, title, description, knowMoreUrl, ctaText, ctaAction, videoUrl;
    /**
     * Boxed Integer rather than int, so an absent key is held as null instead of zero.
     */
    private Integer positionKey, contentKey;

    /**
     * Takes every field at once, in the same order the fields are parcelled; no argument is
     * checked, so nulls are stored as given.
     */
    public CampaignObject(String imageUrl, String title, String description, String knowMoreUrl, String ctaText, String ctaAction, String videoUrl, Integer positionKey, Integer contentKey) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.knowMoreUrl = knowMoreUrl;
        this.ctaText = ctaText;
        this.ctaAction = ctaAction;
        this.videoUrl = videoUrl;
        this.positionKey = positionKey;
        this.contentKey = contentKey;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: seven strings, then two
     * Integer values. Changing the order on only one side shifts every value that follows.
     */
    protected CampaignObject(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
        description = in.readString();
        knowMoreUrl = in.readString();
        ctaText = in.readString();
        ctaAction = in.readString();
        videoUrl = in.readString();
        // The two keys are stored as nullable values, so a null key comes back as null.
        positionKey = (Integer) in.readValue(Integer.class.getClassLoader());
        contentKey = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android reads this static field to rebuild instances when unparcelling; newArray supplies
     * correctly typed arrays for parcelled arrays and lists.
     */
    public static final Creator<CampaignObject> CREATOR = new Creator<CampaignObject>() {
        @Override
        public CampaignObject createFromParcel(Parcel in) {
            return new CampaignObject(in);
        }

        @Override
        public CampaignObject[] newArray(int size) {
            return new CampaignObject[size];
        }
    };

    public Integer getContentKey() {
        return contentKey;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKnowMoreUrl() {
        return knowMoreUrl;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setContentKey(Integer contentKey) {
        this.contentKey = contentKey;
    }

    public void setCtaAction(String ctaAction) {
        this.ctaAction = ctaAction;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKnowMoreUrl(String knowMoreUrl) {
        this.knowMoreUrl = knowMoreUrl;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored, so the output is the same whether or not the object is
        // being written as a return value.
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(knowMoreUrl);
        dest.writeString(ctaText);
        dest.writeString(ctaAction);
        dest.writeString(videoUrl);
        // Both keys are written as nullable values, so they may be null when parcelled.
        dest.writeValue(positionKey);
        dest.writeValue(contentKey);
    }
}

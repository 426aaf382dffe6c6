// Stand-in for the Ralderel SDK's bridge configuration (vendor code, not served by any registry).
package bridgemodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Optional;

import model.Anchor;
import telemetry.ArgbColor;

/**
 * The configuration exchanged with the SDK page: the device offers one through the Builder
 * (getConfiguration), the page answers with its own (initialize), read back through parse.
 */
public class Configuration {

    public final Dimensions layout;
    @Nullable public final String userId;
    @Nullable public final String displayName;
    public final Optional<Integer> backgroundColor;
    public final Optional<Integer> accentColor;
    public final boolean fileDownloadAllowed;
    public final Dimensions size;
    public final Scale scale;
    public final double maxFps;
    public final boolean tilingEnabled;
    public final int tileSize;
    public final Anchor offsetX;
    public final Anchor offsetY;
    public final Anchor levelAnchor;
    public final Anchor offsetAnchor;

    private Configuration(Builder builder) {
        this.layout = builder.layout;
        this.userId = builder.userId;
        this.displayName = builder.displayName;
        this.backgroundColor = toColor(builder.backgroundColor);
        this.accentColor = toColor(builder.accentColor);
        this.fileDownloadAllowed = builder.fileDownloadAllowed;
        this.size = builder.size;
        this.scale = builder.scale;
        this.maxFps = builder.maxFps;
        this.tilingEnabled = builder.tilingEnabled;
        this.tileSize = builder.tileSize;
        this.offsetX = builder.offsetX;
        this.offsetY = builder.offsetY;
        this.levelAnchor = builder.levelAnchor;
        this.offsetAnchor = builder.offsetAnchor;
    }

    private static Optional<Integer> toColor(@Nullable ArgbColor color) {
        return color != null && color.isValid() ? Optional.of(color.toColorInt()) : Optional.empty();
    }

    /**
     * Reads a configuration; absent entries are left unset.
     *
     * @throws JSONException when the text is not a JSON object
     */
    public static Configuration parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Builder builder = new Builder()
                .layout(Dimensions.fromJson(object.optJSONObject("layout")))
                .storedId(object.isNull("userId") ? null : object.optString("userId", null))
                .storedName(object.isNull("displayName") ? null : object.optString("displayName", null))
                .setFileDownloadAllowed(object.optBoolean("fileDownloadAllowed", false))
                .setSize(Dimensions.fromJson(object.optJSONObject("size")))
                .setScale(Scale.fromJson(object.optJSONObject("scale")))
                .setMaxFps(object.optDouble("maxFps", 0))
                .setTilingEnabled(object.optBoolean("tilingEnabled", false))
                .setTileSize(object.optInt("tileSize", 0))
                .setOffsetX(Anchor.fromJson(object, "offsetX"))
                .setOffsetY(Anchor.fromJson(object, "offsetY"))
                .setLevelAnchor(Anchor.fromJson(object, "levelAnchor"))
                .setOffsetAnchor(Anchor.fromJson(object, "offsetAnchor"));
        JSONObject background = object.optJSONObject("backgroundColor");
        if (background != null) {
            builder.backgroundColor(ArgbColor.fromJson(background));
        }
        JSONObject accent = object.optJSONObject("accentColor");
        if (accent != null) {
            builder.accentColor(ArgbColor.fromJson(accent));
        }
        return builder.build();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("layout", layout.toJson());
            json.put("userId", userId);
            json.put("displayName", displayName);
            if (backgroundColor.isPresent()) {
                json.put("backgroundColor", ArgbColor.fromColorInt(backgroundColor.get()).toJson());
            }
            if (accentColor.isPresent()) {
                json.put("accentColor", ArgbColor.fromColorInt(accentColor.get()).toJson());
            }
            json.put("fileDownloadAllowed", fileDownloadAllowed);
            json.put("size", size.toJson());
            json.put("scale", scale.toJson());
            json.put("maxFps", maxFps);
            json.put("tilingEnabled", tilingEnabled);
            json.put("tileSize", tileSize);
            offsetX.putInto(json, "offsetX");
            offsetY.putInto(json, "offsetY");
            levelAnchor.putInto(json, "levelAnchor");
            offsetAnchor.putInto(json, "offsetAnchor");
        } catch (JSONException e) {
            throw new IllegalArgumentException("No valid configuration!", e);
        }
        return json;
    }

    /**
     * A width and height in pixels; 0 by 0 means unset.
     */
    public static class Dimensions {

        public final int width;
        public final int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }

        static Dimensions fromJson(@Nullable JSONObject json) {
            return json == null ? new Dimensions(0, 0) : new Dimensions(json.optInt("width", 0), json.optInt("height", 0));
        }

        public boolean isSet() {
            return width > 0 && height > 0;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("width", width);
                json.put("height", height);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return json;
        }

        public String toJsonString() {
            return toJson().toString();
        }
    }

    /**
     * The low and high resolution capture scales; unset while not above 0.
     */
    public static class Scale {

        public final float low;
        public final float high;

        public Scale(float low, float high) {
            this.low = low;
            this.high = high;
        }

        static Scale fromJson(@Nullable JSONObject json) {
            return json == null ? new Scale(0, 0) : new Scale((float) json.optDouble("low", 0), (float) json.optDouble("high", 0));
        }

        public boolean isSet() {
            return low > 0 && high > 0;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("low", (double) low);
                json.put("high", (double) high);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return json;
        }
    }

    public static final class Builder {

        private Dimensions layout = new Dimensions(0, 0);
        private String userId;
        private String displayName;
        private ArgbColor backgroundColor;
        private ArgbColor accentColor;
        private boolean fileDownloadAllowed;
        private Dimensions size = new Dimensions(0, 0);
        private Scale scale = new Scale(0, 0);
        private double maxFps;
        private boolean tilingEnabled;
        private int tileSize;
        private Anchor offsetX = Anchor.UNSET;
        private Anchor offsetY = Anchor.UNSET;
        private Anchor levelAnchor = Anchor.UNSET;
        private Anchor offsetAnchor = Anchor.UNSET;

        public Builder layout(@NonNull Dimensions layout) {
            this.layout = layout;
            return this;
        }

        public Builder storedId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        public Builder storedName(@Nullable String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder backgroundColor(@Nullable ArgbColor color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder accentColor(@Nullable ArgbColor color) {
            this.accentColor = color;
            return this;
        }

        public Builder setFileDownloadAllowed(boolean allowed) {
            this.fileDownloadAllowed = allowed;
            return this;
        }

        public Builder setSize(@NonNull Dimensions size) {
            this.size = size;
            return this;
        }

        public Builder setScale(@NonNull Scale scale) {
            this.scale = scale;
            return this;
        }

        public Builder setMaxFps(double maxFps) {
            this.maxFps = maxFps;
            return this;
        }

        public Builder setTilingEnabled(boolean tilingEnabled) {
            this.tilingEnabled = tilingEnabled;
            return this;
        }

        public Builder setTileSize(int tileSize) {
            this.tileSize = tileSize;
            return this;
        }

        public Builder setOffsetX(@NonNull Anchor offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(@NonNull Anchor offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLevelAnchor(@NonNull Anchor anchor) {
            this.levelAnchor = anchor;
            return this;
        }

        public Builder setOffsetAnchor(@NonNull Anchor anchor) {
            this.offsetAnchor = anchor;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}

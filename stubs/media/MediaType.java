// Stands in for Spring for Android's org.springframework.http.MediaType (relocated as media.MediaType).
package media;

import java.nio.charset.Charset;

public class MediaType {

    private final String type;
    private final String subtype;
    private final Charset charset;

    public MediaType(String type, String subtype, Charset charset) {
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public Charset getCharSet() {
        return charset;
    }

    @Override
    public String toString() {
        return type + "/" + subtype + (charset != null ? ";charset=" + charset.name() : "");
    }
}

// Stands in for Spring for Android's org.springframework.http.converter.AbstractHttpMessageConverter
// (relocated as httpconverter.AbstractHttpConverter): holds the media types a converter supports.
package httpconverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import media.MediaType;

public abstract class AbstractHttpConverter<T> {

    private final List<MediaType> supportedMediaTypes;

    protected AbstractHttpConverter(MediaType... supportedMediaTypes) {
        this.supportedMediaTypes = Collections.unmodifiableList(Arrays.asList(supportedMediaTypes));
    }

    public List<MediaType> getSupportedMediaTypes() {
        return supportedMediaTypes;
    }
}

// Stands in for Spring for Android's org.springframework.http.converter.AbstractHttpMessageConverter
// (relocated as httpconverter.AbstractHttpConverter): holds the media types a converter supports. The real
// class is served (spring-android-rest-template, in the build), but its supports, readInternal and
// writeInternal are abstract, and the converters that extend this one do not implement them.
package httpconverter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.http.MediaType;

public abstract class AbstractHttpConverter<T> {

    private final List<MediaType> supportedMediaTypes;

    protected AbstractHttpConverter(MediaType... supportedMediaTypes) {
        this.supportedMediaTypes = Collections.unmodifiableList(Arrays.asList(supportedMediaTypes));
    }

    public List<MediaType> getSupportedMediaTypes() {
        return supportedMediaTypes;
    }
}

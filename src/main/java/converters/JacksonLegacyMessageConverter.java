package converters;

import java.nio.charset.Charset;

import org.codehaus.jackson.map.ObjectMapper;

import org.springframework.http.MediaType;
import httpconverter.AbstractHttpConverter;

/**
 * JSON message converter backed by Jackson 1's {@link ObjectMapper}.
 */
public class JacksonLegacyMessageConverter extends AbstractHttpConverter<Object> {

	public final static Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Uses the Jackson 1 (org.codehaus) mapper, not the Jackson 2 one; each instance owns its own.
	 */
	private ObjectMapper objectMapper = new org.codehaus.jackson.map.ObjectMapper();

	private boolean prettyPrint = false;

	/**
	 * Construct a new {@code JacksonLegacyMessageConverter} for
	 * {@code application/json} in UTF-8.
	 */
	public JacksonLegacyMessageConverter() {
		// Supports only application/json with the UTF-8 charset.
		super(new MediaType("application", "json", UTF8));
	}

}

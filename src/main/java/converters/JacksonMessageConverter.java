package converters;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.http.MediaType;
import httpconverter.AbstractHttpConverter;

import java.nio.charset.Charset;

/**
 * JSON message converter backed by Jackson 2's {@link ObjectMapper}.
 */
public class JacksonMessageConverter extends AbstractHttpConverter<Object> {

	public final static Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Each converter instance owns its own mapper.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	private boolean prettyPrint = false;

	/**
	 * Construct a new {@code JacksonMessageConverter} for
	 * {@code application/json} in UTF-8.
	 */
	public JacksonMessageConverter() {
		// Supports only application/json with the UTF-8 charset.
		super(new MediaType("application", "json", UTF8));
	}

}

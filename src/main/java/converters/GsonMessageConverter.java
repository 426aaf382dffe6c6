package converters;

import com.google.gson.Gson;
import org.springframework.util.Assert;
import org.springframework.http.MediaType;
import httpconverter.AbstractHttpConverter;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class GsonMessageConverter extends AbstractHttpConverter<Object> {

	public final static Charset UTF8 = Charset.forName("UTF-8");

	private Gson gson;

	private Type type = null;

	private boolean prettyPrint = false;

	public GsonMessageConverter() {
		this(new Gson());
	}

	public GsonMessageConverter(Gson gson) {
		// Declares application/json with UTF-8 as the supported media type.
		super(new MediaType("application", "json", UTF8));
		setGson(gson);
	}

	/**
	 * Sets the serializer used by this converter. The no-argument
	 * constructor passes a default <code>new Gson()</code>.
	 * 
	 * @param gson the serializer, must not be null
	 */
	public void setGson(Gson gson) {
		// Null is rejected here, so the serializer field is never null after construction.
		Assert.notNull(gson, "'gson' must not be null");
		this.gson = gson;
	}
}

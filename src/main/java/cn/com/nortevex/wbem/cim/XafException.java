/*
 * Base for unchecked exceptions that carry a numeric error code and message parameters, which
 * subclasses turn into a ResponseError for a given locale and message source.
 */
package cn.com.nortevex.wbem.cim;

import java.util.Locale;

import org.springframework.context.MessageSource;

public abstract class XafException extends RuntimeException {
	public final static int START_ERROR_CODE = 8001;
	public final static int END_ERROR_CODE = 8999;
	Integer code;
	Object[] params;

	public XafException(Integer code, Object[] params) {
		// A code outside 8001 to 8999 fails at construction, and a null code throws
		// NullPointerException when unboxed.
		if (code < START_ERROR_CODE || code > END_ERROR_CODE) {
			throw new IllegalArgumentException("code should be in [8001, 8999]");
		}
		this.code = code;
		this.params = params;
	}

	public abstract ResponseError handleXafException(Locale locale, MessageSource message);
}

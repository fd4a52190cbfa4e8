/*
 * An unchecked parse error that holds a numeric code and a free-text description. getMessage
 * builds its text from three parts: the code's symbol in ERROR_SYMBOLS, the code itself and the
 * description.
 */
package cn.com.nortevex.wbem.mof.annotation;

import java.text.MessageFormat;

/**
 * MOF解析异常
 *
 */
public class MOFParseException extends RuntimeException {

    public static final int MOF_ERR_INVALID_ELEMENT = 1;
    /**
     * This array is indexed by error code, so a code must be 0 or 1 for getMessage to find its
     * symbol.
     */
    public static final String[] ERROR_SYMBOLS = new String[] {
        "MOF_ERR_UNKNOWN",
        "MOF_ERR_INVALID_ELEMENT"
    };

    // the error code for the exception.
    private int errorCode;
    private String description = "";

    /**
     * Creates a new instance of MOFParseException with an error code and description.
     */
    public MOFParseException(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    public MOFParseException(int errorCode, Exception cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public MOFParseException(int errorCode) {
        this(errorCode, "");
    }

    @Override
    public String getMessage() {
        // For example, code 1 with the description IPv4 gives MOF_ERR_INVALID_ELEMENT:1,IPv4.
        return MessageFormat.format("{0}:{1},{2}", ERROR_SYMBOLS[errorCode], errorCode, description);
    }
}

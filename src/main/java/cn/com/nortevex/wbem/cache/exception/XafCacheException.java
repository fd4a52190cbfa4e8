/*
 * Unchecked exception for cache failures, so CacheWrapper callers need not declare it; it can wrap
 * an underlying cause.
 */
package cn.com.nortevex.wbem.cache.exception;

public class XafCacheException extends RuntimeException {

    public XafCacheException(String message) {
        super(message);
    }

    /**
     * Constructor for XafCacheException.
     *
     * @param message
     * @param cause
     */
    public XafCacheException(String message, Throwable cause) {
        super(message, cause);
    }

}

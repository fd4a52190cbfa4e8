package cn.com.nortevex.wbem.cim;

/**
 * The error an XafException is answered with.
 */
public class ResponseError {
}

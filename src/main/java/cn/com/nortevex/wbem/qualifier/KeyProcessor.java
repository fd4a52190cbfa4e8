/*
 * Key qualifiers get exactly the Required check, with null or empty string failing.
 */
package cn.com.nortevex.wbem.qualifier;

public class KeyProcessor extends RequiredProcessor {

}

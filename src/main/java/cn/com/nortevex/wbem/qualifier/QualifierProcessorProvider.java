/*
 * Maps a qualifier name to the processor that handles it.
 */
package cn.com.nortevex.wbem.qualifier;

public interface QualifierProcessorProvider {
    CIMQualifierProcessor get(String qualifierName);
}

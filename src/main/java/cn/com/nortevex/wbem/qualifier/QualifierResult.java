/*
 * Read-only view of the errors collected during one validation.
 */
package cn.com.nortevex.wbem.qualifier;

import java.util.Collection;

public interface QualifierResult {

    String getErrorMessage();

    boolean hasError();

    Collection<QualifierError> getErrors();

}

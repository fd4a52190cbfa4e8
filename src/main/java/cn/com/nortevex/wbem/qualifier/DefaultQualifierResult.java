/*
 * Collects qualifier failures reported through Description and exposes them as a QualifierResult;
 * the shown interceptors create one per validation run and pass it to the processors as their
 * error sink.
 */
package cn.com.nortevex.wbem.qualifier;

import cn.com.nortevex.wbem.cim.CIMObjectPath;

import java.util.Collection;
import java.util.LinkedList;

public class DefaultQualifierResult implements QualifierResult, Description {

    /**
     * Keeps insertion order, so messages appear in the order processors reported them.
     */
    Collection<QualifierError> errors = new LinkedList<>();

    @Override
    public void append(CIMObjectPath instance, String property, Object value, String qualifier, String message) {
        errors.add(new QualifierError(instance, property, value, qualifier, message));
    }

    @Override
    public String getErrorMessage() {
        // Each error becomes one newline-terminated line; no errors give an empty string.
        StringBuilder errorMessage = new StringBuilder();
        for (QualifierError error : errors) {
            errorMessage.append("Qualifier error.").append(" CIMQualifier[").append(error.getQualifier()).append("]:").append(error.getMessage())
                    .append(". Current Value:").append(error.getValue())
                    .append(". Occurs in CIMInstance[").append(error.getInstance()).append("] Property[").append(error.getProperty())
                    .append("]\n");
        }
        return errorMessage.toString();
    }

    @Override
    public boolean hasError() {
        return errors.size() > 0;
    }

    @Override
    public Collection<QualifierError> getErrors() {
        // Returns the live collection, not a copy.
        return errors;
    }

    @Override
    public String toString() {
        return getErrorMessage();
    }
}

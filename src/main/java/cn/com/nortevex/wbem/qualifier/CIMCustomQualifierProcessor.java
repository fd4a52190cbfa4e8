/*
 * Qualifier processor that also receives the Spring application context through init before use.
 */
package cn.com.nortevex.wbem.qualifier;

import org.springframework.context.ApplicationContext;

public interface CIMCustomQualifierProcessor extends CIMQualifierProcessor {

    void init(ApplicationContext context);
}

/*
 * Declares one lookup that takes an object path and property names and returns a collection of
 * samples.
 */
package cn.com.nortevex.wbem.view;

import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;

import java.util.Collection;

public interface MetricsSampleProvider {

	Collection<CIMSample> findLastBy(CIMObjectPath objectPath, Collection<String> propertyNames);

}

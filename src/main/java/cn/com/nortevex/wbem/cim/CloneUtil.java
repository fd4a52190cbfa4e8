/*
 * Copies a qualifier list into new CIMQualifier objects with the same names and order; each clone
 * shares the original's CIMValue object rather than a copy of it.
 */
package cn.com.nortevex.wbem.cim;

import java.util.ArrayList;
import java.util.List;

class CloneUtil {

	static List<CIMQualifier> cloneQualifiers(List<CIMQualifier> qualifiers) {
		List<CIMQualifier> clones = new ArrayList<CIMQualifier>();
		for (CIMQualifier q : qualifiers) {
			CIMQualifier clone = new CIMQualifier(q.getName());
			clone.setValue(q.getValue());
			clones.add(clone);
		}
		return clones;
	}
}

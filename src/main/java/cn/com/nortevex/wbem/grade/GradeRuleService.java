/*
 * Contract for saving, updating, deleting and reprioritising OM grade rules held as CIM instances,
 * and for finding one by key or by type, domain and IP range.
 */
package cn.com.nortevex.wbem.grade;

import cn.com.nortevex.wbem.cim.CIMInstance;

public interface GradeRuleService {
    CIMInstance[] getAllOmGradeRule();
    void saveOmGradeRule(CIMInstance gradeRuleInstance);
    void updateOmGradeRule(CIMInstance gradeRuleInstance);
    void deleteOmGradeRule(String []keyRules);
    void updateRulePriority(CIMInstance[] gradeRuleInstances);
    CIMInstance getOmGradeRule(final String motype, final String domain, final String ipRange);
    CIMInstance getOmGradeRule(final String keyRule);
}

/*
 * Declares rule set operations: create one from a CIMInstance and get its path, delete or recover
 * one by path, and report progress as a string.
 */
package cn.com.nortevex.wbem.om;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;

public interface OmRuleSetService {

    CIMObjectPath createOmRuleSet(CIMInstance ruleSet);

    void deleteOmRuleSet(CIMObjectPath moPath);

    /**
     * 恢复om、重置权限  reset点击
     *
     * @param moPath
     * @return
     */
    boolean recoverOmRuleSet(CIMObjectPath moPath);


    /**
     * 查询引擎VM当前负载（线程数量）
     *
     * @return
     */
    String progress();
}

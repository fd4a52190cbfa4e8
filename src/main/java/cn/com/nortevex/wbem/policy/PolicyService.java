package cn.com.nortevex.wbem.policy;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Package operations act on every policy under one type or package-name key, not on single
 * policies.
 */
public interface PolicyService {

    /**
     * 加载某个分类下的所有Package规则
     *
     * @param type
     */
    void loadPackage(String type, boolean isFirst);

    /**
     * Takes the same type key as loadPackage.
     */
    void unloadPackage(String type);

    /**
     * 启动对应type的所有策略
     *
     * @param packageName
     */
    void start(String packageName);

    /**
     * 停止对应type的所有策略
     *
     * @param packageName
     */
    void stop(String packageName);

    /**
     * 备份
     *
     * @param type
     */
    void backup(String type);

    /**
     * 删除备份的规则和策略数据
     *
     * @param type
     */
    void deleteBackup(String type);

    /**
     * 还原备份
     *
     * @param type
     */
    void recover(String type);

    /**
     * Returns an ordered List, while getPolicyList returns a Collection with no order promised.
     */
    List<CIMInstance> getPolicyRules(String type);

    /**
     * 查询规则触发的情况
     *
     * @param type
     * @return
     */
    List<CIMInstance> queryPolicyResult(String type);


    /**
     * 根据TargetType获取规则列表
     *
     * @param targetType
     * @return
     */
    Collection<CIMInstance> getPolicyList(String targetType, String policyType);

    /**
     * 根据KEY 查询对应的规则
     *
     * @param key
     * @return
     */
    CIMInstance findPolicyByKey(String key);

    /**
     * 重新加载某个策略，去掉内存中的就的规则，再重新加载新的规则
     *
     * @param packageName
     */
    void reloadPackage(String packageName);

    /**
     * 同步RuleFlowGroup
     *
     * @param packageName
     */

    void reset(String packageName);


    /**
     * 查询策略执行记录
     *
     * @param omRuleKey
     * @param offset
     * @param limit
     * @return
     */
    Collection<CIMInstance> getPolicyExecutionList(String omRuleKey, int offset, int limit);




    /**
     * 查询分页的策略执行记录数
     *
     * @param omRuleKey
     * @return
     */
    Integer queryPagePolicyExecutionCount(String omRuleKey);


    /**
     * 根据策略获取执行记录
     *
     * @param omRuleKey
     * @return
     */
    List<PolicyExecutionData> queryPolicyExecutionInWeek(String omRuleKey,String moPath);

    /**
     * Each popup entry maps strings to strings, so values arrive already as text.
     */
    List<Map<String, String>> queryPolicyExecutionPopUp(String omRuleKey);

    /**
     * 新增策略执行（自动触发的执行）
     *
     * @param policyExecution
     * @return
     */
    CIMObjectPath createPolicyExecution(CIMInstance policyExecution);

    /**
     * 新增策略规则
     *
     * @param policyRules
     * @param omRuleKey
     */
    void createPolicyRule(CIMInstance[] policyRules, String omRuleKey);


    /**
     * 更新策略执行器
     *
     * @param policyRuleName
     * @param policyRule
     */
    void updatePolicyRule(String policyRuleName, CIMInstance policyRule);

    /**
     * 根据策略执行器id删除策略执行器
     *
     * @param policyRuleName
     */
    void deletePolicyRule(String policyRuleName);

    /**
     * 根据策略key 删除改策略下的所有策略执行器以及策略执行器参数
     *
     * @param policyName
     */
    void deletePolicyRulesByOmRule(String policyName);

    /**
     * 创建应用
     *
     * @param toString
     * @param newApp
     */
    void createApp(String toString, CIMInstance newApp);

    /**
     * 更新应用
     *
     * @param toString
     * @param app
     */
    void updateApp(String toString, CIMInstance app);

    /**
     * 删除应用
     *
     * @param toString
     */
    void deleteApp(String toString);

    CIMInstance getApp(String strkey);

    /**
     * Filters by both appType and omRuleKey. The deprecated findApps takes omRuleKey alone.
     */
    Collection<CIMInstance> getApps(String appType, String omRuleKey);

    /**
     * <p>
     * 获取应用下发任务规则涉及应用列表
     * </p>
     *
     * @param omRuleKey
     * @return
     */
    @Deprecated
    Collection<CIMInstance> findApps(String omRuleKey);

    CIMInstance getPolicyRule(String policyRuleKey);

    CIMInstance getPolicyExecution(String policyExecutionKey);

    /**
     * Parameters line up with PolicyEvent's policyKey, moType, moPath, policyRuleKey and args
     * fields. The String result is the only feedback returned.
     */
    String testEvent(String policyKey, String moType, int type, String moPath, String policyRuleKey, String args);


    /**
     * Narrower form of testEvent, with no type, rule key or args.
     */
    String testOmEvent(String policyKey, String moType, String moPath);

    /**
     * 暂停 om 投票
     *
     * @param seconds 按小时暂停时间
     */
    public void pauseMo(int seconds, String type, String status);


    /**
     * 根据规则key和moPath查找执行记录
     *
     * @param omRuleKey
     * @param moPath
     * @return
     */
    CIMInstance getPolicyExecutionByPolicyKeyAndMoPath(String omRuleKey, String moPath);

    /**
     * 批量插入数据
     * @param sqls
     */
    void batchInsert(String[] sqls);

    /**
     * The count comes back wrapped in a CIMInstance rather than as a number, so callers must read
     * it out of the instance.
     */
    CIMInstance getCountByOmRuleKey(String omRuleKey);

    Collection<CIMInstance> getPolicyExecutionByOmRuleKey(String omRuleKey, int locale);
}

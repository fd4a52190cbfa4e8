/*
 * A mutable event payload that extends Event with the keys of a rule, a policy and a policy rule,
 * plus the target object's type and path, a status code, a rule time and an argument string. Every
 * field is a String except status. Unset strings read as null. The key, moType, moPath and args
 * fields carry the same names as parameters of PolicyService.testEvent.
 */
package cn.com.nortevex.wbem.policy;

import cn.com.nortevex.wbem.mqconsumer.api.Event;

public class PolicyEvent extends Event {
    private String omRuleKey;
    private String policyKey;
    private String policyRuleKey;
    /**
     * A plain int, so an unset status reads as 0 rather than null and cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private String moType;
    private String moPath;
    private String ruleTime;

    /**
     * Free-form argument text held as one String; this class does not parse it.
     */
    private String args;

    public String getOmRuleKey() {
        return omRuleKey;
    }

    public void setOmRuleKey(String omRuleKey) {
        this.omRuleKey = omRuleKey;
    }

    public String getPolicyKey() {
        return policyKey;
    }

    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }

    public String getPolicyRuleKey() {
        return policyRuleKey;
    }

    public void setPolicyRuleKey(String policyRuleKey) {
        this.policyRuleKey = policyRuleKey;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoType() {
        return moType;
    }

    public void setMoType(String moType) {
        this.moType = moType;
    }

    public String getMoPath() {
        return moPath;
    }

    public void setMoPath(String moPath) {
        this.moPath = moPath;
    }

    public String getRuleTime() {
        return ruleTime;
    }

    public void setRuleTime(String ruleTime) {
        this.ruleTime = ruleTime;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a subclass that overrides a getter changes the
        // output; unset strings print as null.
        return "PolicyEvent{" +
                "omRuleKey='" + getOmRuleKey() + '\'' +
                ", policyKey='" + getPolicyKey() + '\'' +
                ", moPath='" + getMoPath() + '\'' +
                ", policyRuleKey='" + getPolicyRuleKey() + '\'' +
                ", args='" + getArgs() + '\'' +
                ", ruleTime='" + getRuleTime() + '\'' +
                ", status=" + getStatus() +
                '}';
    }
}

/*
 * A bean of display strings for one policy execution: when it ran, the managed object's name, IP
 * and path, the policy's name, key and display name, and a URL. It has only the implicit
 * no-argument constructor, so every field is null until its setter runs.
 */
package cn.com.nortevex.wbem.policy;

public class PolicyExecutionData {

    private String executionTime;

    private String moName;

    private String moIP;

    private String policyName;

    private String url;

    /**
     * Spelled with a lower-case p, so the accessors are getMopath and setMopath and bean-based
     * mapping sees the property as mopath, not moPath.
     */
    private String mopath;

    private String policyKey;

    private String displayName;


    public void setExecutionTime(String executionTime) {
        this.executionTime = executionTime;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    public void setMoIP(String moIP) {
        this.moIP = moIP;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public String getMoName() {
        return moName;
    }

    public String getMoIP() {
        return moIP;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setMopath(String mopath) {
        this.mopath = mopath;
    }

    public String getMopath() {
        return mopath;
    }

    public void setPolicyKey(String policyKey) {
        this.policyKey = policyKey;
    }

    public String getPolicyKey() {
        return policyKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}

/*
 * Immutable pair that ties a rule path to a baseline key; both values are fixed at construction.
 */
package cn.com.nortevex.wbem.baseline.entity;

public class BaseLineRegRule {
    private String rulePath;
    private String key;

    public BaseLineRegRule(String rulePath, String key) {
        this.rulePath = rulePath;
        this.key = key;
    }

    public String getRulePath() {
        return rulePath;
    }

    public String getKey() {
        return key;
    }
}

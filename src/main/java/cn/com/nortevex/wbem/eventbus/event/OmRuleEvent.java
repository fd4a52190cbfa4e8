/*
 * Plain event that carries an OM rule path plus the type and path of a managed object, with a
 * toString that quotes each field.
 */
package cn.com.nortevex.wbem.eventbus.event;

public class OmRuleEvent {
    private String omRulePath;
    private String moType;
    private String moPath;

    public OmRuleEvent() {
    }

    public OmRuleEvent(String omRulePath, String moType, String moPath) {
        this.omRulePath = omRulePath;
        this.moType = moType;
        this.moPath = moPath;
    }

    public String getOmRulePath() {
        return omRulePath;
    }

    public void setOmRulePath(String omRulePath) {
        this.omRulePath = omRulePath;
    }

    public String getMoType() {
        return moType;
    }

    /**
     * Despite its name, this setter writes moType and is the only setter for that field.
     */
    public void setMoClass(String moType) {
        this.moType = moType;
    }

    public String getMoPath() {
        return moPath;
    }

    public void setMoPath(String moPath) {
        this.moPath = moPath;
    }

    @Override
    public String toString() {
        // Builds text such as OmRuleEvent{omRulePath='a', moType='b', moPath='c'}; a null field
        // prints as null inside the quotes.
        final StringBuilder sb = new StringBuilder("OmRuleEvent{");
        sb.append("omRulePath='").append(omRulePath).append('\'');
        sb.append(", moType='").append(moType).append('\'');
        sb.append(", moPath='").append(moPath).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

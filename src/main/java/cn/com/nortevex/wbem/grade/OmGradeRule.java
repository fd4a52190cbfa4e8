/*
 * Bean that holds one grade rule: its key, numeric grade and display name, the managed-object
 * class, domain and IP range it matches, a priority, a configuration time kept as a string, and a
 * preset flag. Each field is a String or a boxed type, so it stays null until its setter runs.
 * Unboxing a getter result such as getGrade() or getPriority() into an int before that throws
 * NullPointerException.
 */
package cn.com.nortevex.wbem.grade;

public class OmGradeRule {
    private String key;
    private Integer grade;
    private String gradeName;
    private String moc;
    private String domain;
    private String ipRange;
    private Integer priority;
    private String cfgtime;
    /**
     * A boxed Boolean, so getIspreset can return null rather than false when the flag was never
     * set.
     */
    private Boolean ispreset;

    public void setKey(final String key){
        this.key = key;
    }

    public void setGrade(final Integer grade){
        this.grade = grade;
    }

    public void setMoc(final String moc){
        this.moc = moc;
    }

    public void setDomain(final String domain){
        this.domain = domain;
    }

    public void setIpRange(final String ipRange){
        this.ipRange = ipRange;
    }

    public void setPriority(final Integer priority){
        this.priority = priority;
    }

    public void setCfgtime(final String cfgtime){
        this.cfgtime = cfgtime;
    }

    public void setIspreset(final Boolean ispreset){
        this.ispreset = ispreset;
    }

    public String getKey(){
        return key;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getGrade(){
        return grade;
    }

    public String getMoc(){
        return moc;
    }

    public String getDomain(){
        return domain;
    }

    public String getIpRange(){
        return ipRange;
    }

    public Integer getPriority(){
        return priority;
    }

    public String getCfgtime(){
        return cfgtime;
    }

    public Boolean getIspreset(){
        return ispreset;
    }

    public String getGradeName() {
        return gradeName;
    }
}

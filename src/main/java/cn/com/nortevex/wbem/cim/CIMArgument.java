package cn.com.nortevex.wbem.cim;

/**
 * The CIMArgument represents a Argument in a method.
 */
public class CIMArgument extends CIMParameter
        implements Cloneable {

    static final long serialVersionUID = 200L;

    /**
     * The value of the Argument.
     *
     * @serial
     */
    protected CIMValue value;

    /**
     * Sets the value of the Argument.
     *
     * @param value The value of the Argument.
     */
    public void setValue(CIMValue value) {
        this.value = value;
        // The argument's type follows the value's type. A null value, or one without a type,
        // leaves the current type unchanged.
        if (value != null && value.getType() != null)
            this.type = value.getType();
    }

    /**
     * Returns the value of the Argument.
     *
     * @return The value of the Argument.
     */
    public CIMValue getValue() {
        return this.value;
    }

    /**
     * Sets the type only while no value has been set.
     *
     * @param type
     */
    @Override
    public void setType(CIMDataType type) {
        // Once a value is set, its type takes precedence and setType calls are ignored, which
        // keeps the type and the value consistent.
        if (this.value != null)
            return;
        super.setType(type);
    }

    /**
     * Constructs an CIMArgument object with default name.
     */
    public CIMArgument() {
        // The default name is the empty string, not null.
        this("");
    }

    /**
     * Constructs an CIMArgument object with a given name.
     *
     * @param name The name of the CIMArgument
     */
    public CIMArgument(String name) {
        super(name);
    }

    /**
     * Constructs an CIMArgument with a given name and value.
     *
     * @param name  Name of the CIMArgument.
     * @param value Value of the CIMArgument.
     */
    public CIMArgument(String name, CIMValue value) {
        super(name);
        // Goes through setValue so the type is taken from the value.
        this.setValue(value);
    }

    /**
     * Returns a clone of this object.
     *
     * @param includeQualifiers Clones the qualifiers also if this value is true.
     *                          Otherwise the cloned object will not contain any
     *                          CIMQualifiers.
     * @return The clone of this object.
     */
    @Override
    public synchronized CIMArgument clone(boolean includeQualifiers) {
        CIMArgument clone;

        {    //block on this
            clone = new CIMArgument();
            clone.name = this.name;
            clone.size = this.size;
            clone.type = this.type;
            // The value is shared with the original, not copied. Only the qualifiers can be
            // deep-copied.
            clone.value = this.value;

            // Qualifiers are copied only when requested and present. Otherwise the clone keeps
            // whatever qualifiers a new CIMArgument starts with.
            if (this.qualifiers != null && includeQualifiers)
                clone.qualifiers = CloneUtil.cloneQualifiers(this.qualifiers);
        }

        return clone;
    }

}

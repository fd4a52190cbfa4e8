/*
 * Builds an array of CIMArgument values that are checked against parameter definitions parsed from
 * a JSON string. newInstance parses the definitions and indexes them by name. Each add call
 * validates the argument's name and type before appending it. toArray returns the arguments in the
 * order they were added.
 */
package cn.com.nortevex.wbem.cim;

import cn.com.nortevex.wbem.model.metrics.MetricsParameter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class CIMArgumentBuilder {

    public static CIMArgumentBuilder newInstance(String argumentsDef) {
        MetricsParameter[] defs = MetricsParameter.parseJsonArray(argumentsDef);
        return new CIMArgumentBuilder(defs);
    }

    private List<CIMArgument> args = new LinkedList<CIMArgument>();
    private Map<String, MetricsParameter> defMap = new HashMap<String, MetricsParameter>();

    private CIMArgumentBuilder(MetricsParameter[] defs) {
        mapDef(defs);
    }

    private void mapDef(MetricsParameter[] defs) {
        for (MetricsParameter def : defs) {
            // If two definitions share a name, the later one replaces the earlier one in the map.
            defMap.put(def.getName(), def);
        }
    }

    public CIMArgumentBuilder add(String argument, CIMValue value) {
        verifyArgument(argument, value);
        CIMArgument arg = new CIMArgument(argument, value);
        args.add(arg);
        return this;
    }

    /**
     * Rejects names with no definition using CIM_ERR_NOT_FOUND, and rejects type mismatches using
     * CIM_ERR_VALUE_MISMATCH. The value must be non-null, since its type is read straight away.
     */
    private void verifyArgument(String argument, CIMValue value) {
        MetricsParameter parameter = defMap.get(argument);
        if (parameter == null) {
            throw new CIMArgumentException(argument, CIMArgumentException.CIM_ERR_NOT_FOUND);
        }
        boolean isDiffType = false;
        if(value.getType().isReferenceType()){
            // For a reference value, the definition's type string must equal the referenced class
            // name exactly.
            isDiffType = ! parameter.getType().equals(value.getType().getRefClassName());
        }else{//非引用类型时比较定义的数据类型与值的数据类型
            // For any other value, the definition's type name is mapped through
            // CIMDataType.getDataType and its numeric type code compared with the value's.
            if(CIMDataType.getDataType(parameter.getType()).getType() != value.getType().getType()){
                isDiffType = true;
            }
        }

        if(isDiffType){
            throw new CIMArgumentException(argument, CIMArgumentException.CIM_ERR_VALUE_MISMATCH);
        }
    }

    public CIMArgument[] toArray() {
        // Returns a new array, so the builder can keep accepting arguments after a call.
        return args.toArray(new CIMArgument[args.size()]);
    }

}

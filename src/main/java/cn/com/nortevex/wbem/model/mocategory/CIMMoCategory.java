/*
 * Managed class model that CIMClassParser reads by reflection: the four database annotations
 * become string qualifiers, and each public field becomes a property of a class named
 * CIMMoCategory.
 */
package cn.com.nortevex.wbem.model.mocategory;

import cn.com.nortevex.wbem.mof.annotation.DBIndexspace;
import cn.com.nortevex.wbem.mof.annotation.DBSchema;
import cn.com.nortevex.wbem.mof.annotation.DBTable;
import cn.com.nortevex.wbem.mof.annotation.DBTablespace;
import cn.com.nortevex.wbem.mof.annotation.Default;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;

@ManagedClass
@DBTablespace("common_tbs")
@DBSchema("xaf")
@DBIndexspace("ind_common_tbs")
@DBTable("xaf_t_mo_category")
public class CIMMoCategory {
    /**
     * Both key fields are flagged as keys, so together they form a composite key.
     */
    @Key
    public String moCategory;

    @Key
    public String moType;

    /**
     * The Default text becomes a STRING qualifier, not a boolean.
     */
    @Default("true")
    public Boolean isAlarm;

    @Default("true")
    public Boolean isOm;
}

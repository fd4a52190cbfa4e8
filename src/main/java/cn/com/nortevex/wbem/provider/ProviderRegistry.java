/*
 * A managed model class whose annotations map it to a table in the named schema, tablespace and
 * index space, and name an internal provider class. Each instance records a provider name and its
 * Java class.
 */
package cn.com.nortevex.wbem.provider;

import cn.com.nortevex.wbem.mof.annotation.DBIndexspace;
import cn.com.nortevex.wbem.mof.annotation.DBSchema;
import cn.com.nortevex.wbem.mof.annotation.DBTable;
import cn.com.nortevex.wbem.mof.annotation.DBTablespace;
import cn.com.nortevex.wbem.mof.annotation.InternalProvider;
import cn.com.nortevex.wbem.mof.annotation.Key;
import cn.com.nortevex.wbem.mof.annotation.ManagedClass;
import cn.com.nortevex.wbem.mof.annotation.Required;

/**
 * <p>
 * 提供者注册管理模型
 * </p>
 *
 */
@ManagedClass
@DBTablespace("common_tbs")
@DBSchema("xaf")
@DBIndexspace("ind_common_tbs")
@DBTable("xaf_t_provider_registry")
@InternalProvider(className = "cn.com.nortevex.xmframework.wbem.provider.ProviderRegistryProvider")
public class ProviderRegistry {

    @Key
    public String name;

    @Required
    public String javaClass;

    public String moduleClass;
}

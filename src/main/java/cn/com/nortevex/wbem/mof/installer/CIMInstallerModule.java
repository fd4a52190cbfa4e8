/*
 * Spring configuration that builds each installer with the autowired CIMOMHandle; it lives in this
 * package because the installer constructors are package-private. By Spring's default each bean is
 * a singleton, so every injection point shares one installer and its queue.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.client.CIMOMHandle;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CIMInstallerModule {

    @Autowired
    private CIMOMHandle cimom;

    @Bean
    public CIMClassInstaller cimClassInstaller() { return new CIMClassInstaller(cimom); }

    @Bean
    public CIMInstanceInstaller cimInstanceInstaller()  { return new CIMInstanceInstaller(cimom); }

    @Bean
    public CIMProviderInstaller cimProviderInstaller() { return new CIMProviderInstaller(cimom); }

    @Bean
    public CIMMetricsInstaller cimMetricsInstaller() { return new CIMMetricsInstaller(cimom); }

    @Bean
    public CIMCategoryInstaller cimCategoryInstaller() { return  new CIMCategoryInstaller(cimom); }
}

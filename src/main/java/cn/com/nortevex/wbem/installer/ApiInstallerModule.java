/*
 * Spring configuration that imports the CIM installer module and exposes a ModuleInstaller bean
 * named apiInstaller. Its install step registers four model classes with the injected class
 * installer and then calls install on it once. Uninstall does nothing for any rollback version.
 */
package cn.com.nortevex.wbem.installer;

import cn.com.nortevex.wbem.model.core.ManagedElement;
import cn.com.nortevex.wbem.model.metrics.Metrics;
import cn.com.nortevex.wbem.model.metrics.MetricsPolicy;
import cn.com.nortevex.wbem.model.metrics.ParameterizedMetrics;
import cn.com.nortevex.wbem.mof.installer.CIMClassInstaller;
import cn.com.nortevex.wbem.mof.installer.CIMInstallerModule;
import cn.com.nortevex.wbem.mof.installer.CIMProviderInstaller;
import cn.com.nortevex.xmframework.installer.ModuleInstaller;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * 模块spring定制类，内包括模块mof信息
 */
@Configuration
@Import(value = { CIMInstallerModule.class })
public class ApiInstallerModule {

    // The installer is created with new inside a bean method, so Spring fills its @Autowired
    // fields as it does for any object a bean method returns.
    @Bean(name="apiInstaller")
    public ModuleInstaller installer(){
        return new Installer();
    }

    /**
     * MOF信息Installer内部类
     */
    private static class Installer implements ModuleInstaller{
        @Autowired
        CIMClassInstaller classInstaller;
        @Autowired
        CIMProviderInstaller providerInstaller;

        @Override
        public void install() {
            // The chain adds ManagedElement, Metrics, ParameterizedMetrics and MetricsPolicy
            // before the single install call.
            classInstaller.addClass(ManagedElement.class).addClass(Metrics.class).addClass(ParameterizedMetrics.class)
                    .addClass(MetricsPolicy.class).install();
        }

        @Override
        public void unInstall(String rollbackVersion) {}
    }

}

/*
 * The host's part for a hosted module: a Spring context with the module's installer, the qualifier
 * module, a CIMOM (here the InMemoryCIMOM stand-in) and a ProviderCIMOM over it; installs the module's
 * classes and validates a complete and an incomplete Metrics instance. Run it with
 * mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=cn.com.nortevex.wbem.examples.InstallExample
 */
package cn.com.nortevex.wbem.examples;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.installer.ApiInstallerModule;
import cn.com.nortevex.wbem.provider.CIMOMProviderAdapter;
import cn.com.nortevex.wbem.provider.ProviderCIMOM;
import cn.com.nortevex.wbem.qualifier.PropertyInterceptor;
import cn.com.nortevex.wbem.qualifier.QualifierModule;
import cn.com.nortevex.wbem.qualifier.QualifierResult;
import cn.com.nortevex.wbem.stubs.InMemoryCIMOM;
import cn.com.nortevex.xmframework.installer.ModuleInstaller;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class InstallExample {

    public static void main(String[] args) {
        ((Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(Level.INFO); // no Spring debug lines
        // One InMemoryCIMOM serves both beans below, so the classes installed through the context
        // are the ones read back with cimom.getClass.
        InMemoryCIMOM cimom = new InMemoryCIMOM();
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(CIMOMHandle.class, () -> cimom);
        context.registerBean(ProviderCIMOM.class, () -> new CIMOMProviderAdapter(cimom));
        // Beans are only built at refresh, once both suppliers and both modules are registered;
        // getBean before refresh would throw.
        context.register(ApiInstallerModule.class, QualifierModule.class);
        context.refresh();

        // The installer must run before the lookups; a class it did not install comes back null,
        // which the loop prints instead of failing.
        context.getBean("apiInstaller", ModuleInstaller.class).install();
        for (String name : new String[] {"ManagedElement", "Metrics", "ParameterizedMetrics", "MetricsPolicy"}) {
            CIMClass cimClass = cimom.getClass(new CIMObjectPath(name));
            System.out.println("installed " + cimClass + " keys " + (cimClass == null ? null : cimClass.getKeys()));
        }

        // Metrics must have been installed, since a null here fails at newInstance.
        CIMClass metrics = cimom.getClass(new CIMObjectPath("Metrics"));
        CIMInstance complete = metrics.newInstance();
        complete.setProperty("moPath", "Host.id=\"1\"");
        complete.setProperty("name", "cpu");
        complete.setProperty("definition", "MetricsDefinition.mo=\"Host\",name=\"cpu\"");
        // This instance sets moPath and name but not definition.
        CIMInstance incomplete = metrics.newInstance();
        incomplete.setProperty("moPath", "Host.id=\"1\"");
        incomplete.setProperty("name", "memory");

        PropertyInterceptor interceptor = context.getBean("propertyInterceptor", PropertyInterceptor.class);
        for (CIMInstance instance : new CIMInstance[] {complete, incomplete}) {
            // Each instance is checked against the class definition it was made from.
            QualifierResult result = interceptor.apply(metrics, instance);
            // The printed path is the class name plus whatever key properties the instance holds;
            // the error message is trimmed before printing.
            System.out.println(instance.getObjectPath() + ": "
                    + (result.hasError() ? "failed: " + result.getErrorMessage().trim() : "passed"));
        }
        // Closing the context releases its beans.
        context.close();
    }
}

/*
 * Queues category instances, each pairing a moCategory with a moType, and writes them to the CIMOM
 * on install, then empties the queue so the installer can be reused.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.model.mocategory.CIMMoCategory;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;

import java.util.LinkedList;

public class CIMCategoryInstaller extends CIMInstaller {
    LinkedList<CIMInstance> instances = new LinkedList<>();

    CIMCategoryInstaller(CIMOMHandle cimom) { super(cimom); }

    @Override
    public void install(CIMOMHandle cimom) {
        for (CIMInstance instance : instances) {
            cimom.createOrUpdateInstance(instance);
        }
        instances.clear();
    }

    public CIMCategoryInstaller add(String moCategory, String moType) {
        // The CIMMoCategory class is parsed anew on each call to get a blank instance; a repeated
        // pair is queued twice and written twice.
        CIMInstance instance = CIMClassParser.newInstance().parse(CIMMoCategory.class).newInstance();
        instance.setProperty("moCategory", new CIMValue(moCategory));
        instance.setProperty("moType", new CIMValue(moType));
        instances.add(instance);
        return this;
    }
}

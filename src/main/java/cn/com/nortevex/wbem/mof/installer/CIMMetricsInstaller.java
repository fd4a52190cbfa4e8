/*
 * Collects metric templates and, on install, writes every metric definition instance that each
 * template built in its constructor, then forgets the templates.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.client.CIMOMHandle;

import java.util.Collection;
import java.util.LinkedList;

public final class CIMMetricsInstaller extends CIMInstaller {

    private Collection<MetricsTemplate> templates = new LinkedList<>();

    CIMMetricsInstaller(CIMOMHandle cimom) {
        super(cimom);
    }

    @Override
    public void install(CIMOMHandle cimom) {
        for(MetricsTemplate m : templates){
            Collection<CIMInstance> instances = m.getAdded();
            for(CIMInstance metricDef : instances) {
                // 使用更新方式方便进行初始化操作
                cimom.createOrUpdateInstance(metricDef);
            }
        }
        // Only the template list is emptied; each template keeps its own list of instances, so
        // adding the same template again writes the same definitions again.
        templates.clear();
    }

    /**
     * 添加告警指标模板，不立即执行安装
     * @param template 告警指标模板
     * @return
     */
    public CIMMetricsInstaller add(MetricsTemplate template) {
        templates.add(template);
        return this;
    }

    /**
     * 清除告警指标模板
     * @return
     */
    public CIMMetricsInstaller clear() {
        templates.clear();
        return this;
    }
}

/*
 * Stand-in for the CIM object manager (CIMOM), a server this code talks to and does not hold.
 * It keeps classes and instances in memory and answers the CIMOMHandle calls the project makes:
 * queries are filtered with the project's own WQLParser, providers are created from the installed
 * ProviderRegistry instances, and a metric's value comes from its definition's CIMMetricsProvider.
 * Used by the tests and the example only.
 */
package cn.com.nortevex.wbem.stubs;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.provider.CIMMetricsProvider;
import cn.com.nortevex.wbem.provider.CIMProvider;
import cn.com.nortevex.wbem.query.WQLParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InMemoryCIMOM implements CIMOMHandle {

    private static final Pattern WQL = Pattern.compile(
            "(?is)\\s*select\\s+(.*?)\\s+from\\s+(\\w+)(?:\\s+where\\s+(.*?))?(?:\\s+order\\s+by\\s+(.*?))?\\s*");

    final Map<String, CIMClass> classes = new LinkedHashMap<>();
    final Map<String, CIMInstance> instances = new LinkedHashMap<>();

    /** The key an instance is kept under: class and keys, their order and case ignored. */
    static String key(CIMObjectPath path) {
        Map<String, Object> keys = new TreeMap<>();
        for (CIMProperty k : path.getKeys()) {
            keys.put(k.getName().toLowerCase(), k.getValue() == null ? null : k.getValue().getValue());
        }
        return path.getObjectName().toLowerCase() + keys;
    }

    @Override
    public synchronized CIMClass getClass(CIMObjectPath path) {
        return classes.get(path.getObjectName().toLowerCase());
    }

    @Override
    public synchronized CIMInstance getInstance(CIMObjectPath path) {
        return instances.get(key(path));
    }

    @Override
    public synchronized void setInstance(CIMObjectPath path, CIMInstance instance, String[] updateProperties) {
        CIMInstance stored = instances.get(key(path));
        if (stored == null) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "no such instance: " + path);
        }
        for (CIMProperty p : instance.getProperties()) {
            if (updateProperties == null || containsIgnoreCase(updateProperties, p.getName())) {
                stored.setProperty(p.getName(), p.getValue());
            }
        }
    }

    private static boolean containsIgnoreCase(String[] names, String name) {
        for (String n : names) {
            if (n.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized void setInstances(CIMObjectPath[] paths, CIMInstance[] instances, String[] updateProperties) {
        for (int i = 0; i < paths.length; i++) {
            setInstance(paths[i], instances[i], updateProperties);
        }
    }

    @Override
    public synchronized CIMObjectPath createInstance(CIMInstance instance) {
        CIMObjectPath path = instance.getObjectPath();
        if (getClass(path) == null) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "no such class: " + path.getObjectName());
        }
        if (instances.containsKey(key(path))) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "instance already exists: " + path);
        }
        instances.put(key(path), instance);
        return path;
    }

    @Override
    public synchronized CIMObjectPath[] createInstances(CIMInstance... instances) {
        CIMObjectPath[] paths = new CIMObjectPath[instances.length];
        for (int i = 0; i < instances.length; i++) {
            paths[i] = createInstance(instances[i]);
        }
        return paths;
    }

    @Override
    public synchronized void deleteInstances(CIMObjectPath... paths) {
        for (CIMObjectPath path : paths) {
            instances.remove(key(path));
        }
    }

    @Override
    public synchronized void execDelete(String className, String where) {
        for (CIMInstance instance : execQuery(className, null, where, null, null, null, 0, Integer.MAX_VALUE)) {
            instances.remove(key(instance.getObjectPath()));
        }
    }

    /** Creates the javaClass of the installed ProviderRegistry instance of that name. */
    @Override
    public CIMProvider getProvider(String name) {
        CIMInstance registry = getInstance(new CIMObjectPath("ProviderRegistry.name=\"" + name + "\""));
        if (registry == null) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "no such provider: " + name);
        }
        try {
            return (CIMProvider) Class.forName((String) registry.getPropertyValue("javaClass")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "can not create provider " + name + ": " + e);
        }
    }

    /** The instances of a class that meet the where condition, in order, from index from to index to (exclusive). */
    @Override
    public synchronized Collection<CIMInstance> execQuery(String className, String select, String where, String order,
                                                          String group, String having, int from, int to) {
        List<CIMInstance> result = new ArrayList<>();
        for (CIMInstance instance : instances.values()) {
            if (instance.getClassName().equalsIgnoreCase(className)
                    && (where == null || where.trim().isEmpty()
                    || new WQLParser(new StringReader(where)).searchCondition().apply(instance))) {
                result.add(instance);
            }
        }
        if (order != null && !order.trim().isEmpty()) {
            result.sort(comparator(order));
        }
        int start = Math.min(from, result.size());
        return result.subList(start, Math.max(start, Math.min(to, result.size())));
    }

    private static Comparator<CIMInstance> comparator(String order) {
        Comparator<CIMInstance> comparator = null;
        for (String term : order.trim().split("\\s*,\\s*")) {
            String[] parts = term.split("\\s+");
            Comparator<CIMInstance> c = Comparator.comparing(i -> new CIMValue(i.getPropertyValue(parts[0])));
            if (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) {
                c = c.reversed();
            }
            comparator = comparator == null ? c : comparator.thenComparing(c);
        }
        return comparator;
    }

    @Override
    public Collection<CIMInstance> execQuery(String wql, int from, int to) {
        Matcher m = WQL.matcher(wql);
        if (!m.matches()) {
            throw new CIMException(CIMException.CIM_ERR_INVALID_QUERY, "invalid query: " + wql);
        }
        return execQuery(m.group(2), m.group(1), m.group(3), m.group(4), null, null, from, to);
    }

    @Override
    public CIMSample getValue(CIMObjectPath metricsPath) {
        return getValue(metricsPath, 0, 0, false);
    }

    /**
     * Asks the metric's provider for its value: the Metrics instance at the path names its
     * MetricsDefinition by object path, and the definition names its provider.
     */
    @Override
    public CIMSample getValue(CIMObjectPath metricsPath, int fresh, int timeout, boolean needCollectPdm) {
        CIMInstance metric = getInstance(metricsPath);
        if (metric == null) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "no such metric: " + metricsPath);
        }
        CIMInstance definition = getInstance(new CIMObjectPath((String) metric.getPropertyValue("definition")));
        CIMMetricsProvider provider = (CIMMetricsProvider) getProvider((String) definition.getPropertyValue("provider"));
        CIMSample sample = new CIMSample();
        sample.setMetrics(metricsPath.toString());
        sample.setValue(provider.getValue(metric, definition, fresh, timeout));
        sample.setTimestamp(System.currentTimeMillis());
        return sample;
    }

    @Override
    public synchronized void createOrUpdateInstance(CIMInstance instance) {
        instances.put(key(instance.getObjectPath()), instance);
    }

    @Override
    public synchronized void createOrUpdateClass(CIMClass cimClass) {
        classes.put(cimClass.getName().toLowerCase(), cimClass);
    }
}

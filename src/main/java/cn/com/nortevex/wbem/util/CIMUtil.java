/*
 * Static helpers for CIM objects, grouped by task. Several build, clone and read instances, with
 * typed getters that fall back to defaults. Others format metric values by unit, convert IPv4
 * address strings, and decide whether a managed object matches a visit rule. For the rule check,
 * selectHitMo and isHitRule join getQueryHql's output with the rule's moFilter and fixedFilter
 * into WQL text; selectHitMo runs that text through a CIMOMHandle, while isHitRule applies it with
 * WQLParser. Reflective method calls can be batched through operationBuilder, and each batch runs
 * on the one ForkJoinPool that the whole class shares.
 */
package cn.com.nortevex.wbem.util;

import cn.com.nortevex.wbem.cim.CIMArgumentException;
import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMDateTime;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMInstanceException;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMPropertyException;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.model.metrics.MetricsUnit;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;
import cn.com.nortevex.wbem.provider.ProviderCIMOM;
import cn.com.nortevex.wbem.query.QueryExp;
import cn.com.nortevex.wbem.query.WQLParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ForkJoinTask;
import java.util.concurrent.RecursiveTask;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CIMUtil {
    private static Logger logger = LoggerFactory.getLogger(CIMUtil.class);

    /**
     * Shared by every batch created through operationBuilder. It is built once in the static
     * initializer, and no shown code shuts it down.
     */
    private static final ForkJoinPool pool;

    static {
        // Calls Property.instance.getProperties() once, when the class is first initialized and
        // before the pool is built; the return value is discarded.
        Property.instance.getProperties();
        pool = new ForkJoinPool();
    }

    private CIMUtil() {

    }

    /**
     * URL-decodes the text as UTF-8 and then parses it into a CIMObjectPath. When the system
     * property NO_ENCODE_PATH is "true", as read by Boolean.getBoolean, the text is parsed as
     * given. For example, "a%3Db+c" decodes to "a=b c". With the same flag setting, this reverses
     * encodeObjectPath.
     */
    public static CIMObjectPath decodeObjectPath(String objPath) {
        try {
            String str = objPath;
            if (!Boolean.getBoolean("NO_ENCODE_PATH"))
                str = URLDecoder.decode(objPath, "UTF-8");
            return new CIMObjectPath(str);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this branch only converts the
            // checked exception into CIMArgumentException with code 1708.
            throw new CIMArgumentException("objectPath", 1708); //$NON-NLS-1$
        }
    }

    /**
     * URL-encodes as UTF-8 unless NO_ENCODE_PATH is "true". For example, "a=b c" becomes
     * "a%3Db+c", because URLEncoder turns spaces into '+'.
     */
    public static String encodeObjectPath(String objPath) {
        try {
            String str = objPath;
            if (!Boolean.getBoolean("NO_ENCODE_PATH"))
                str = URLEncoder.encode(objPath, "UTF-8");
            return str;
        } catch (UnsupportedEncodingException e) {
            throw new CIMArgumentException("objectPath", 1708); //$NON-NLS-1$
        }
    }

    /**
     * 动态计算作用域：实例粒度
     *
     * @param child
     * @param parentCimClass
     * @return
     */
    public static CIMObjectPath getParentObjectPath(CIMInstance child, CIMClass parentCimClass) {
        // Creates a blank instance of the parent class and uses its object path as a template. It
        // copies onto each template key the child path's key of the same name, then returns that
        // template path. Template keys that the child path lacks keep whatever value newInstance
        // gave them.
        CIMObjectPath op = child.getObjectPath();
        CIMInstance cimInstance = parentCimClass.newInstance();
        CIMObjectPath retObjectPath = cimInstance.getObjectPath();
        for (CIMProperty property : retObjectPath.getKeys()) {
            if (op.getKey(property.getName()) != null) {
                property.setValue(op.getKey(property.getName()).getValue());
            }
            // This runs after the copy above, so for a key named "domain" the child's domain
            // property overrides any value taken from the child's path.
            if ("domain".equals(property.getName())) {
                property.setValue(new CIMValue(child.getPropertyValue("domain")));
            }
        }
        return retObjectPath;
    }


    /**
     * Reads the Java class name from the class's "className" qualifier through getQualifierValue.
     */
    public static String getJavaClassName(CIMClass cimClass) {
        return getQualifierValue(cimClass, "className");
    }

    /**
     * Returns null when the qualifier is missing, when it has no CIMValue, or when the wrapped
     * value is null. Otherwise it returns the value's toString().
     */
    public static String getQualifierValue(CIMClass c, String name) {
        CIMQualifier q = c.getQualifier(name);
        if (q == null) {
            return null;
        }
        if (q.getValue() == null) {
            return null;
        }
        return q.getValue().getValue() == null ? null : q.getValue().getValue().toString();
    }


    /**
     * Parses the annotated Java class into a CIMClass and sets each given property by name on a
     * new instance of that class.
     */
    public static CIMInstance newCimInstance(Class<?> clazz, CIMProperty... cimProperties) {
        CIMClassParser cimClassParser = CIMClassParser.newInstance();
        CIMClass cimClass = cimClassParser.parse(clazz);
        CIMInstance cimInstance = cimClass.newInstance();
        for (CIMProperty cimProperty : cimProperties) {
            cimInstance.setProperty(cimProperty.getName(), cimProperty.getValue());
        }
        // Must come after the values are set, so that the object path's keys carry the key values
        // assigned above.
        cimInstance.getObjectPath().setKeys(cimInstance.getKeys());
        return cimInstance;
    }


    /**
     * Builds an instance that has only a class name and adds the given properties as they are, so
     * key flags set with PropertyBuilder.keyed() carry through. Keys are then copied into the
     * object path, as in the Class-based overload.
     */
    public static CIMInstance newCimInstance(String className, CIMProperty... cimProperties) {
        CIMInstance cimInstance = new CIMInstance();
        cimInstance.setClassName(className);
        for (CIMProperty cimProperty : cimProperties) {
            cimInstance.addProperty(cimProperty);
        }
        cimInstance.getObjectPath().setKeys(cimInstance.getKeys());
        return cimInstance;
    }

    /**
     * The reverse of building a path: each key property of the path becomes a property of the new
     * instance and is marked as a key. A null path is rejected up front.
     */
    public static CIMInstance newCimInstance(CIMObjectPath cimObjectPath) {
        if (cimObjectPath == null)
            throw new IllegalArgumentException(" null objectPath ");
        CIMInstance cimInstance = new CIMInstance();
        cimInstance.setClassName(cimObjectPath.getObjectName());

        for (CIMProperty cimProperty : cimObjectPath.getKeys()) {
            cimInstance.addProperty(cimProperty);
            cimProperty.setKey(true);
        }
        return cimInstance;
    }


    /**
     * Wraps one metric reading in a one-element list holding a "BaseMetricsValue" instance with
     * objectPath and metricValue properties. Neither property is marked as a key.
     */
    public static Collection<CIMInstance> toMetricsValue(String mo,
                                                         CIMValue value) {

        CIMProperty moProperty = new CIMProperty("objectPath", new CIMValue(mo));

        CIMProperty valueProperty = new CIMProperty("metricValue", value);

        CIMInstance cimInstance = newCimInstance("BaseMetricsValue",
                moProperty,
                valueProperty);
        List<CIMInstance> al = new ArrayList<>();

        al.add(cimInstance);

        return al;
    }

    public static final void checkPropertyExist(CIMInstance instance, String name) {
        // The assert is checked only when assertions are enabled; otherwise a null instance fails
        // on the next line with NullPointerException.
        assert instance != null;
        if (instance.getProperty(name) == null) {
            throw new CIMPropertyException(instance, name, 1404);
        }
    }

    /**
     * Reads metricValue from the first instance only; any further instances are ignored. An empty
     * collection yields a CIMValue that wraps null, and a first instance without metricValue
     * raises CIMPropertyException through getProperty.
     */
    public static CIMValue getMetricsValue(Collection<CIMInstance> cimInstances) {
        if (cimInstances.isEmpty()) {
            return new CIMValue(null);
        }
        CIMInstance cimInstance = cimInstances.iterator().next();
        CIMProperty valueProperty = getProperty(cimInstance, "metricValue");
        return valueProperty.getValue();
    }

    /**
     * An empty collection returns the current time in milliseconds. Otherwise the first instance's
     * timeStamp must hold a CIMDateTime: any other type causes a ClassCastException, and a null
     * value fails on getCalendar().
     */
    public static Long getMetricsTimeStamp(Collection<CIMInstance> cimInstances) {
        if (cimInstances.isEmpty()) {
            return new Date().getTime();
        }
        CIMInstance cimInstance = cimInstances.iterator().next();
        CIMProperty valueProperty = getProperty(cimInstance, "timeStamp");
        Object value = valueProperty.getValue().getValue();
        return ((CIMDateTime) value).getCalendar().getTimeInMillis();
    }

    public static Collection<CIMInstance> toMetricsValue(
            CIMObjectPath objectPath,
            CIMInstance metricDefinition,
            CIMDateTime timeStamp,
            CIMValue value) {

        // The metric name comes from the definition's "name" property, and a null objectPath is
        // passed on as a null mo string.
        String metricName = CIMUtil.getStringValue(metricDefinition, "name");

        return toMetricsValue(objectPath == null ? null : objectPath.toString(),
                metricName,
                timeStamp,
                value);
    }

    /**
     * Same shape as the two-argument toMetricsValue, with metricDefinitionName and timeStamp
     * properties added. The resulting list always holds exactly one instance.
     */
    public static Collection<CIMInstance> toMetricsValue(String mo,
                                                         String metricName,
                                                         CIMDateTime timeStamp,
                                                         CIMValue value) {

        CIMProperty moProperty = new CIMProperty("objectPath", new CIMValue(mo));
        CIMProperty metricProperty = new CIMProperty("metricDefinitionName", new CIMValue(metricName));

        CIMProperty valueProperty = new CIMProperty("metricValue", value);
        CIMProperty timeStampProperty = new CIMProperty("timeStamp", new CIMValue(timeStamp));

        CIMInstance cimInstance = newCimInstance("BaseMetricsValue",
                moProperty,
                metricProperty,
                timeStampProperty,
                valueProperty);
        List<CIMInstance> al = new ArrayList<>();

        al.add(cimInstance);

        return al;
    }

    /**
     * Null-safe: returns null for a null CIMValue rather than throwing.
     */
    public static Object unwrapValue(CIMValue value) {
        if (value == null) {
            return null;
        }
        return value.getValue();
    }

    public static Collection<CIMProperty> getPdmProperties(CIMClass cimClass) {
        // Passes false, so properties with a composite PDM field are kept.
        return getPdmProperties(cimClass, false);
    }

    /**
     * 获取属性名
     *
     * @param cimClass   类
     * @param excludeKey 是否排除主键
     * @return 属性名
     */
    public static Collection<String> getPdmPropertyNames(CIMClass cimClass, boolean excludeKey) {
        // Only properties with a non-empty PDM indicator are returned; those without one are
        // skipped whatever excludeKey says. Only cimClass.getProperties() is scanned here, while
        // getPdmKeyProperty(CIMClass) uses getAllProperties().
        Collection<String> ret = new ArrayList<>();
        for (CIMProperty property : cimClass.getProperties()) {
            if (excludeKey && property.isKey()) {
                continue;
            }
            String indicator = property.getPdmIndicator();

            if (!StringUtils.isEmpty(indicator)) {
                ret.add(property.getName());
            }

        }
        return ret;
    }

    public static Collection<CIMProperty> getPdmKeyProperty(CIMClass cimClass) {
        return getPdmKeyProperties(cimClass.getAllProperties());
    }

    public static Collection<CIMProperty> getPdmKeyProperty(CIMInstance cimInstance) {
        return getPdmKeyProperties(cimInstance.getProperties());
    }

    /**
     * Keeps the properties flagged by isPdmKey(), in the order the collection yields them. The CIM
     * key flag plays no part.
     */
    private static Collection<CIMProperty> getPdmKeyProperties(Collection<CIMProperty> cimProperties) {
        Collection<CIMProperty> ret = new ArrayList<>();
        for (CIMProperty property : cimProperties) {
            if (property.isPdmKey()) {
                ret.add(property);
            }
        }
        return ret;
    }

    /**
     * PDM 属性
     *
     * @param cimClass          类
     * @param excludeComposite，是否排除复合索引
     * @return 属性集合
     */
    public static Collection<CIMProperty> getPdmProperties(CIMClass cimClass, boolean excludeComposite) {
        // When excludeComposite is true, a property with a non-empty PDM field is skipped before
        // its indicator is checked. A property is returned only if its PDM indicator is non-empty.
        Collection<CIMProperty> ret = new ArrayList<>();
        for (CIMProperty property : cimClass.getProperties()) {
            String field = property.getPdmField();
            String indicator = property.getPdmIndicator();
            if (!StringUtils.isEmpty(field) && excludeComposite) {
                continue;
            }

            if (!StringUtils.isEmpty(indicator)) {
                ret.add(property);
            }

        }
        return ret;
    }


    public static void assign(CIMProperty property, Object value) {
        String field = property.getPdmField();
        if (!StringUtils.isEmpty(field) && value instanceof Map) {
            /**
             * 复合索引
             */
            Map map = (Map) value;
            if (map.get(field) != null) { /**这里只添加部分属性**/
                property.setValue(new CIMValue(map.get(field)));
            }
        } else {
            property.setValue(new CIMValue(value));
        }

    }

    public static void addProperty(CIMInstance instance, String name, Object value) {
        CIMProperty cimProperty = new CIMProperty(name, new CIMValue(value));
        instance.addProperty(cimProperty);
    }


    /**
     * Looks the name up among the object path's keys, not the instance's properties. A name that
     * is not a key gives null.
     */
    public static Object getKeyPropertyValue(CIMInstance instance, String propertyName) {
        CIMObjectPath cimObjectPath = instance.getObjectPath();
        CIMProperty property = cimObjectPath.getKey(propertyName);
        return getPropertyValue(property);
    }

    public static Object getPropertyValue(CIMInstance instance, String propertyName) {
        CIMProperty property = instance.getProperty(propertyName);
        return getPropertyValue(property);
    }

    /**
     * A missing property or null value gives false. A Boolean is returned as is, and a String goes
     * through BooleanUtils.toBoolean, so "true", "yes" and "on" in any case give true. A nonzero
     * Integer gives true. Any other type, such as Long, gives false.
     */
    public static Boolean getBooleanValue(CIMInstance instance, String propertyName) {
        Object object = getPropertyValue(instance, propertyName);
        if (object == null) {
            return false;
        }
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        if (object instanceof String) {
            return BooleanUtils.toBoolean((String) object);
        }
        if (object instanceof Integer) {
            return BooleanUtils.toBoolean(((Integer) object).intValue());
        }
        return false;
    }

    /**
     * Same conversions as the two-argument getBooleanValue, except that a missing or null value,
     * or an unsupported type, returns defaultValue instead of false.
     */
    public static Boolean getBooleanValue(CIMInstance instance, String propertyName, boolean defaultValue) {
        Object object = getPropertyValue(instance, propertyName);
        if (object == null) {
            return defaultValue;
        }
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        if (object instanceof String) {
            return BooleanUtils.toBoolean((String) object);
        }
        if (object instanceof Integer) {
            return BooleanUtils.toBoolean(((Integer) object).intValue());
        }
        return defaultValue;
    }

    /**
     * Any value type is turned into text with String.valueOf; null is returned only for a missing
     * property or a null value.
     */
    public static String getStringValue(CIMInstance instance, String propertyName) {
        Object value = getPropertyValue(instance, propertyName);
        return (value == null) ? null : String.valueOf(value);

    }

    public static String getStringValue(CIMInstance instance, String name, String defaultValue) {
        String value = getStringValue(instance, name);
        // An empty string also counts as absent, so "" returns defaultValue.
        if (StringUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Missing or empty text returns null without calling the JSON parser; otherwise
     * JsonUtils.fromJson maps the text onto clazz.
     */
    public static <T> T getJsonValue(CIMInstance instance, String propertyName, Class<T> clazz) {
        String value = getStringValue(instance, propertyName);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        return JsonUtils.fromJson(value, clazz);
    }

    /**
     * Text that is not a plain integer, such as "12.5", makes Integer.valueOf throw
     * NumberFormatException. Missing or empty text returns defaultValue.
     */
    public static Integer getIntegerValue(CIMInstance instance, String name, Integer defaultValue) {
        String v = getStringValue(instance, name);
        if (StringUtils.isEmpty(v)) {
            return defaultValue;
        } else {
            return Integer.valueOf(v);
        }
    }


    /**
     * Shared by the getters above, so a missing property and a null value both read as null.
     */
    public static Object getPropertyValue(CIMProperty cimProperty) {
        if (cimProperty == null) {
            return null;
        }
        if (cimProperty.getValue() == null) {
            return null;
        }
        return cimProperty.getValue().getValue();
    }


    /**
     * The property must already exist, or getProperty throws CIMPropertyException. A CIMValue
     * argument is stored directly so that it is not wrapped inside a second CIMValue.
     */
    public static void setValue(CIMInstance instance, String propertyName, Object value) {
        CIMProperty property = CIMUtil.getProperty(instance, propertyName);
        if (value instanceof CIMValue) {
            property.setValue((CIMValue) value);
        } else {
            property.setValue(new CIMValue(value));
        }
    }

    /**
     * Copies the class name, the alias and each property through clone(true, true); key properties
     * are copied only when includeKeyProperties is true. setKeys is not called on the copy's
     * object path.
     */
    public static CIMInstance cloneInstance(CIMInstance instance, boolean includeKeyProperties) {
        CIMInstance ci = new CIMInstance();
        ci.setClassName(instance.getClassName());
        ci.setAlias(instance.getAlias());
        for (CIMProperty property : instance.getProperties()) {

            if (property.isKey()) {
                if (includeKeyProperties)
                    ci.addProperty(property.clone(true, true));
                continue;
            }
            ci.addProperty(property.clone(true, true));
        }
        return ci;
    }

    public static CIMInstance cloneInstance(CIMInstance instance, boolean includeKeyProperties, boolean includeReadonlyProperties) {
        CIMInstance ci = new CIMInstance();
        ci.setClassName(instance.getClassName());
        ci.setAlias(instance.getAlias());
        for (CIMProperty property : instance.getProperties()) {

            // The key test comes first, so a key that is also read-only depends only on
            // includeKeyProperties.
            if (property.isKey()) {
                if (includeKeyProperties)
                    ci.addProperty(property.clone(true, true));
                continue;
            }

            if (property.isReadonly()) {
                if (includeReadonlyProperties)
                    ci.addProperty(property.clone(true, true));
                continue;
            }

            ci.addProperty(property.clone(true, true));
        }
        return ci;
    }

    /**
     * 不能更新的属性：key属性，没有readwrite属性
     *
     * @param instance
     * @param cimExistedInstance
     * @return
     */
    public static CIMInstance cloneInstance(CIMInstance instance, CIMInstance cimExistedInstance, boolean includeKeyProperties, boolean includeReadonlyProperties) {
        // Treats a property as read-only when it is read-only itself or when the property of the
        // same name in cimExistedInstance is. Properties found only in cimExistedInstance are not
        // copied, and cimExistedInstance must not be null.
        CIMInstance ci = new CIMInstance();
        ci.setClassName(instance.getClassName());
        ci.setAlias(instance.getAlias());
        for (CIMProperty property : instance.getProperties()) {

            if (property.isKey()) {
                if (includeKeyProperties)
                    ci.addProperty(property.clone(true, true));
                continue;
            }

            CIMProperty existed = cimExistedInstance.getProperty(property.getName());
            if (property.isReadonly() || (existed != null && existed.isReadonly())) {
                if (includeReadonlyProperties)
                    ci.addProperty(property.clone(true, true));
                continue;
            }

            ci.addProperty(property.clone(true, true));
        }
        return ci;
    }


    /**
     * Walks getAllProperties() in order and returns the names as an array, dropping key properties
     * unless includeKeys is true.
     */
    public static String[] getPropertyNames(CIMClass cimClass, boolean includeKeys) {
        LinkedList<String> names = new LinkedList<String>();
        for (CIMProperty prop : cimClass.getAllProperties()) {
            if (prop.isKey() && !includeKeys) continue;
            names.add(prop.getName());
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * The strict lookup: a missing property throws CIMPropertyException with code 1404 instead of
     * returning null.
     */
    public static CIMProperty getProperty(CIMInstance cimInstance, String name) {
        CIMProperty cimProperty = cimInstance.getProperty(name);
        if (cimProperty == null)
            throw new CIMPropertyException(cimInstance, new CIMProperty(name), 1404);
        return cimProperty;
    }

    /**
     * Fails with code 1411 when the value is null or its text form is empty. A missing property
     * fails earlier, in getProperty.
     */
    public static String getAndValidPropertyValue(CIMInstance instance, String propertyName) {
        CIMProperty property = getProperty(instance, propertyName);
        Object value = getPropertyValue(property);
        if (value == null || StringUtils.isEmpty(String.valueOf(value))) {
            throw new CIMPropertyException(instance, propertyName, 1411);
        }
        return String.valueOf(value);
    }


    /**
     * 获得引用
     *
     * @param refClassName  类名
     * @param qualifierName 限定符
     * @return
     */
    public static CIMProperty getProperty(CIMInstance cimInstance, String refClassName, String qualifierName) {
        // Returns the first property whose type names refClassName as its reference class and that
        // carries the named qualifier, or null if there is none. StringUtils.equals counts two
        // nulls as equal, so a null refClassName matches properties whose type reports a null
        // reference class name.
        for (CIMProperty property : cimInstance.getProperties()) {
            if (StringUtils.equals(property.getType().getRefClassName(), refClassName)
                    && property.getQualifier(qualifierName) != null) {
                return property;
            }
        }
        return null;
    }

    public static PropertyBuilder propertyBuilder() {
        return new PropertyBuilder();
    }

    /**
     * Collects properties for the varargs newCimInstance overloads, for example
     * propertyBuilder().append("uuid", id).keyed().append("name", n).toProperties().
     */
    public static class PropertyBuilder {
        List<CIMProperty> propertyList = new ArrayList<CIMProperty>();

        public PropertyBuilder() {

        }

        public PropertyBuilder append(String name, Object value) {
            propertyList.add(new CIMProperty(name, new CIMValue(value)));
            return this;
        }

        public PropertyBuilder keyed() {
            // Marks the most recently appended property. Calling keyed() before any append makes
            // get(-1) throw IndexOutOfBoundsException.
            propertyList.get(propertyList.size() - 1).setKey(true);
            return this;
        }

        public CIMProperty[] toProperties() {
            return propertyList.toArray(new CIMProperty[propertyList.size()]);
        }

    }


    /**
     * 将字符串类型的Ip地址转换成long型；
     *
     * @param ipString
     * @return
     */
    public static long ipToLong(String ipString)
    {
        long result = 0;
        StringTokenizer token = new StringTokenizer(ipString, ".");
        result += Long.parseLong(token.nextToken()) << 24;
        result += Long.parseLong(token.nextToken()) << 16;
        result += Long.parseLong(token.nextToken()) << 8;
        result += Long.parseLong(token.nextToken());
        return result;
    }


    /**
     * 将long型的Ip转换成字符串型Ip;
     *
     * @param ipLong
     * @return
     */
    public static String longToIp(long ipLong)
    {

        StringBuilder sb = new StringBuilder();
        sb.append(ipLong >>> 24);
        sb.append(".");
        sb.append(String.valueOf((ipLong & 0x00FFFFFF) >>> 16));
        sb.append(".");
        sb.append(String.valueOf((ipLong & 0x0000FFFF) >>> 8));
        sb.append(".");
        sb.append(String.valueOf(ipLong & 0x000000FF));
        return sb.toString();
    }


    /**
     * 将每个ip数字前补0，补齐三位
     * 将"1.2.3.4"转换为"001.002.003.004"
     *
     * @param ip
     * @return
     */
    public static String ipAddZero(String ip) {
        // Left-pads each dot-separated part with zeros to three characters; parts already three or
        // more characters long are left unchanged.
        String result = "";
        String[] array = ip.split("\\.");
        for (int i = 0; i < array.length; i++) {
            while (array[i].length() < 3) {
                array[i] = "0" + array[i];
            }
            result += array[i];
            if (i != array.length - 1)
                result += ".";
        }
        return result;
    }


    /**
     * 将每个ip前面的0去掉
     * 将"001.002.003.004"转换为"1.2.3.4"
     *
     * @param ip
     * @return
     */
    public static String ipRemoveZero(String ip) {
        // Parsing each part as an int drops its leading zeros. A part that does not parse is kept
        // as it is, so "001.0a.003" becomes "1.0a.3".
        String result = "";
        String[] array = ip.split("\\.");
        for (int i = 0; i < array.length; i++) {
            try {
                array[i] = Integer.parseInt(array[i]) + "";
            } catch (Exception ex) {//ignore
            }
            result += array[i];
            if (i != array.length - 1)
                result += ".";
        }
        return result;
    }

    /**
     * 查询满足CMDBServiceVisitRule定义的权限规则的实体对象
     * rule是CMDBServiceVisitRule的CIMInstance对象
     *
     * @param rule
     * @param cimom
     * @return
     */
    public static Collection<CIMInstance> selectHitMo(CIMInstance rule, CIMOMHandle cimom) {
        // Runs in two stages. It first fetches every top-level object of the rule's
        // permissionMoType that matches the getQueryHql filter. Then, for each top object, it
        // queries moType with a filter that ties the result to that top object's uuid key, and it
        // appends every result. An object matched under several top objects appears once per
        // match. A null grade fails on unboxing.
        List<CIMInstance> result = new ArrayList<CIMInstance>();
        try {
            String moType = (String) rule.getPropertyValue("moType");
            String topMoType = (String) rule.getPropertyValue("permissionMoType");
            String topMoFilter = (String) rule.getPropertyValue("permissionMoFilter");
            String domain = (String) rule.getPropertyValue("domain");
            int grade = (Integer) rule.getPropertyValue("grade");

            Collection<CIMInstance> topMos = cimom.execQuery(topMoType, null, getQueryHql(topMoFilter, domain, grade), null, null, null, 0, Integer.MAX_VALUE);

            //规则实例上的moFilter与fixedFilter组合生成filter
            String moFilter = getStringValue(rule, "moFilter");
            String fixedFilter = getStringValue(rule, "fixedFilter");
            String subFilter = null;
            // Combines the two rule filters: with both present the result is "(moFilter) and
            // (fixedFilter)", with one present it is that one alone, and with neither it falls
            // back to "1=1", which matches everything.
            if (moFilter != null && !moFilter.trim().isEmpty()) subFilter = moFilter;
            if (fixedFilter != null && !fixedFilter.trim().isEmpty()) {
                if (subFilter == null) {
                    subFilter = fixedFilter;
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append("(");
                    builder.append(subFilter);
                    builder.append(") and (");
                    builder.append(fixedFilter);
                    builder.append(")");
                    subFilter = builder.toString();
                }
            }
            if (subFilter == null) subFilter = "1=1";
            for (CIMInstance cimInstance : topMos) {
                StringBuilder builder = new StringBuilder();
                builder.append("(");
                for (CIMProperty keyProp : cimInstance.getKeys()) {
                    // Only the key named "uuid" is written into the filter; the top object's other
                    // keys are skipped here, unlike in isHitRule.
                    if ("uuid".equals(keyProp.getName())) {
                        boolean isStringType = keyProp.getType().getType() == CIMDataType.STRING;
                        builder.append(keyProp.getName());
                        builder.append("=");
                        if (isStringType) builder.append("'");
                        // Doubling single quotes keeps the value inside its literal. A uuid of
                        // ab'c with subFilter status=1 gives "(uuid='ab''c' and 1=1) and
                        // (status=1)".
                        builder.append(keyProp.getValue().getValue().toString().replaceAll("'", "''"));
                        if (isStringType) builder.append("'");
                        builder.append(" and ");
                    }
                }
                // The trailing "1=1" closes the chain of " and " terms, so the text stays valid
                // whether or not a uuid key was written.
                builder.append("1=1");
                builder.append(") and (");
                builder.append(subFilter);
                builder.append(")");


                Collection<CIMInstance> subMos = cimom.execQuery(moType, null, builder.toString(), null, null, null, 0, Integer.MAX_VALUE);
                result.addAll(subMos);
            }
        } catch (Exception e) {
            // Logs and rethrows the same exception, so callers still see the failure.
            logger.error("selectHitMo", e);
            throw e;
        }
        return result;
    }

    /**
     * Makes the selectHitMo decision for one given pair, without querying. Both objects must have
     * the rule's class names, topMo must satisfy the permission filter, and mo must satisfy the
     * combined filter tied to topMo. Rule properties are read and grade is unboxed before the null
     * checks, so a rule without moType or grade throws rather than returning false.
     */
    public static boolean isHitRule(CIMInstance rule, CIMInstance mo, CIMInstance topMo) {
        String moType = (String) rule.getPropertyValue("moType");
        String topMoType = (String) rule.getPropertyValue("permissionMoType");
        String topMoFilter = (String) rule.getPropertyValue("permissionMoFilter");
        String domain = (String) rule.getPropertyValue("domain");
        int grade = (Integer) rule.getPropertyValue("grade");

        //判断mo，topMo是否是Rule规定的实体
        if (mo == null || topMo == null) return false;
        if (!moType.equals(mo.getClassName())) return false;
        if (!topMoType.equals(topMo.getClassName())) return false;
        //判断topMo是否满足Rule中的topMo的过滤条件
        StringReader sr = new StringReader(getQueryHql(topMoFilter, domain, grade));
        WQLParser wqlParser = new WQLParser(sr);
        try {
            QueryExp queryExp = wqlParser.searchCondition();
            // Parse and evaluation errors are logged and read as "no match" rather than passed to
            // the caller.
            if (!queryExp.apply(topMo)) return false;
        } catch (Exception pe) {
            logger.error("isHitRule", pe);
            return false;
        }
        //获得Rule中的moFilter，判断mo是否满足条件
        //规则实例上的moFilter与fixedFilter组合生成filter
        String moFilter = getStringValue(rule, "moFilter");
        String fixedFilter = getStringValue(rule, "fixedFilter");
        //只是过程变量
        String subFilter = null;
        if (notNull(moFilter)) subFilter = moFilter;
        if (notNull(fixedFilter)) {
            if (subFilter == null) {
                subFilter = fixedFilter;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("(");
                builder.append(subFilter);
                builder.append(") and (");
                builder.append(fixedFilter);
                builder.append(")");
                subFilter = builder.toString();
            }
        }
        if (subFilter == null) subFilter = "1=1";
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        // Unlike selectHitMo, every key of topMo is written into the filter, not just uuid. String
        // keys are quoted, and their single quotes are doubled.
        for (CIMProperty keyProp : topMo.getKeys()) {
            boolean isStringType = keyProp.getType().getType() == CIMDataType.STRING;
            builder.append(keyProp.getName());
            builder.append("=");
            if (isStringType) builder.append("'");
            builder.append(keyProp.getValue().getValue().toString().replaceAll("'", "''"));
            if (isStringType) builder.append("'");
            builder.append(" and ");
        }
        builder.append("1=1");
        builder.append(") and (");
        builder.append(subFilter);
        builder.append(")");
        String finalFilter = builder.toString();
        sr = new StringReader(finalFilter);
        wqlParser = new WQLParser(sr);
        try {
            QueryExp queryExp = wqlParser.searchCondition();
            return queryExp.apply(mo);
        } catch (Exception pe) {
            logger.error("isHitRule", pe);
            return false;
        }
    }

    /**
     * Builds "(topMoFilter)", adds " and pdmEngine = 'domain'" when the domain is not blank, and
     * always ends with " and grade=N". For example, ("a=1", "d1", 2) gives "(a=1) and pdmEngine =
     * 'd1' and grade=2".
     */
    private static String getQueryHql(String topMoFilter, String domain, int grade) {
        StringBuilder sb = new StringBuilder();
        sb.append("(").append(topMoFilter).append(")");
        if (StringUtils.isNotBlank(domain)) {
            sb.append(" and pdmEngine = ").append("'").append(domain.replace("'", "''")).append("'");
        }
        sb.append(" and grade=").append(grade);
        return sb.toString();
    }


    /**
     * True only for text that is not blank after trimming.
     */
    private static boolean notNull(String filter) {
        return filter != null && !filter.trim().isEmpty();
    }

    /**
     * An instance without a topType property is its own top object. Otherwise the class named by
     * topType is fetched, and the child's keys are mapped onto it by getParentObjectPath.
     */
    public static CIMObjectPath getTopMoPath(CIMInstance child, CIMOMHandle cimom) {
        if (child.getProperty("topType") == null) {
            return child.getObjectPath();
        }
        String topType = (String) child.getPropertyValue("topType");
        CIMClass topClass = cimom.getClass(new CIMObjectPath(topType));
        return getParentObjectPath(child, topClass);
    }

    public static CIMInstance getTopMo(CIMInstance child, CIMOMHandle cimom) {
        CIMObjectPath op = getTopMoPath(child, cimom);
        // The result of getInstance is returned unchecked here, unlike the ProviderCIMOM overload,
        // which throws when it is null.
        return cimom.getInstance(op);
    }


    public static CIMObjectPath getTopMoPath(CIMInstance child, ProviderCIMOM cimom) {
        if (child.getProperty("topType") == null) {
            return child.getObjectPath();
        }
        String topType = (String) child.getPropertyValue("topType");
        CIMClass topClass = cimom.getClass(new CIMObjectPath(topType));
        return getParentObjectPath(child, topClass);
    }

    public static CIMInstance getTopMo(CIMInstance child, ProviderCIMOM cimom) {
        CIMObjectPath op = getTopMoPath(child, cimom);
        CIMInstance mo = cimom.getInstance(op);
        // A missing top object raises CIMInstanceException with code 1104 instead of returning
        // null.
        if (mo == null) throw new CIMInstanceException(op, 1104);
        return mo;
    }


    public static BatchOperation operationBuilder() {
        // Each call gives a new batch with its own operation list; only the pool is shared between
        // batches.
        return BatchOperation.getInstance();

    }

    /**
     * Records reflective calls with addOperation and runs them all in parallel when getResults is
     * called. The results come back in the order the calls were added.
     */
    public static abstract class BatchOperation {
        private static BatchOperation getInstance() {

            return new ConcurrentBatchOperation();

        }

        List<InvokeOperation> operations = new ArrayList<InvokeOperation>();

        public BatchOperation addOperation(Object target, String methodName, Object... args) {
            operations.add(new InvokeOperation(target, methodName, args));
            return this;
        }

        public List getResults() {
            // The list is cleared after the run, so the same builder can take a new set of
            // operations. This matters because each InvokeOperation is a ForkJoinTask and is not
            // run again once complete.
            List list = fetchResults();
            operations.clear();
            return list;
        }

        protected abstract List fetchResults();

        private static class ConcurrentBatchOperation extends BatchOperation implements Callable<List> {
            @Override
            public List fetchResults() {
                // Submits this Callable to the shared pool and blocks until it finishes. If the
                // wait fails, the stack trace is printed and an empty list is returned, which
                // looks the same to callers as a batch with no operations.
                ForkJoinTask<List> task = pool.submit(this);
                try {
                    return task.get();
                } catch (Exception e) {
                    e.printStackTrace(System.err);
                }
                return Collections.emptyList();
            }

            @Override
            public List call() throws Exception {
                List results = new ArrayList();
                try {
                    // invokeAll forks the tasks and waits for all of them. compute() catches every
                    // Throwable, so failures are read from each task's throwable field below, not
                    // from this call.
                    ForkJoinTask.invokeAll(operations);
                } catch (Throwable throwable) {

                }

                for (InvokeOperation operation : operations) {
                    // Each slot holds either the Throwable the call raised or its return value, so
                    // callers must check the type of each entry.
                    if (operation.throwable != null) {
                        results.add(operation.throwable);
                    } else {
                        results.add(operation.getRawResult());
                    }
                }
                return results;
            }
        }


    }

    /**
     * One reflective call, run as a RecursiveTask. MethodUtils.invokeMethod looks up an accessible
     * method on the target whose name and parameter types match methodName and the runtime types
     * of args.
     */
    private static class InvokeOperation extends RecursiveTask {

        private Object[] args;
        private String methodName;
        private Object target;

        protected Throwable throwable;

        public InvokeOperation(Object target, String methodName, Object... args) {
            this.methodName = methodName;
            this.args = args;
            this.target = target;
        }


        public Throwable getThrowable() {
            return throwable;
        }

        @Override
        protected Object compute() {
            try {
                return MethodUtils.invokeMethod(target, methodName, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper so that the batch result holds the exception
                // thrown by the target method itself.
                this.throwable = e.getTargetException();
            } catch (Throwable throwable) {
                this.throwable = throwable;
            }

            // Returning null on failure leaves the raw result empty. The caller tells failures
            // apart through throwable, not through this value.
            return null;
        }
    }

    /**
     * Formats a value in the definition's base unit, or in its first unit when none is marked as
     * base. With units Kbps rate 1 as base and Mbps rate 1024, and dataType "real32", the value
     * 2048 gives "2048.00Kbps". A null value gives "null". A missing definition, unparsable units
     * or an empty unit list give the plain toString().
     */
    public static String getMetricsValueString(CIMInstance metricsDef, CIMValue value) {
        if (value == null || value.getValue() == null) return "null";
        if (metricsDef == null) {
            return value.getValue().toString();
        } else {
            MetricsUnit[] metricsUnits;
            try {
                metricsUnits = JsonUtils.fromJson(CIMUtil.getStringValue(metricsDef, "units", "[]"), MetricsUnit[].class);
            } catch (Exception ex) {
                logger.warn("get metrics units fail:" + ex.getMessage());
                return value.getValue().toString();
            }
            if (metricsUnits.length == 0) return value.getValue().toString();
            MetricsUnit unit = null;
            for (MetricsUnit u : metricsUnits) {
                if (u.isBaseUnit()) {
                    unit = u;
                    break;
                }
            }
            if (unit == null) unit = metricsUnits[0];  //没有基准单位，取第一个单位计算
            String dataType = CIMUtil.getStringValue(metricsDef, "dataType", "");
            return getUnitValueString(value.getValue(), unit, dataType);
        }
    }

    /**
     * A rate of 0 or a value that is not a Number returns the raw text plus the unit name, which
     * avoids dividing by zero. A dataType containing "sint" rounds to a whole number; anything
     * else prints two decimals.
     */
    private static String getUnitValueString(Object value, MetricsUnit unit, String dataType) {
        if (unit.getRate() == 0 || !(value instanceof Number))
            return value.toString() + unit.getName();

        double v = ((Number) value).doubleValue() / unit.getRate();
        if (dataType.contains("sint")) {
            return String.format("%d%s", Math.round(v), unit.getName());
        } else {
            return String.format("%.2f%s", v, unit.getName());
        }
    }

    /**
     * Converts a base-unit value into ruleUnit by dividing by that unit's rate: 2048 with Mbps at
     * rate 1024 gives "2.00".
     */
    public static String getValueOfRuleUnit(MetricsUnit[] units, Object value, String ruleUnit, String dataType) {
        return getValueOfTargetUnit(units, value, ruleUnit, dataType, true);
    }

    /**
     * Converts a ruleUnit value back to the base unit by multiplying by the rate: 2 with Mbps at
     * rate 1024 gives "2048.00".
     */
    public static String getValueOfBaseUnit(MetricsUnit[] units, Object value, String ruleUnit, String dataType) {
        return getValueOfTargetUnit(units, value, ruleUnit, dataType, false);
    }

    private static String getValueOfTargetUnit(MetricsUnit[] units, Object value, String ruleUnit, String dataType, boolean toRuleUnit) {
        // With no units defined, the value is returned unchanged as text. A ruleUnit that matches
        // no unit name is logged and the raw value is returned.
        if (units == null || units.length == 0) return String.valueOf(value);
        MetricsUnit unit = getUnit(units, ruleUnit);
        if (unit == null) {
            logger.error(String.format("unit is error {%s}, should be in %s", ruleUnit, JsonUtils.toJson(units)));
            return value.toString();//找不到对应的单位，直接返回原值
        }
        if (StringUtils.isBlank(ruleUnit))
            return String.valueOf(value);
        if (value instanceof String)
            value = Double.valueOf(value.toString());
        double v = toRuleUnit ?
                ((Number) value).doubleValue() / unit.getRate() :
                ((Number) value).doubleValue() * unit.getRate();
        if (dataType.contains("sint")) {
            return String.format("%d", Math.round(v));
        } else {
            return String.format("%.2f", v);
        }
    }

    /**
     * Returns the first unit whose name equals ruleUnit exactly, case included, or null.
     */
    private static MetricsUnit getUnit(MetricsUnit[] units, String ruleUnit) {
        for (MetricsUnit unit : units) {
            if (unit.getName().equals(ruleUnit))
                return unit;
        }
        return null;
    }

    public static String getUuid() {
        // Returns a random (version 4) UUID in its standard 36-character text form.
        return UUID.randomUUID().toString();
    }

    /**
     * Copies the object by writing it to bytes with Java serialization and reading it back. The
     * object and everything it refers to must be Serializable, or NotSerializableException, an
     * IOException, is rethrown as IllegalStateException.
     */
    public static <T> T deepClone(T src) {
        try {
            ByteArrayOutputStream byteOs = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOs);
            out.writeObject(src);
            out.close();
            ByteArrayInputStream bin = new ByteArrayInputStream(byteOs.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bin);
            Object clone = in.readObject();
            in.close();
            return (T) clone;
        } catch (ClassNotFoundException | IOException e) {
            logger.error("Deep clone object error : ", e);
            throw new IllegalStateException("Deep clone object error", e);
        }
    }

    /**
     * Sample run: "12345" parses to 12345.0 and is divided by the Gbps rate of 1048576, giving
     * about 0.0118. Because "real32" does not contain "sint", it prints "0.01".
     */
    public static void main(String[] args) {
        String unit = "[{\"key\":null,\"name\":\"Kbps\",\"rate\":1.0,\"baseUnit\":true},{\"key\":null,\"name\":\"Mbps\",\"rate\":1024.0,\"baseUnit\":false},{\"key\":null,\"name\":\"Gbps\",\"rate\":1048576.0,\"baseUnit\":false}]";
        MetricsUnit[] metricsUnits = JsonUtils.fromJson(unit, MetricsUnit[].class);
        System.out.println(getValueOfRuleUnit(metricsUnits, "12345", "Gbps", "real32"));
    }

}

/*
 * Implements CIMClient over HTTP by turning each call into one Spring RestTemplate request. Each
 * method joins baseUrl with one of the path templates below and passes its arguments as URI
 * variables. RestTemplate converts request bodies and responses to and from the CIM types. Object
 * paths go through CIMUtil.encodeObjectPath before substitution, while class names, query clauses
 * and roles go in as given. Both fields are set only in the constructors, so one instance serves
 * every call with the same server and timeout.
 */
package cn.com.nortevex.wbem.client.rest;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.client.CIMClient;
import cn.com.nortevex.wbem.util.CIMUtil;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;

public class RestClient implements CIMClient {

    /**
     * RestTemplate fills these placeholders by position from each call's trailing arguments, so
     * the argument order in every method must match the placeholder order here, whatever the
     * names.
     */
    private static final String URL_LIST_CLASS             = "/moc?parent={parent}&role={roleValue}";
    private static final String URL_GET_CLASS_BY_NAME      = "/moc/{class}?cascade={cascade}&role={roleValue}";
    private static final String URL_GET_INSTANCE           = "/mo/{objectPath}?role={roleValue}";
    private static final String URL_CREATE_INSTANCE        = "/mo/{class}?role={roleValue}";
    private static final String URL_MODIFY_INSTANCE        = "/mo/{objectPath}?role={roleValue}";
    private static final String URL_DELETE_INSTANCE        = "/mo/{objectPath}?role={roleValue}";
    private static final String URL_INVOKE                 = "/mo/{objectPath}/{methodName}?role={roleValue}";
    /**
     * Nine placeholders, filled in order by cimClass, select, where, group, having, order, offset,
     * limit and role from findInstance.
     */
    private static final String URL_QUERY_INSTANCE         = "/query/mo/{class}?select={selectValue}&where={whereValue}&group={group}&having={having}&order={orderValue}&offset={offsetValue}&limit={limitValue}&role={roleValue}";
    private static final String URL_GET_METRICS_SAMPLE     = "/metrics/{metricsPath}?fresh={fresh}&timeout={timeout}";
    private static final String URL_BATCH_GET_METRICS_SAMPLE = "/batch/metrics?fresh={fresh}&timeout={timeout}";
    private static final String URL_SECURITY_CHECK_INSTANCE_PERMISSION = "/mo/permission/{objectPath}?role={roleValue}";
    private static final String URL_SECURITY_DELETE_ROLE_PERMISSION    = "/delete/mo/permission?where={whereValue}&role={roleValue}";
    private static final String URL_INIT                   = "/setup/run";

    private RestTemplate restTemplate;

    private final String baseUrl;

    /**
     * Uses RestTemplate's default request factory, so no read timeout is configured here.
     */
    public RestClient(String baseUrl){
        this.baseUrl = baseUrl;
        restTemplate = new RestTemplate();
    }

    /**
     * timeout is the read timeout in milliseconds for every request made through the
     * HttpComponents factory; other factory settings keep their defaults.
     */
    public RestClient(String baseUrl, int timeout){
        this.baseUrl       = baseUrl;
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        factory.setReadTimeout(timeout);
        restTemplate = new RestTemplate(factory);
    }

    /**
     * Plain string concatenation, so baseUrl should not end with a slash: a base of "/api/" would
     * give "/api//moc?...". Placeholders are left for RestTemplate to expand.
     */
    private String url(String resourcePath){
        return baseUrl+resourcePath;
    }

    public CIMClass getClassByName(String className, boolean cascade, String role) {
        return restTemplate.getForObject(url(URL_GET_CLASS_BY_NAME),CIMClass.class ,className,cascade ,role);
    }

    public String[] listClassNames(String parent, String role) {
        return restTemplate.getForObject(url(URL_LIST_CLASS),String[].class ,parent,role);
    }

    public CIMObjectPath createInstance(CIMInstance instance,String className, String role) {
    	// The instance is the POST body, and className is substituted as given, without
    	// encodeObjectPath.
    	return restTemplate.postForObject(url(URL_CREATE_INSTANCE),instance ,CIMObjectPath.class , className,  role);
    }

    public CIMObjectPath modifyInstance(CIMInstance instance,String objectPath, String role) {
        // put returns no body, so the result is the instance's own object path, not anything the
        // server sends back; objectPath only addresses the request.
        restTemplate.put(url(URL_MODIFY_INSTANCE),instance, CIMUtil.encodeObjectPath(objectPath) ,role);
        return instance.getObjectPath();
    }

    public CIMValue invoke(CIMObjectPath moPath,String methodName,CIMArgument[] arguments, String role) {
        // The argument array becomes the POST body, and moPath is stringified and encoded before
        // it fills the path.
        return restTemplate.postForObject(url(URL_INVOKE),arguments,CIMValue.class ,CIMUtil.encodeObjectPath(moPath.toString()),methodName ,role);
    }

    public CIMObjectPath deleteInstance(CIMObjectPath instancePath, String role) {
        // Returns the input path unchanged; a failed delete surfaces as an exception from
        // RestTemplate instead.
        restTemplate.delete(url(URL_DELETE_INSTANCE),CIMUtil.encodeObjectPath(instancePath.toString()),role);
        return instancePath;
    }

    public CIMInstance getInstance(CIMObjectPath instancePath, String role) {
        return restTemplate.getForObject(url(URL_GET_INSTANCE),CIMInstance.class,CIMUtil.encodeObjectPath(instancePath.toString()), role);
    }

    public CIMInstance[] findInstance(String cimClass, String select, String where, String order, int offset, int limit, String role) {
        // Passes empty group and having so the same nine-placeholder query template serves both
        // overloads.
        return findInstance(cimClass, select, where, "", "", order, offset, limit, role);
    }

    public CIMInstance[] findInstance(String cimClass,String select, String where,String group,String having, String order, int offset, int limit, String role) {
        return restTemplate.getForObject(url(URL_QUERY_INSTANCE),CIMInstance[].class, cimClass,select,where,group, having, order,offset,limit ,role);
    }

    public CIMSample getMetricsSample(CIMObjectPath metricsPath, int fresh, int timeout) {
        return restTemplate.getForObject(url(URL_GET_METRICS_SAMPLE),CIMSample.class,CIMUtil.encodeObjectPath(metricsPath.toString()), fresh,timeout);
    }

    /**
     * The metrics array is the POST body, and fresh and timeout only fill the query string;
     * calling with no metrics posts an empty array.
     */
    public CIMSample[] batchGetMetricsSample(int fresh, int timeout, CIMInstance...metrics) {
        HttpEntity<CIMInstance[]> requestEntity = new HttpEntity<>(metrics);
        return restTemplate.exchange(url(URL_BATCH_GET_METRICS_SAMPLE), HttpMethod.POST, requestEntity, CIMSample[].class, fresh, timeout).getBody();
    }

    public Boolean checkInstancePermission(CIMObjectPath instancePath, String role) {
        return restTemplate.getForObject(url(URL_SECURITY_CHECK_INSTANCE_PERMISSION),Boolean.class,CIMUtil.encodeObjectPath(instancePath.toString()), role);
    }

    public void deletePermission(String where, String userRole) {
        // where is substituted as given, without encodeObjectPath.
        restTemplate.delete(url(URL_SECURITY_DELETE_ROLE_PERMISSION),where,userRole);
    }

    public void setupRun(){
        // Posts no body and discards whatever the server returns.
        restTemplate.postForEntity(url(URL_INIT),null,Object.class);
    }
}

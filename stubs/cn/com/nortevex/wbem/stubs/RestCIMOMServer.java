/*
 * Stand-in for the CIMOM's REST service, a server RestClient talks to and this tree does not hold.
 * It serves every URL RestClient calls on a free localhost port, JSON in and out through the
 * Jackson 2 mapper RestTemplate makes, and answers from an InMemoryCIMOM; a method goes to the
 * provider named by its class's Provider qualifier. Permissions belong to a sign-in service and
 * setup to the server's installer: here an existing instance is permitted, deleted permissions
 * are recorded and setup runs are counted. Used by the tests only.
 */
package cn.com.nortevex.wbem.stubs;

import cn.com.nortevex.wbem.cim.CIMArgument;
import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMObjectPath;
import cn.com.nortevex.wbem.cim.CIMQualifierType;
import cn.com.nortevex.wbem.cim.CIMSample;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.provider.CIMMethodProvider;
import cn.com.nortevex.wbem.util.CIMUtil;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

public class RestCIMOMServer {

    private final ObjectMapper mapper = new MappingJackson2HttpMessageConverter().getObjectMapper();
    private final HttpServer server;
    private final InMemoryCIMOM cimom;
    public final List<String> deletedPermissions = new ArrayList<>();
    public int setupRuns;

    public RestCIMOMServer(InMemoryCIMOM cimom) throws IOException {
        this.cimom = cimom;
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers with the JSON of the call's result, 404 when there is none, 500 on an error. */
    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status;
        try {
            Object answer = answer(exchange);
            status = answer == null ? 404 : 200;
            body = mapper.writeValueAsBytes(answer);
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(HttpExchange exchange) throws Exception {
        String[] p = exchange.getRequestURI().getPath().split("/");
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        switch (exchange.getRequestMethod() + " " + p[1] + " " + p.length) {
        case "GET moc 2":
            return cimom.classes.values().stream().filter(c -> q.get("parent").equalsIgnoreCase(c.getSuperClass()))
                    .map(CIMClass::getName).toArray(String[]::new);
        case "GET moc 3":
            return cimom.getClass(new CIMObjectPath(p[2]));
        case "GET mo 3":
            return cimom.getInstance(CIMUtil.decodeObjectPath(p[2]));
        case "POST mo 3":
            CIMInstance instance = read(exchange, CIMInstance.class);
            instance.setClassName(p[2]);
            return cimom.createInstance(instance);
        case "PUT mo 3":
            cimom.setInstance(CIMUtil.decodeObjectPath(p[2]), read(exchange, CIMInstance.class), null);
            return p[2];
        case "DELETE mo 3":
            cimom.deleteInstances(CIMUtil.decodeObjectPath(p[2]));
            return p[2];
        case "POST mo 4":
            return invoke(CIMUtil.decodeObjectPath(p[2]), p[3], read(exchange, CIMArgument[].class));
        case "GET mo 4": // mo/permission/{objectPath}
            return cimom.getInstance(CIMUtil.decodeObjectPath(p[3])) != null;
        case "GET query 4":
            int offset = Integer.parseInt(q.get("offset"));
            return cimom.execQuery(p[3], q.get("select"), q.get("where"), q.get("order"), q.get("group"),
                    q.get("having"), offset, offset + Integer.parseInt(q.get("limit")));
        case "GET metrics 3":
            return sample(CIMUtil.decodeObjectPath(p[2]), q);
        case "POST batch 3":
            return Arrays.stream(read(exchange, CIMInstance[].class)).map(m -> sample(m.getObjectPath(), q))
                    .toArray(CIMSample[]::new);
        case "DELETE delete 4":
            deletedPermissions.add(q.get("role") + ": " + q.get("where"));
            return deletedPermissions;
        case "POST setup 3":
            return ++setupRuns;
        default:
            return null;
        }
    }

    /** Creates the provider the class's Provider qualifier names and invokes the method on it. */
    private CIMValue invoke(CIMObjectPath path, String method, CIMArgument[] arguments) throws Exception {
        String provider = (String) cimom.getClass(path).getQualifier(CIMQualifierType.PROVIDER.getName())
                .getValue().getValue();
        return ((CIMMethodProvider) Class.forName(provider).getDeclaredConstructor().newInstance())
                .invokeMethod(path, method, arguments);
    }

    private CIMSample sample(CIMObjectPath metric, Map<String, String> q) {
        return cimom.getValue(metric, Integer.parseInt(q.get("fresh")), Integer.parseInt(q.get("timeout")), false);
    }

    private <T> T read(HttpExchange exchange, Class<T> type) throws IOException {
        return mapper.readValue(exchange.getRequestBody(), type);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            // RestTemplate leaves a '+' as is in a query parameter
            q.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1].replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return q;
    }
}

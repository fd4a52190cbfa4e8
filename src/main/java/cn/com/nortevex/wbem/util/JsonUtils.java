/*
 * Converts objects to and from JSON through one shared Jackson ObjectMapper. Each IOException is
 * rethrown as a CIMException with code CIM_ERR_FAILED and the original message, so callers handle
 * no checked exception.
 */
package cn.com.nortevex.wbem.util;

import cn.com.nortevex.wbem.cim.CIMException;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public final class JsonUtils {
    /**
     * Created once and reused by every call; it is never reconfigured here.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "to json error: " + e.getMessage());
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return mapper.readValue(json, clazz);
        } catch (IOException e) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "from json error: " + e.getMessage());
        }
    }
}

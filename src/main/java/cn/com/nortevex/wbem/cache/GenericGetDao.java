/*
 * Read-through lookup for arbitrary objects. It returns the cached value, or loads the value with
 * getEntityByKeySql and caches it when it is non-null. A null cache skips caching entirely.
 */
package cn.com.nortevex.wbem.cache;

public abstract class GenericGetDao {

    public Object getCache(CacheWrapper cacheWrapper, String key) {
        if (cacheWrapper == null) {
            return getEntityByKeySql(key);
        }

        Object object = cacheWrapper.get(key);
        if (null == object) {
            object = getEntityByKeySql(key);
            if (object != null) {
                cacheWrapper.put(key, object);
            }
        }
        return object;
    }

    protected abstract Object getEntityByKeySql(String key);
}

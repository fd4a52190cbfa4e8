/*
 * Returns the CacheWrapper registered under a given cache name.
 */
package cn.com.nortevex.wbem.cache;

public interface CacheService {

    public CacheWrapper getCache(String name);

}

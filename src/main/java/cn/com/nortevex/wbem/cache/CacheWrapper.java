package cn.com.nortevex.wbem.cache;

import cn.com.nortevex.wbem.cache.exception.XafCacheException;

import java.util.Iterator;
import java.util.List;

/**
 * String-keyed cache. GenericDao and GenericGetDao treat a null result from get as a miss.
 * XafCacheException is unchecked, so none of these methods forces handling, and getIterator
 * declares no exception at all.
 */
public interface CacheWrapper {


    /**
     * 增加缓存数据
     *
     * @param key
     * @param value
     * @throws XafCacheException
     */
    public void put(String key, Object value) throws XafCacheException;

    /**
     * 获取缓存数据
     *
     * @param key
     * @return
     * @throws XafCacheException
     */
    public Object get(String key) throws XafCacheException;

    /**
     * 获取键
     *
     * @return
     * @throws XafCacheException
     */
    public List<String> getKeys() throws XafCacheException;

    /**
     * 删除缓存数据
     *
     * @param key
     * @throws XafCacheException
     */
    public void remove(String key) throws XafCacheException;

    /**
     * 获取所有缓存数据
     *
     * @return
     * @throws XafCacheException
     */
    public List<Object> getAll() throws XafCacheException;

    /**
     * 删除所有缓存数据
     *
     * @throws XafCacheException
     */
    public void removeAll() throws XafCacheException;

    /**
     * 获取缓存迭代器
     *
     * @return
     */
    public Iterator<Object> getIterator();
}

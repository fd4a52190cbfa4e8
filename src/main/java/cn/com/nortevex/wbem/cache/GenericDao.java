/*
 * Template DAO that keeps an optional CacheWrapper in step with a backing store. Subclasses
 * implement the abstract *Sql methods for storage, and each public method calls them and then
 * mirrors the result in the cache. Reads check the cache first and fill it on a miss. Saves,
 * updates and deletes reach storage before they touch the cache, so if the storage call throws,
 * the cache is left as it was. Passing a null cache to any public method makes it work on storage
 * alone.
 */
package cn.com.nortevex.wbem.cache;

import java.util.Map;

import org.springframework.util.CollectionUtils;

public abstract class GenericDao {


    /**
     * 根据key查询对应的实体
     *
     * @param cacheWrapper
     * @param key
     * @return
     */
    public BaseEntity getEntityByKey(CacheWrapper cacheWrapper, String key) {
        // With no cache there is nothing to check or fill, so the lookup goes straight to storage.
        if (cacheWrapper == null) {
            return getEntityByKeySql(key);
        }

        BaseEntity baseEntity = (BaseEntity) cacheWrapper.get(key);
        if (null == baseEntity) {
            baseEntity = getEntityByKeySql(key);
            // A null result is not cached, so a key missing from storage is looked up in storage
            // again on every call.
            if (baseEntity != null) {
                cacheWrapper.put(key, baseEntity);
            }
        }
        return baseEntity;
    }

    /**
     * 保存实体到数据库，根据参数是否传入缓存
     *
     * @param cacheWrapper
     * @param baseEntity
     * @return
     */
    public String saveEntity(CacheWrapper cacheWrapper, BaseEntity baseEntity, String key) {
        // The value returned by saveEntitySql is discarded; the caller's key is what gets cached
        // and returned.
        saveEntitySql(baseEntity, key);
        if (cacheWrapper != null)
            cacheWrapper.put(key, baseEntity);
        return key;
    }

    /**
     * 更新实体到数据库，根据参数是否更新缓存
     *
     * @param cacheWrapper
     * @param baseEntity
     */
    public void updateEntity(CacheWrapper cacheWrapper, BaseEntity baseEntity, String key) {
        updateEntitySql(baseEntity, key);
        if (cacheWrapper != null)
            cacheWrapper.put(key, baseEntity);
    }

    /**
     * 删除指定实体，根据参数是否删除缓存
     *
     * @param cacheWrapper
     */
    public void removeEntityByKey(CacheWrapper cacheWrapper, String key) {
        removeEntityByKeySql(key);
        if (cacheWrapper != null)
            cacheWrapper.remove(key);
    }


    /**
     * 启动时将数据初始化到缓存
     *
     * @param cacheWrapper
     */
    public void initDataToCache(CacheWrapper cacheWrapper) {
        if (cacheWrapper == null)
            return;
        // If these map keys differ from the keys that getEntityByKeySql is looked up with, the
        // preloaded entries are never hit and later reads fall through to storage.
        Map<String, BaseEntity> mapCache = loadDataToCache();
        // CollectionUtils.isEmpty is true for both null and empty maps, so either one leaves the
        // cache untouched.
        if (CollectionUtils.isEmpty(mapCache)) {
            return;
        }
        for (Map.Entry<String, BaseEntity> entry : mapCache.entrySet()) {
            cacheWrapper.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * map中的数据一致要和sql中的key值一致
     *
     * @return
     */
    protected abstract Map loadDataToCache();

    /**
     * 根据key值获取数据
     *
     * @param key
     * @return
     */
    protected abstract BaseEntity getEntityByKeySql(String key);

    /**
     * 保存表数据
     *
     * @param baseEntity
     * @return
     */
    protected abstract String saveEntitySql(BaseEntity baseEntity, String key);

    /**
     * 更新表数据
     *
     * @param baseEntity
     */
    protected abstract void updateEntitySql(BaseEntity baseEntity, String key);

    /**
     * 删除表数据
     *
     * @param key
     */
    protected abstract void removeEntityByKeySql(String key);

}

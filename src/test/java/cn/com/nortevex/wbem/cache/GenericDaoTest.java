/*
 * Checks that GenericDao and GenericGetDao read through and write through a cache, with a HashMap
 * as the cache and the SQL hooks overridden to read and write the db map.
 */
package cn.com.nortevex.wbem.cache;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class GenericDaoTest {

    /**
     * Only put, get and remove hold data, so the assertions inspect map directly.
     */
    static class MapCache implements CacheWrapper {
        final Map<String, Object> map = new HashMap<>();
        public void put(String key, Object value) { map.put(key, value); }
        public Object get(String key) { return map.get(key); }
        public void remove(String key) { map.remove(key); }
        public List<String> getKeys() { return null; }
        public List<Object> getAll() { return null; }
        public void removeAll() { }
        public Iterator<Object> getIterator() { return null; }
    }

    static class Entity extends BaseEntity {
        public String dumpToString() { return ""; }
    }

    final Map<String, BaseEntity> db = new HashMap<>();
    final MapCache cache = new MapCache();
    final BaseEntity a = new Entity(), b = new Entity();

    @Test
    public void genericDaoReadsAndWritesThroughTheCache() {
        GenericDao dao = new GenericDao() {
            protected Map loadDataToCache() { return db; }
            protected BaseEntity getEntityByKeySql(String key) { return db.get(key); }
            protected String saveEntitySql(BaseEntity e, String key) { db.put(key, e); return key; }
            protected void updateEntitySql(BaseEntity e, String key) { db.put(key, e); }
            protected void removeEntityByKeySql(String key) { db.remove(key); }
        };
        db.put("a", a);
        assertSame(a, dao.getEntityByKey(cache, "a"));
        // With db emptied, getting a again proves the first read left it in the cache.
        db.clear();
        assertSame(a, dao.getEntityByKey(cache, "a"));
        assertNull(dao.getEntityByKey(cache, "x"));
        // A key missing from both db and the cache gives null and leaves no cache entry behind.
        assertFalse(cache.map.containsKey("x"));

        // saveEntity is expected to return the key saveEntitySql gives back and to store the
        // entity in both maps; update and remove likewise reach both.
        assertEquals("b", dao.saveEntity(cache, b, "b"));
        assertEquals(Arrays.asList(b, b), Arrays.asList(db.get("b"), cache.map.get("b")));
        dao.updateEntity(cache, a, "b");
        assertEquals(Arrays.asList(a, a), Arrays.asList(db.get("b"), cache.map.get("b")));
        dao.removeEntityByKey(cache, "b");
        assertFalse(db.containsKey("b") || cache.map.containsKey("b"));

        db.put("y", b);
        // Emptying the cache first means only initDataToCache can make it equal db, which by now
        // holds just b under "y".
        cache.map.clear();
        dao.initDataToCache(cache);
        assertEquals(db, cache.map);
    }

    @Test
    public void genericGetDaoFillsTheCacheOnAMiss() {
        GenericGetDao dao = new GenericGetDao() {
            protected Object getEntityByKeySql(String key) { return db.get(key); }
        };
        db.put("a", a);
        assertSame(a, dao.getCache(cache, "a"));
        db.clear();
        // As with GenericDao, the first lookup fills the cache, so the second still finds a after
        // db is cleared.
        assertSame(a, dao.getCache(cache, "a"));
    }
}

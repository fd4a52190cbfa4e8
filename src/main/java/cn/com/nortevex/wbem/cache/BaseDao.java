package cn.com.nortevex.wbem.cache;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DataAccessException;

/**
 * Thin SQL access layer. DataAccessException is Spring's unchecked exception, so these throws
 * clauses do not force callers to catch it. Statements arrive as complete SQL text. The overloads
 * taking Object... args keep values apart from that text; the plain String overloads cannot.
 */
public interface BaseDao {

    /**
     * A connection obtained here belongs to the caller. Release it through close, together with
     * any statement and result set opened on it.
     */
    public Connection getConnection();


    public void close(Connection c, Statement stmt, ResultSet rs);

    /**
     * 创建表
     *
     * @param sql
     * @throws DataAccessException
     */
    public void create(String sql) throws DataAccessException;

    /**
     * 删除表
     *
     * @param sql
     * @throws DataAccessException
     */
    public void drop(String sql) throws DataAccessException;

    /**
     * 修改表
     *
     * @param sql
     * @throws DataAccessException
     */
    public void alter(String sql) throws DataAccessException;

    /**
     * 插入单条数据
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public int insert(String sql) throws DataAccessException;

    /**
     * 删除单条数据
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public int delete(String sql) throws DataAccessException;

    /**
     * 更新单条数据
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public int update(String sql) throws DataAccessException;

    /**
     * 更新单条数据
     *
     * @param sql
     * @param args
     * @return
     * @throws DataAccessException
     */
    public int update(String sql, Object... args) throws DataAccessException;

    /**
     * 批量插入数据库数据
     *
     * @param sqls
     * @return
     * @throws DataAccessException
     */
    public int[] batchInsert(String[] sqls) throws DataAccessException;

    /**
     * 批量更新数据库数据
     *
     * @param sql
     * @param argsList
     * @return
     * @throws DataAccessException
     */
    public int[] batchUpdate(String sql, List<Object[]> argsList) throws DataAccessException;

    /**
     * 批量删除数据库数据
     *
     * @param sqls
     * @return
     * @throws DataAccessException
     */
    public int[] batchDelete(String[] sqls) throws DataAccessException;

    /**
     * 批量更新数据库数据
     *
     * @param sqls
     * @return
     * @throws DataAccessException
     */
    public int[] batchUpdate(String[] sqls) throws DataAccessException;

    /**
     * 查询数据库数据
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public List<Map<String, Object>> query(String sql) throws DataAccessException;

    /**
     * 查询数据库数据
     *
     * @param sql
     * @param args
     * @return
     * @throws DataAccessException
     */
    public List<Map<String, Object>> query(String sql, Object... args) throws DataAccessException;

    /**
     * 查询单条数据库数据
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public Map<String, Object> queryForMap(String sql) throws DataAccessException;

    /**
     * 查询单条数据库数据
     *
     * @param sql
     * @param args
     * @return
     * @throws DataAccessException
     */
    public Map<String, Object> queryForMap(String sql, Object... args) throws DataAccessException;

    /**
     * 查询单个对象
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public <T> T queryForObject(String sql, Class<T> type) throws DataAccessException;

    /**
     * 查询单个对象
     *
     * @param sql
     * @return
     * @throws DataAccessException
     */
    public <T> T queryForObject(String sql, Class<T> type, Object... args) throws DataAccessException;
}

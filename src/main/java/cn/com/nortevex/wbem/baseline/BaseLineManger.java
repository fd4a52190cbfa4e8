package cn.com.nortevex.wbem.baseline;

import cn.com.nortevex.wbem.baseline.entity.BaseLine;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cim.CIMSample;

import java.util.Date;
import java.util.List;

/**
 * Contract for building, revising, querying and checking baselines. Each single-baseline operation
 * is addressed by the BaseLine key. queryBaseline and counts take the same filter arguments, so a
 * page from one and the total from the other describe the same set. Any change to the filters must
 * be made to both.
 */
public interface BaseLineManger {

    /**
     * 查询基线
     *
     * @param key
     */
    public BaseLine getBaseLine(String key);

    /**
     * 创建基线
     *
     * @param baseLine
     */
    public void createBaseline(BaseLine baseLine,String relativePath);

    /**
     * 重新创建基线
     *
     * @param key
     */
    public void reCreateBaseline(String key, double baseLinePercentage, double thresholdPercentage, int step);

    /**
     * 删除基线及临时的创建基线的参数
     *
     * @param keys
     */
    public void removeCreateBaselines(String[] keys);

    /**
     * 修订基线
     *
     * @param keys
     */
    public void reviseBaseline(String keys, double thresholdPercentage);

    /**
     * 获取修订的基线值
     *
     * @param key
     * @param startTime
     * @param endTime
     * @param baseType
     * @return
     */
    public double getReviseThreshold(String key, Date startTime, Date endTime, int baseType);

    /**
     * 查询基线及对应参数
     *
     * @param homeDomain
     * @param relativePath
     * @param metricsName
     * @param moName
     * @param keys
     * @param offset
     * @param limit
     * @return
     */
    public List<BaseLine> queryBaseline(String homeDomain, String relativePath,
                                        String metricsName, String moName, String[] keys,
                                        int offset, int limit);

    /**
     * 查询基线总数
     *
     * @param homeDomain
     * @param relativePath
     * @param metricsName
     * @param moName
     * @param keys
     * @return
     */
    public long counts(String homeDomain, String relativePath,
                       String metricsName, String moName, String[] keys);

    /**
     * 入口方法，判断当前值是否大于基线+误差
     *
     * @param instance
     * @param metricsName
     * @param sample
     * @return
     */
    public boolean isOverThreshold(CIMInstance instance, String metricsName, CIMSample sample);

    public void reLoad();

}

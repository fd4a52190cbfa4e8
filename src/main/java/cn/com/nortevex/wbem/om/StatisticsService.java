package cn.com.nortevex.wbem.om;

import java.util.List;
import java.util.Map;

/**
 * Results are loosely typed maps, so callers must know the keys and cast the values. No typed
 * result class exists for them.
 */
public interface StatisticsService {


    /**
     * 环比同比指标统计
     *
     * @param start
     * @param end
     * @param moType
     * @return
     */
    List<Map<String, Object>> compareCircleRaiseRate(String start, String end, String moType, String criterionKey);

    /**
     * @param start
     * @param end
     * @return
     */
    List<Map<String, Object>> thresholdRateStatistics(String start, String end, Long critical, Long major, String criterionKey);


    /**
     * 获取一周内的解决量，处置量以及告警对应的指标阈值表
     * @return
     */
    Map getOverstepSummaryWeek();

    //获取策略状态
    Map getOmOperationStat(String omRuleKey);

    //健康度，可用性  CPU 闭环数
    List<Map<String, Long>> getCategoryMOCount();

    //获得本，上查询时间
    Map<String, String> getStatTime();

}

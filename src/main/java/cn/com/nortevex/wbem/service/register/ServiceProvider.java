package cn.com.nortevex.wbem.service.register;

import cn.com.nortevex.wbem.cim.CIMException;
import cn.com.nortevex.wbem.cim.CIMInstance;
import cn.com.nortevex.wbem.cimom.CommonServerSecurityContext;

import java.util.Collection;

/** 通用服务，用于实现专业服务提供者的统一接口 */
public interface ServiceProvider {

  /**
   * 执行
   * @param params 服务参数
   * @param security cimom安全接口
   * @return 返回值
   * @throws CIMException cimom异常
   */
  CIMInstance invoke(CIMInstance params, CommonServerSecurityContext security) throws CIMException;

  /**
   * 查询
   * @param constraint Where子句
   * @param security cimom安全接口
   * @return 返回值集合，{@code CIMInstance}集合
   * @throws CIMException cimom异常
   */
  Collection<CIMInstance> execQuery(CIMInstance constraint, CommonServerSecurityContext security) throws CIMException;

}

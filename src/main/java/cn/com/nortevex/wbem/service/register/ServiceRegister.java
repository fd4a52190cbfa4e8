package cn.com.nortevex.wbem.service.register;

/** 服务注册器 */
public interface ServiceRegister {

  /**
   * 注册服务
   *
   * @param serviceId 服务id
   * @param provider  服务提供者
   */
  void register(String serviceId, ServiceProvider provider);

  /**
   * 注销服务
   *
   * @param serviceId 该服务id
   */
  void unregister(String serviceId);

  /**
   * 获取服务
   *
   * @param serviceId 服务id
   * @return 服务提供者
   */
  ServiceProvider getServiceProvider(String serviceId);

}

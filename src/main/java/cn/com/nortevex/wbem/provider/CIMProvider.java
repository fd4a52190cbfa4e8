package cn.com.nortevex.wbem.provider;

/**
 * 本接口本身没有要求实现任何的要求，具体的实现请去对应的子版块中具体查看子
 */
public interface CIMProvider {

}

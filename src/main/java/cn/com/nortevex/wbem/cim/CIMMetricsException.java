/*
 * An error about metrics for one object path. The path and code are stored, and the path is the
 * only message parameter.
 */
package cn.com.nortevex.wbem.cim;

public class CIMMetricsException extends CIMSemanticException {
  public static final int CIM_ERR_NO_DATA = 1602;
  CIMObjectPath cimObjectPath;

  public CIMMetricsException(CIMObjectPath op, int code) {
    this.cimObjectPath = op;
    this.code = code;
    setParams(new Object[] { op });
  }

  public CIMObjectPath getObjectPath()
  {
    return this.cimObjectPath;
  }
}

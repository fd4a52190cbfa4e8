/*
 * A mutable pair of an object path and an argument array. Both start null and are set only through
 * the setters.
 */
package cn.com.nortevex.wbem.cim;

public class CIMObjectPathArgument
{
  CIMArgument[] arguments;
  CIMObjectPath objectPath;

  public CIMArgument[] getArguments()
  {
    return this.arguments;
  }

  public void setArguments(CIMArgument[] arguments)
  {
    this.arguments = arguments;
  }

  public CIMObjectPath getObjectPath() {
    return this.objectPath;
  }

  public void setObjectPath(CIMObjectPath objectPath) {
    this.objectPath = objectPath;
  }
}

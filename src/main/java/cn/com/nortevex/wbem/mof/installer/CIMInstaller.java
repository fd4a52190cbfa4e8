/*
 * Base for installers that queue items and push them to the CIMOM; the no-argument install
 * forwards to the subclass with the handle given at construction.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.client.CIMOMHandle;

/**
 * MOF类安装器
 */
public abstract class CIMInstaller {
    private final CIMOMHandle cimom;

    CIMInstaller(CIMOMHandle cimom) {
        this.cimom = cimom;
    }

    public final void install(){
        install(cimom);
    }

    /**
     * 安装MOF类
     *
     * @param cimom CIMOM处理器
     */
    public abstract void install(CIMOMHandle cimom);
}

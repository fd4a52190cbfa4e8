/*
 * Collects CIM classes parsed from annotated Java model classes and submits them to the CIMOM so
 * that each added superclass is created before any added subclass. addClass parses each class and
 * records it both by name and in arrival order. install sorts that order, submits each class once,
 * then clears all three collections so the installer can be reused.
 */
package cn.com.nortevex.wbem.mof.installer;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.client.CIMOMHandle;
import cn.com.nortevex.wbem.mof.annotation.CIMClassParser;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * CIMClass 安装器
 */
public class CIMClassInstaller extends CIMInstaller {
    /**
     * 类安装辅助对象
     * CIMClassParser 将MOF类转换为 CIMClass，以便批量安装到CIMOM
     */
    private CIMClassParser parser;

    /**
     * 类安装辅助对象
     * 当前添加的类集合，类名为索引
     */
    private HashMap<String, CIMClass> addedClasses = new HashMap<>();

    /**
     * 按添加顺序记录的类列表
     * 安装顺序需要按照继承关系调整
     */
    private Collection<CIMClass> addedSequence = new LinkedList<>();

    /**
     * 类安装辅助对象
     * 已加入提交序列的类，类名为索引
     */
    private HashMap<String, CIMClass> footPrint = new HashMap<>();

    CIMClassInstaller(CIMOMHandle cimom) {
        super(cimom);
        parser = CIMClassParser.newInstance();
    }

    public CIMClassInstaller addClass(Class<?> mofClass){
        CIMClass cimClass = parser.parse(mofClass);
        addedClasses.put(cimClass.getName(), cimClass);
        addedSequence.add(cimClass);
        return this;
    }

    @Override
    public void install(CIMOMHandle client) {
        // If a createOrUpdateClass call throws, the clears below are skipped and the queued
        // classes remain for the next install.
        Collection<CIMClass> submitSequence = sortAddedClasses();
        for (CIMClass cimClass : submitSequence) {
            client.createOrUpdateClass(cimClass);
        }
        addedClasses.clear();
        addedSequence.clear();
        footPrint.clear();
    }

    /**
     * Walks the arrival order, placing each class's locally added ancestors first. Example: adding
     * B (superclass A) and then A makes sortSuperClasses(B) put A first and then B itself. A is
     * skipped later because footPrint already holds it, so the result is A, B.
     */
    private Collection<CIMClass> sortAddedClasses(){
        Collection<CIMClass> submitSequence = new LinkedList<>();
        for (CIMClass cimClass : addedSequence) {
            sortSuperClasses(cimClass, submitSequence, footPrint);
            //检查是否已加入提交序列
            if(!footPrint.containsKey(cimClass.getName())){
                putSubmitSequence(submitSequence, cimClass);
            }
        }
        return submitSequence;
    }

    /**
     * 将MOF类添加到待安装列表，同时记录足迹防止重复提交
     * @param submitSequence
     * @param cimClass
     */
    private void putSubmitSequence(Collection<CIMClass> submitSequence, CIMClass cimClass) {
        footPrint.put(cimClass.getName(), cimClass);
        submitSequence.add(cimClass);
    }

    /**
     * 按继承关系递归对类排序
     * @param cimClass  待排序的MOF类
     * @param submitSequence 有序提交序列
     * @param footPrint 已经确定安装顺序的类列表
     */
    private void sortSuperClasses(CIMClass cimClass, Collection<CIMClass> submitSequence, HashMap<String, CIMClass> footPrint){
        String baseClassName = cimClass.getSuperClass();

        // 如果已经加入提交序列则不再处理
        if(footPrint.containsKey(baseClassName)) {
            return;
        }

        // 基类获取去
        CIMClass baseClass = getCIMClassFromLocal(baseClassName);

        // Superclasses never passed to addClass are not submitted; the upward walk stops at the
        // first ancestor missing from addedClasses.
        if (baseClass != null) {
            // 安装上溯
            sortSuperClasses(baseClass, submitSequence, footPrint);
            // 添加到安装列表
            putSubmitSequence(submitSequence, baseClass);
        }
    }

    private CIMClass getCIMClassFromLocal(String baseClassName) {
        // 从本地集合中获取基类
        return addedClasses.get(baseClassName);
    }
}

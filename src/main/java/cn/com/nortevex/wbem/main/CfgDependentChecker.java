/*
 * Checks the service configuration map before startup by walking each service's reference ids
 * depth first. A stack holds the ids on the current path. A referenced id that is absent from the
 * map, or an id that appears twice on the stack, aborts the check with an exception naming the
 * problem. Top-level ids whose walk finished go into okSet and are not walked again as references.
 */
package cn.com.nortevex.wbem.main;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

//cfg dependent 检查类
public class CfgDependentChecker {
	private Map<String,XmFrameworkMainConfig> cfgMap;
	private Map<String,List> idMap = new HashMap<String,List>();
	private Set<String> okSet = new HashSet<String>();
	
	public CfgDependentChecker(Map<String,XmFrameworkMainConfig> cfgMap){
		this.cfgMap = cfgMap;
	}
	
	public void checkCfgDependent() throws Exception{
		Iterator<String> it = this.cfgMap.keySet().iterator();
		while(it.hasNext()){
			String id = it.next();
			Stack stack = new Stack();
			stack.push(id);
			List list = getRefIds(id,stack);
			idMap.put(id, list);
			okSet.add(id);
		}
		
		System.out.println("all service is ok---"+okSet.toString());
	}
	
	
	/**
	 * Example: A refs B and B refs A. The walk of A starts with [A], pushes B to give [A, B] and
	 * recurses. B refs A, which is not yet in okSet, so A is pushed to give [A, B, A]. The next
	 * call sees the duplicate and throws 'service id have a loop:[A, B, A]'.
	 */
	private Stack<String> getRefIds(String id,Stack<String> stack) throws Exception{
		if(this.cfgMap.get(id)==null){
			throw new Exception("cfg file is error.there is some service depend on service id ["+id+"],but this id not in config file.");
		}
		
		boolean haveSameValue = checkStackSameValue(stack);
		if(haveSameValue){
			throw new Exception("cfg file is error.service id have a loop:"+stack.toString());
		}
		
		String [] refIds = this.cfgMap.get(id).getRefIds();
		
		// A leaf pops its own id and hands the same stack object back to the caller.
		if(refIds==null || refIds.length==0){
			stack.pop();
			return stack;
		}
		
		for(String refId : refIds){
			if(!okSet.contains(refId)){
				stack.push(refId);
				stack = getRefIds(refId,stack);
			}
		}
		// Each call pops exactly the id its caller pushed, so the stack returns to its depth
		// before that push.
		stack.pop();
		return stack;
	}

	/**
	 * Reports a repeat when the set of stack entries is smaller than the stack itself, which costs
	 * time linear in the path depth on every call.
	 */
	private boolean checkStackSameValue(Stack stack){
		Set set = new HashSet();
		set.addAll(stack);
		if(set.size() != stack.size()){
			return true;
		}
		return false;
	}
}

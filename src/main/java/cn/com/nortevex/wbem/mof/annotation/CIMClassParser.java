/*
 * Builds CIMClass models from annotated Java classes by reflection. parse picks one route from the
 * first matching class annotation, in the order DataType, EnumType, Association, ManagedClass, and
 * rejects a class with none of them. Each route names the CIMClass after the simple class name, or
 * after DataType's name. Routes then add qualifiers from annotations through the shared
 * CIMQualifierParser, properties from public fields and, for managed classes, methods found by
 * bean introspection. An annotation that has no QualifierType, other than the skipped route
 * marker, makes parsing fail.
 */
package cn.com.nortevex.wbem.mof.annotation;

import cn.com.nortevex.wbem.cim.CIMClass;
import cn.com.nortevex.wbem.cim.CIMDataType;
import cn.com.nortevex.wbem.cim.CIMMethod;
import cn.com.nortevex.wbem.cim.CIMParameter;
import cn.com.nortevex.wbem.cim.CIMProperty;
import cn.com.nortevex.wbem.cim.CIMQualifier;
import cn.com.nortevex.wbem.cim.CIMQualifierType;
import cn.com.nortevex.wbem.cim.CIMValue;
import cn.com.nortevex.wbem.model.core.PrimitiveType;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CIMClassParser {
    private static Logger logger = LoggerFactory.getLogger(CIMClassParser.class);
	private static final String DEFAULT_ROOT_CLASS = "ManagedElement";
	/**
	 * CIMQualifierParser has no fields, so one instance serves every route and call.
	 */
	private CIMQualifierParser qualifierParser = new CIMQualifierParser();
	
	/**
	 * The constructor is private, so instances come only from here; each call returns a new
	 * parser.
	 */
	public static CIMClassParser newInstance(){
		return new CIMClassParser();
	}
	
	private CIMClassParser(){
		
	}

	/**
	 * The order of the checks decides mixed cases: a class with both Association and ManagedClass
	 * goes to parseAssociation, so it gets no superclass check and no methods.
	 */
	public CIMClass parse(Class<?> clazz) {
		if(isDataType(clazz)){
			return parseDataType(clazz);
		}else if(isEnumType(clazz)){
			return parseEnumType(clazz);
		}else if(isAssociation(clazz)){
			return parseAssociation(clazz);
		}else if(isManagedElementAnnotation(clazz)){
			return parseClass(clazz);
		}else{
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, clazz.getSimpleName());
		}
	}

	/**
	 * Keeps only public static int or Integer fields, each with its value read reflectively.
	 * Field.get ignores its argument for static fields, so passing the Class object works. Any
	 * read failure becomes MOFParseException carrying the simple class name. This route adds no
	 * qualifiers.
	 */
	private CIMClass parseEnumType(Class<?> clazz) {
		CIMClass cimClass = parseClassName(clazz);
		cimClass.setEnum(true);
		for(Field field : clazz.getFields()){
			if(isEnumField(field)){
				CIMProperty property = fieldToCIMProperty(field);
				property.setOriginClass(cimClass.getName());
				try {
					property.setValue(new CIMValue(field.get(clazz)));
				} catch (Exception ex) {
					throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT, clazz.getSimpleName());
				}
				cimClass.addProperty(property);
			}
		}
		return cimClass;
	}

	/**
	 * Example: public static final int UP = 1 qualifies, but public static String NAME and an
	 * instance int field do not.
	 */
	private boolean isEnumField(Field field) {
		return Modifier.isStatic(field.getModifiers()) && (field.getType() == Integer.class || field.getType() == int.class);
	}

	private boolean isEnumType(Class<?> clazz) {
		return clazz.getAnnotation(EnumType.class) != null;
	}

	/**
	 * The CIM name comes from the annotation's name(), not from the Java class. The result has no
	 * properties, qualifiers or methods, and the annotation's type() is not read.
	 */
	private CIMClass parseDataType(Class<?> clazz) {
		DataType dataType = clazz.getAnnotation(DataType.class);
		CIMClass cimClass = new CIMClass();
		cimClass.setName(dataType.name());
		return cimClass;
	}

	private boolean isDataType(Class<?> clazz) {
		return clazz.getAnnotation(DataType.class) != null;
	}

	/**
	 * Association route: class annotations other than Association become qualifiers, then the
	 * className qualifier is added, then every public field becomes a key property.
	 */
	private CIMClass parseAssociation(Class<?> clazz) {
		CIMClass cimClass = parseClassName(clazz);
		cimClass.setAssociation(true);
		parseAssociationClassAnnotations(cimClass,clazz);
		parseClassName(cimClass,clazz);
		parsePropertyRefs(cimClass,clazz);
		return cimClass;
	}

	private boolean isAssociation(Class<?> clazz) {
		return clazz.getAnnotation(Association.class) != null;
	}

	private boolean isManagedElementAnnotation(Class<?> clazz) {
		return clazz.getAnnotation(ManagedClass.class) != null;
	}

	/**
	 * The superclass check runs before fields and methods are read, so a class with an invalid
	 * parent fails without touching its members.
	 */
	private CIMClass parseClass(Class<?> clazz) {
		CIMClass cimClass = parseClassName(clazz);
		parseClassAnnotations(cimClass,clazz);
		parseBaseClass(cimClass,clazz);
		parseAbstract(cimClass,clazz);
		parseProperties(cimClass,clazz);
		parseMethods(cimClass,clazz);
		return cimClass;
	}

    /**
     * getBeanInfo with Object as the stop class lists public methods of the class and its
     * ancestors below Object. An IntrospectionException is only logged, so the class is returned
     * without methods instead of failing.
     */
    private void parseMethods(CIMClass cimClass, Class<?> clazz) {
        try {
            for(MethodDescriptor md : Introspector.getBeanInfo(clazz,Object.class).getMethodDescriptors()){
                Method method = md.getMethod();
                CIMMethod cimMethod = methodToCimMethod(method);
                cimClass.addMethod(cimMethod);
            }
        } catch (IntrospectionException e) {
            logger.error("parse method error", e);
        }

    }

    private CIMMethod methodToCimMethod(Method method) {
        CIMMethod cimMethod = new CIMMethod();
        parseMethodReturnType(method,cimMethod);
        parseMethodParameters(method, cimMethod);
        parseMethodAnnotations(method,cimMethod);
        return cimMethod;
    }

    /**
     * Reflection gives no parameter names here, so parameters are named by position: for m(String,
     * int) they are "0" and "1", with types mapped by CIMDataType.fromJava.
     */
    private void parseMethodParameters(Method method, CIMMethod cimMethod) {
        Class<?>[] paramTypes = method.getParameterTypes();
        LinkedList<CIMParameter> cimParams = new LinkedList<CIMParameter>();
        int i = 0;
        for(Class<?> paramType : paramTypes){
            CIMParameter cimParam = new CIMParameter(String.valueOf(i));
            cimParam.setType(CIMDataType.fromJava(paramType));
            cimParams.add(cimParam);
            i++;
        }
        cimMethod.setParameters(cimParams);
    }

    /**
     * Also sets the method name, which parseMethodAnnotations does not touch.
     */
    private void parseMethodReturnType(Method method, CIMMethod cimMethod) {
        cimMethod.setName(method.getName());
        Class<?> returnType = method.getReturnType();
        cimMethod.setType(CIMDataType.fromJava(returnType));
    }

    private void parseAssociationClassAnnotations(CIMClass cimClass,Class<?> clazz) {
		Annotation[] annotations = clazz.getAnnotations();
		for (Annotation item : annotations) {
			if(item instanceof Association){
				continue;
			}
			cimClass.addQualifier(qualifierParser.parse(item));
		}
		
	}

	/**
	 * ManagedClass only selects the route and is not turned into a qualifier. For CIMMoCategory
	 * the remaining four annotations yield the Space, Schema, DBIndexspace and Table qualifiers.
	 */
	private void parseClassAnnotations(CIMClass cimClass, Class<?> clazz) {
		Annotation[] annotations = clazz.getAnnotations();
		for (Annotation item : annotations) {
			if(item instanceof ManagedClass){
				continue;
			}
			cimClass.addQualifier(qualifierParser.parse(item));
		}
	}

	/**
	 * The ABSTRACT qualifier depends on Java's abstract modifier, not on the Abstract annotation,
	 * which targets fields only.
	 */
	private void parseAbstract(CIMClass cimClass, Class<?> clazz) {
		parseClassName(cimClass,clazz);
		if(Modifier.isAbstract(clazz.getModifiers())){
			cimClass.addQualifier(new CIMQualifier(CIMQualifierType.ABSTRACT.getName(),CIMQualifierType.ABSTRACT));
		}
		
	}

	/**
	 * Stores the fully qualified Java name, while the CIMClass name holds only the simple name:
	 * CIMMoCategory gets cn.com.nortevex.wbem.model.mocategory.CIMMoCategory here.
	 */
	private void parseClassName(CIMClass cimClass, Class<?> clazz) {
		CIMQualifier c = new CIMQualifier("className");
		c.setValue(new CIMValue(clazz.getName()));
		cimClass.addQualifier(c);
	}

	/**
	 * The direct parent must be a ManagedClass-annotated class, which is recorded by its simple
	 * name, or Object, which sets no superclass; any other parent throws.
	 */
	private void parseBaseClass(CIMClass cimClass,Class<?> clazz) {
		Class<?> baseClass = clazz.getSuperclass();
		if(isManagedElementAnnotation(baseClass)){
			cimClass.setSuperClass(baseClass.getSimpleName());
		}else if(baseClass != Object.class){
			throw new MOFParseException(MOFParseException.MOF_ERR_INVALID_ELEMENT);
		}
		
	}

	/**
	 * getFields also returns public fields inherited from managed superclasses, so those become
	 * properties here too.
	 */
	private void parseProperties(CIMClass cimClass, Class clazz) {
		Field[] fields = clazz.getFields();
		if(fields == null){
			return;
		}
		for (Field field: fields) {
			CIMProperty property = fieldToCIMProperty(field);
			// Every property, inherited or not, gets this class's name as its origin class.
			property.setOriginClass(cimClass.getName());
			cimClass.addProperty(property);
			parsePropertyAnnotations(property,field);
		}
		
	}

	/**
	 * Every field annotation, Key included, goes through the qualifier parser, so each must carry
	 * QualifierType.
	 */
	private void parsePropertyAnnotations(CIMProperty property, Field field) {
		Annotation[] annotations = field.getAnnotations();
		for (Annotation item : annotations) {
			property.addQualifier(qualifierParser.parse(item));
		}		
	}

    private void parseMethodAnnotations(Method method, CIMMethod cimMethod) {
        Annotation[] annotations = method.getAnnotations();
        for(Annotation item : annotations){
            cimMethod.addQualifier(qualifierParser.parse(item));
        }
    }
    /**
     * A field whose type is a managed class becomes a reference typed by that class's simple name:
     * a CIMMoCategory field gets the type "CIMMoCategory". Every field is marked as a key, whether
     * or not it carries Key.
     */
    private void parsePropertyRefs(CIMClass cimClass, Class<?> clazz) {
		Field[] fields = clazz.getFields();
		if(fields == null){
			return;
		}
		for (Field field : fields) {
			CIMProperty property = new CIMProperty(field.getName());
			if(isManagedElementAnnotation(field.getType())){
				property.setType(new CIMDataType(field.getType().getSimpleName()));
			}else{
				property.setType(CIMDataType.getDataType(field.getType()));
			}
			property.setKey(true);
			cimClass.addProperty(property);
			parsePropertyAnnotations(property,field);
		}
		
	}

	/**
	 * The key flag follows the Key annotation alone, and the type is mapped by
	 * CIMDataType.getDataType.
	 */
	private CIMProperty fieldToCIMProperty(Field field) {
		CIMProperty property = new CIMProperty(field.getName());
		property.setType(CIMDataType.getDataType(field.getType()));
		property.setKey(field.getAnnotation(Key.class) != null);
		return property;
	}

	/**
	 * Uses the simple name, so two classes with the same simple name in different packages get the
	 * same CIM name.
	 */
	private CIMClass parseClassName(Class<?> clazz) {
		return new CIMClass(clazz.getSimpleName());
	}

	/**
	 * Returns the declared name for a DataType class and the simple name for every other type.
	 */
	public static String getTypeName(Class<? extends PrimitiveType> type) {
		if(type.getAnnotation(DataType.class) != null){
			return type.getAnnotation(DataType.class).name();
		}else if(type.getAnnotation(EnumType.class) != null){
			return type.getSimpleName();
		}else{
			return type.getSimpleName();
		}
	}

}

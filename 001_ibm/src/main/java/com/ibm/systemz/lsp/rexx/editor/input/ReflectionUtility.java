package com.ibm.systemz.lsp.rexx.editor.input;

import com.ibm.systemz.lsp.rexx.editor.RexxEditorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every failure is logged and yields null instead of an exception, so callers must handle a null
 * result.
 */
public class ReflectionUtility {
    /**
     * Using reflection, execute the class method specified by <code>methodName</code> on <code>className</code>.
     * 
     * @param className
     * @param methodName
     * @param invokeObject
     * @return Object that the invoked method returns.
     */
    public static Object invokeClassMethod(String className, String methodName, Object invokeObject) {
        Class<?> classObject = forName(className);
        Method method = classObject == null ? null : getMethod(classObject, methodName);
        
        return method == null ? null : invoke(method, invokeObject);
    }

    /**
     * @param className
     * @return Class for the string specified by <code>className</code>
     */
    private static Class<?> forName(String className) {
        Class<?> classObject = null;
        
        try {
            // Resolved through this class's loader, so the named class must be visible to it.
            classObject = Class.forName(className);
        } catch (ClassNotFoundException e) {
            RexxEditorPlugin.log("Class could not be located.", e);
        }
        
        return classObject;
    }
    
    /**
     * @param classObject
     * @param methodName
     * @return Method for the class specified by <code>classObject</code>
     */
    private static Method getMethod(Class<?> classObject, String methodName) {
        Method method = null;

        try {
            // Finds only public methods that take no arguments, including inherited ones.
            method = classObject.getMethod(methodName);
        } catch (NoSuchMethodException | SecurityException e) {
            RexxEditorPlugin.log("No matching method could be found.", e);
        }
        
        return method;
    }
    
    /**
     * @param method
     * @param invokeObject
     * @return Value object that the invocation of the provided method returns
     */
    private static Object invoke(Method method, Object invokeObject) {
        Object result = null;
        
        try {
            // invokeObject is the receiver and can be null only for a static method. Exceptions
            // thrown by the target arrive wrapped in InvocationTargetException.
            result = method.invoke(invokeObject);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            RexxEditorPlugin.log("Failed to invoke method.", e);
        }
        
        return result;
    }
}

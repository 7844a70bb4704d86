package com.raltedor.util;

public class ReflexUtils {

    /**
     * The result of the class's static no-argument method, e.g. its singleton "instance".
     */
    public static Object getInstance(String className, String staticMethodName) {
        return invokeStaticMethod(className, staticMethodName, new Class[0], new Object[0]);
    }

    /**
     * Null when the class or the method is not in this build, or the call fails.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class[] types, Object[] args) {
        try {
            return Class.forName(className).getMethod(methodName, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            LogUtils.d("ReflexUtils " + className + "." + methodName + " : " + e);
            return null;
        }
    }
}

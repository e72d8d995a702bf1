/*
 * Calls methods and reads static fields by name through reflection. Method lookups use
 * getDeclaredMethod plus setAccessible, so they find methods declared on the given class itself,
 * private ones included, but not inherited ones. The by-name helpers load the class with
 * Class.forName and delegate. invokeMethodQuietly and invokeIntMethod go through invokeMethod.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.autonavi.aps.amapapi.utils.CoreUtil;

public final class ReflectUtil {

    /**
     * The receiver passed to invoke is null, so the target must be static, and parameterTypes must
     * match the declaration exactly.
     */
    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Object[] args, Class<?>[] parameterTypes) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(null, args);
    }

    /**
     * Parameter types come from each argument's runtime class, with Integer, Boolean and Double
     * mapped to int, boolean and double. Example: args (3, true, "x") look up name(int, boolean,
     * String), so a method declared with long or Integer is not found. A null argument throws at
     * getClass. Lookup failures propagate. A throw from the call itself is caught instead: the
     * target of an InvocationTargetException is reported, and null is returned.
     */
    public static Object invokeMethod(Object obj, Class<?> clazz, String methodName, Object... args) throws Exception {
        Class[] paramTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
            if (paramTypes[i] == Integer.class) {
                paramTypes[i] = Integer.TYPE;
            }
            if (paramTypes[i] == Boolean.class) {
                paramTypes[i] = Boolean.TYPE;
            }
            if (paramTypes[i] == Double.class) {
                paramTypes[i] = Double.TYPE;
            }
        }
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        Object result = null;
        try {
            result = method.invoke(obj, args);
        } catch (Throwable th) {
            try {
                if (th instanceof InvocationTargetException) {
                    CoreUtil.reportError(((InvocationTargetException) th).getTargetException(), "Reflect", "invokeMethod " + String.valueOf(methodName));
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Uses the receiver's runtime class and returns null on any failure, including a missing
     * method.
     */
    public static Object invokeMethodQuietly(Object obj, String methodName, Object... args) {
        Object result = null;
        try {
            Class<?> cls = obj.getClass();
            result = invokeMethod(obj, cls, methodName, args);
            return result;
        } catch (Throwable th) {
            return result;
        }
    }

    /**
     * getField sees only public fields, and the argument to get is ignored for a static field.
     */
    public static Object getStaticField(String className, String fieldName) throws Exception {
        Class<?> cls = Class.forName(className);
        Field field = cls.getField(fieldName);
        field.setAccessible(true);
        return field.get(cls);
    }

    public static Object invokeStaticByName(String className, String methodName, Object[] args, Class<?>[] parameterTypes) throws Exception {
        Class<?> cls = Class.forName(className);
        return invokeStaticMethod(cls, methodName, args, parameterTypes);
    }

    /**
     * When invokeMethodQuietly returns null, the unboxing throws NullPointerException.
     */
    public static int invokeIntMethod(Object obj, String methodName, Object... methodArgs) throws Exception {
        return ((Integer) invokeMethodQuietly(obj, methodName, methodArgs)).intValue();
    }

    public static int getStaticIntField(String className, String fieldName) throws Exception {
        return ((Integer) getStaticField(className, fieldName)).intValue();
    }
}

// Stand-in for the Xposed framework's XposedHelpers: class lookups, hooking by name and
// reflective calls and field access, done for real with java.lang.reflect.
package de.robv.android.xposed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class XposedHelpers {

    private static final Map<String, String> ALIASES = new ConcurrentHashMap<>();

    private XposedHelpers() {
    }

    /**
     * Host side: a stand-in class answers to a member name the module asks for (a name the module
     * keeps hidden, taken at run time from its own decode call) with its own member standInName.
     */
    public static void alias(Class<?> clazz, String name, String standInName) {
        ALIASES.put(clazz.getName() + '#' + name, standInName);
    }

    private static String resolve(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && name != null; c = c.getSuperclass()) {
            String standInName = ALIASES.get(c.getName() + '#' + name);
            if (standInName != null) {
                return standInName;
            }
        }
        return name;
    }

    public static final class ClassNotFoundError extends Error {
        public ClassNotFoundError(Throwable cause) {
            super(cause);
        }
    }

    public static final class InvocationTargetError extends Error {
        public InvocationTargetError(Throwable cause) {
            super(cause);
        }
    }

    public static Class<?> findClass(String className, ClassLoader classLoader) {
        try {
            return (classLoader != null ? classLoader : XposedHelpers.class.getClassLoader()).loadClass(className);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundError(e);
        }
    }

    public static Class<?> findClassIfExists(String className, ClassLoader classLoader) {
        try {
            return findClass(className, classLoader);
        } catch (ClassNotFoundError e) {
            return null;
        }
    }

    /** The last argument is the callback; the ones before it are parameter types (classes or class names). */
    public static XC_MethodHook.Unhook findAndHookMethod(Class<?> clazz, String methodName,
                                                        Object... parameterTypesAndCallback) {
        int count = parameterTypesAndCallback.length - 1;
        Class<?>[] types = new Class<?>[count];
        for (int i = 0; i < count; i++) {
            Object type = parameterTypesAndCallback[i];
            types[i] = type instanceof String ? findClass((String) type, clazz.getClassLoader()) : (Class<?>) type;
        }
        Method method = XposedBridge.declared(clazz, resolve(clazz, methodName), types);
        return XposedBridge.hookMethod(method, (XC_MethodHook) parameterTypesAndCallback[count]);
    }

    public static Object callMethod(Object obj, String methodName, Object... args) {
        return invoke(findBest(obj.getClass(), methodName, args, false), obj, args);
    }

    public static Object callStaticMethod(Class<?> clazz, String methodName, Object... args) {
        return invoke(findBest(clazz, methodName, args, true), null, args);
    }

    public static Object newInstance(Class<?> clazz, Object... args) {
        return invoke(findBest(clazz, null, args, false), null, args);
    }

    public static Object getObjectField(Object obj, String fieldName) {
        try {
            return findField(obj.getClass(), fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    public static void setObjectField(Object obj, String fieldName, Object value) {
        try {
            findField(obj.getClass(), fieldName).set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    private static Field findField(Class<?> clazz, String fieldName) {
        fieldName = resolve(clazz, fieldName);
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldError(clazz.getName() + '#' + fieldName);
    }

    /** A constructor when methodName is null, else the first method up the hierarchy that takes the arguments. */
    private static Executable findBest(Class<?> clazz, String methodName, Object[] args, boolean isStatic) {
        methodName = resolve(clazz, methodName);
        for (Class<?> c = clazz; c != null; c = methodName == null ? null : c.getSuperclass()) {
            Executable[] candidates = methodName == null ? c.getDeclaredConstructors() : c.getDeclaredMethods();
            for (Executable candidate : candidates) {
                if ((methodName == null || candidate.getName().equals(methodName))
                        && (!isStatic || Modifier.isStatic(candidate.getModifiers()))
                        && accepts(candidate.getParameterTypes(), args)) {
                    candidate.setAccessible(true);
                    return candidate;
                }
            }
        }
        throw new NoSuchMethodError(clazz.getName() + '#' + (methodName == null ? "<init>" : methodName));
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> primitive) {
        return java.lang.invoke.MethodType.methodType(primitive).wrap().returnType();
    }

    private static Object invoke(Executable target, Object obj, Object[] args) {
        try {
            if (target instanceof Method) {
                return ((Method) target).invoke(obj, args);
            }
            return ((Constructor<?>) target).newInstance(args);
        } catch (InvocationTargetException e) {
            throw new InvocationTargetError(e.getCause());
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }
}

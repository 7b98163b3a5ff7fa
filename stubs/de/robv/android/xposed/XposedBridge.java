// Stand-in for the Xposed framework's XposedBridge. It keeps the callbacks hooked on each method;
// a stand-in target class runs a hooked method through run(), which calls the before callbacks,
// the original body unless a callback set a result, then the after callbacks.
package de.robv.android.xposed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class XposedBridge {

    private static final Map<Member, List<XC_MethodHook>> HOOKS = new ConcurrentHashMap<>();
    private static final ThreadLocal<Boolean> ORIGINAL = new ThreadLocal<>();

    private XposedBridge() {
    }

    public static void log(Throwable t) {
        t.printStackTrace(System.out);
    }

    public static XC_MethodHook.Unhook hookMethod(Member method, XC_MethodHook callback) {
        HOOKS.computeIfAbsent(method, m -> new CopyOnWriteArrayList<>()).add(callback);
        return callback.new Unhook();
    }

    public static Set<XC_MethodHook.Unhook> hookAllMethods(Class<?> clazz, String methodName, XC_MethodHook callback) {
        Set<XC_MethodHook.Unhook> unhooks = new HashSet<>();
        for (Method method : clazz.getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                unhooks.add(hookMethod(method, callback));
            }
        }
        return unhooks;
    }

    /** The methods that have callbacks now, with their callbacks (the host's view of what is hooked). */
    public static Map<Member, List<XC_MethodHook>> hookedMethods() {
        Map<Member, List<XC_MethodHook>> result = new java.util.LinkedHashMap<>();
        HOOKS.forEach((member, callbacks) -> {
            if (!callbacks.isEmpty()) {
                result.put(member, new ArrayList<>(callbacks));
            }
        });
        return result;
    }

    /** Forgets every hook, as a new process of the host would. */
    public static void clearHooks() {
        HOOKS.clear();
    }

    /**
     * Runs the method {@code name(types)} declared by {@code owner} on {@code thisObject} with its
     * hooks; {@code body} is the method's original code.
     */
    public static Object run(Class<?> owner, Object thisObject, String name, Class<?>[] types, Object[] args,
                             Callable<Object> body) throws Throwable {
        Member method = declared(owner, name, types);
        List<XC_MethodHook> callbacks = HOOKS.get(method);
        if (Boolean.TRUE.equals(ORIGINAL.get()) || callbacks == null || callbacks.isEmpty()) {
            ORIGINAL.remove();
            return body.call();
        }
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        Object[] snapshot = callbacks.toArray();
        int ran = 0;
        for (; ran < snapshot.length; ran++) {
            try {
                ((XC_MethodHook) snapshot[ran]).beforeHookedMethod(param);
            } catch (Throwable t) {
                log(t);
                param.setResult(null);
                param.returnEarly = false;
                continue;
            }
            if (param.returnEarly) {
                ran++;
                break;
            }
        }
        if (!param.returnEarly) {
            try {
                param.setResult(body.call());
            } catch (Throwable t) {
                param.setThrowable(t);
            }
        }
        for (int i = ran - 1; i >= 0; i--) {
            Object result = param.getResult();
            Throwable throwable = param.getThrowable();
            try {
                ((XC_MethodHook) snapshot[i]).afterHookedMethod(param);
            } catch (Throwable t) {
                log(t);
                if (throwable == null) {
                    param.setResult(result);
                } else {
                    param.setThrowable(throwable);
                }
            }
        }
        if (param.getThrowable() != null) {
            throw param.getThrowable();
        }
        return param.getResult();
    }

    /** The method {@code name(types)} that {@code owner} declares; a missing one is a NoSuchMethodError. */
    static Method declared(Class<?> owner, String name, Class<?>[] types) {
        try {
            return owner.getDeclaredMethod(name, types);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(owner.getName() + '#' + name);
        }
    }

    /** Calls the method without its hooks (only methods are hooked here). */
    public static Object invokeOriginalMethod(Member method, Object thisObject, Object[] args)
            throws IllegalAccessException, InvocationTargetException {
        ((Method) method).setAccessible(true);
        ORIGINAL.set(Boolean.TRUE);
        try {
            return ((Method) method).invoke(thisObject, args);
        } finally {
            ORIGINAL.remove();
        }
    }
}

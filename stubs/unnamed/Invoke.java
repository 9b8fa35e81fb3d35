/*
 * Part of the UI toolkit stand-in (see Composer): calls a composable body or a function object
 * whatever function interface its class names (the calling files give one shape several names:
 * invoke, j, b ...). Kotlin function types are called directly; other objects through their one
 * public method of that many parameters.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class Invoke {
    private Invoke() {
    }

    /** Runs a composable body taking (composer, changed). */
    public static Object composable(Object body, Composer composer, int changed) {
        return call2(body, composer, changed);
    }

    @SuppressWarnings("unchecked")
    public static Object call0(Object fn) {
        if (fn instanceof kotlin.jvm.functions.Function0) {
            return ((kotlin.jvm.functions.Function0<Object>) fn).invoke();
        }
        if (fn instanceof Runnable) {
            ((Runnable) fn).run();
            return kotlin.Unit.INSTANCE;
        }
        return reflect(fn);
    }

    @SuppressWarnings("unchecked")
    public static Object call1(Object fn, Object a) {
        if (fn instanceof kotlin.jvm.functions.Function1) {
            return ((kotlin.jvm.functions.Function1<Object, Object>) fn).invoke(a);
        }
        return reflect(fn, a);
    }

    @SuppressWarnings("unchecked")
    public static Object call2(Object fn, Object a, Object b) {
        if (fn instanceof kotlin.jvm.functions.Function2) {
            return ((kotlin.jvm.functions.Function2<Object, Object, Object>) fn).invoke(a, b);
        }
        return reflect(fn, a, b);
    }

    @SuppressWarnings("unchecked")
    public static Object call3(Object fn, Object a, Object b, Object c) {
        if (fn instanceof kotlin.jvm.functions.Function3) {
            return ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) fn).invoke(a, b, c);
        }
        return reflect(fn, a, b, c);
    }

    @SuppressWarnings("unchecked")
    public static Object call4(Object fn, Object a, Object b, Object c, Object d) {
        if (fn instanceof kotlin.jvm.functions.Function4) {
            return ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) fn).invoke(a, b, c, d);
        }
        return reflect(fn, a, b, c, d);
    }

    /** Calls fn with any number of arguments (a Kotlin function of that arity or one public method). */
    public static Object callN(Object fn, Object... args) {
        if (fn instanceof kotlin.jvm.internal.FunctionBase && fn instanceof kotlin.Function) {
            for (java.lang.reflect.Method m : fn.getClass().getMethods()) {
                if (m.getName().equals("invoke") && m.getParameterCount() == args.length && !m.isBridge()) {
                    try {
                        return m.invoke(fn, args);
                    } catch (ReflectiveOperationException e) {
                        break;
                    }
                }
            }
        }
        return reflect(fn, args);
    }

    private static Object reflect(Object fn, Object... args) {
        // A null function gives null here and runs nothing, whereas calling a null Kotlin function
        // value throws NullPointerException.
        if (fn == null) {
            return null;
        }
        Method chosen = null;
        for (Method m : fn.getClass().getMethods()) {
            if (m.getParameterCount() != args.length || Modifier.isStatic(m.getModifiers())
                    || m.getDeclaringClass() == Object.class || m.isBridge() && chosen != null) {
                continue;
            }
            if (!accepts(m, args)) {
                continue;
            }
            if (chosen == null || m.getName().equals("invoke") && !chosen.getName().equals("invoke")) {
                chosen = m;
            }
        }
        if (chosen == null) {
            throw new IllegalArgumentException("not a function of " + args.length + ": " + fn.getClass().getName());
        }
        try {
            chosen.setAccessible(true);
            return chosen.invoke(fn, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean accepts(Method m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                if (args[i] == null) {
                    return false;
                }
                continue;
            }
            if (args[i] != null && !t.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}

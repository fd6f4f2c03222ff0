/*
 * InvocationHandler that passes every proxied call to the held view until dropView nulls it. After
 * that, calls are swallowed: primitive return types get a zero value from DEFAULTS, and everything
 * else, including void, gets null. DEFAULTS is needed because returning null for a primitive
 * return type makes the proxy throw NullPointerException.
 */
package com.alvenia.libs.foundationkit.presenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ViewInvocationWrapper<V> implements InvocationHandler {
    private static final Map<Class<?>, Object> DEFAULTS;

    static {
        DEFAULTS = new HashMap<>();
        DEFAULTS.put(boolean.class, false);
        DEFAULTS.put(byte.class, (byte) 0);
        DEFAULTS.put(char.class, (char) 0);
        DEFAULTS.put(double.class, 0d);
        DEFAULTS.put(float.class, 0f);
        DEFAULTS.put(int.class, 0);
        DEFAULTS.put(long.class, 0L);
        DEFAULTS.put(short.class, (short) 0);
    }

    private V view;

    public ViewInvocationWrapper(V view) {
        this.view = view;
    }

    public void dropView() {
        this.view = null;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (view == null) {
            Class<?> returnType = method.getReturnType();
            return DEFAULTS.get(returnType);
        } else {
            // Exceptions thrown by the view arrive wrapped in InvocationTargetException.
            return method.invoke(view, args);
        }
    }
}

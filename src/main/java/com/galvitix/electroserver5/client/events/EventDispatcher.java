package com.galvitix.electroserver5.client.events;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Calls listeners by the type of the event. A listener is a method of the target, found by its name
 * and by the event class it takes; private methods are found too. Listeners with a higher priority
 * are called first, and listeners of equal priority in the order they were added. Each dispatch
 * calls the listeners registered when it started, so a listener may add or remove listeners.
 */
public class EventDispatcher<K extends Enum, E extends Event<K>> {

    /**
     * Guarded by this; each list is kept in priority order, highest first.
     */
    private Map<K, List<Listener>> listeners = new HashMap<K, List<Listener>>();

    public void addEventListener(K type, Object target, String methodName, Class<? extends E> eventClass) {
        addEventListener(type, target, methodName, eventClass, 0);
    }

    public synchronized void addEventListener(K type, Object target, String methodName, Class<? extends E> eventClass, int priority) {
        List<Listener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<Listener>();
            listeners.put(type, list);
        }
        int i = 0;
        // >= puts the new listener after every equal one: priorities [5, 0, 0] take a new 0 at
        // index 3 and a new 5 at index 1.
        while (i < list.size() && list.get(i).priority >= priority) {
            i++;
        }
        // The method is found now, so a missing one throws IllegalArgumentException and nothing is
        // added; a null target throws NullPointerException.
        list.add(i, new Listener(target, methodName, findMethod(target.getClass(), methodName, eventClass), priority));
    }

    public synchronized void removeEventListener(K type, Object target, String methodName) {
        List<Listener> list = listeners.get(type);
        if (list != null) {
            for (Iterator<Listener> i = list.iterator(); i.hasNext();) {
                Listener l = i.next();
                // Target by identity; every listener with that method name goes, whatever its
                // priority.
                if (l.target == target && l.methodName.equals(methodName)) {
                    i.remove();
                }
            }
        }
    }

    public void dispatchEvent(E event) {
        List<Listener> list;
        synchronized (this) {
            list = listeners.get(event.getType());
            if (list == null) {
                return;
            }
            list = new ArrayList<Listener>(list);
        }
        for (Listener l : list) {
            try {
                l.method.invoke(l.target, event);
            } catch (ReflectiveOperationException e) {
                // An exception thrown by a listener arrives wrapped in InvocationTargetException
                // and stops the listeners after it.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Looks in the class and then in its superclasses.
     */
    private static Method findMethod(Class<?> c, String methodName, Class<?> eventClass) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                // The parameter type must be eventClass exactly; a method taking a supertype of it
                // is not found.
                Method m = c.getDeclaredMethod(methodName, eventClass);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
            }
        }
        throw new IllegalArgumentException("No method " + methodName + "(" + eventClass.getName() + ")");
    }

    private static class Listener {

        private Object target;
        private String methodName;
        private Method method;
        private int priority;

        private Listener(Object target, String methodName, Method method, int priority) {
            this.target = target;
            this.methodName = methodName;
            this.method = method;
            this.priority = priority;
        }
    }
}

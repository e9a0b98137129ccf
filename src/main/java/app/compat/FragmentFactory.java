package app.compat;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.supportv1.v4.app.Fragment$InstantiationException;
import android.supportv1.v4.util.SimpleArrayMap;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import checks.InstanceChecks;
import lifecycle.LifecycleSource;

/**
 * Base fragment type; loads fragment classes by name and caches them.
 */
public abstract class FragmentFactory
        implements LifecycleSource, ComponentCallbacks, View.OnCreateContextMenuListener {

    /**
     * Shared by all callers and keyed by class name. SimpleArrayMap is not synchronized. A class
     * loaded through one context's loader is reused for every later context.
     */
    public static final SimpleArrayMap CLASS_CACHE = new SimpleArrayMap();

    /**
     * Instantiates the fragment class of the given name through its public empty constructor.
     * Returns the new fragment.
     *
     * @throws Fragment$InstantiationException if the class cannot be loaded or instantiated.
     */
    public static FragmentFactory instantiate(Context context,
                                   String className, Bundle parameters) {
        try {
            Class<?> clazz = (Class<?>) CLASS_CACHE.get(className);
            if (clazz == null) {
                // Class not found in the cache, see if it's real, and try to add it
                clazz = context.getClassLoader().loadClass(className);
                // Cached only after a successful load, so a missing class is looked up again on
                // each call.
                CLASS_CACHE.put(className, clazz);
            }
            // getConstructor finds only a public no-argument constructor. Without one,
            // NoSuchMethodException is thrown.
            FragmentFactory fragment = (FragmentFactory) clazz.getConstructor().newInstance();
            InstanceChecks.verify(fragment);
            if (parameters != null) {
                parameters.setClassLoader(clazz.getClassLoader());
            }
            return fragment;
        } catch (ClassNotFoundException e) {
            // Each reflection failure is rethrown as Fragment$InstantiationException with the
            // original exception as its cause.
            throw new Fragment$InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an"
                    + " empty constructor that is public", e);
        } catch (InstantiationException e) {
            throw new Fragment$InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an"
                    + " empty constructor that is public", e);
        } catch (IllegalAccessException e) {
            throw new Fragment$InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an"
                    + " empty constructor that is public", e);
        } catch (NoSuchMethodException e) {
            throw new Fragment$InstantiationException("Unable to instantiate fragment " + className
                    + ": could not find Fragment constructor", e);
        } catch (InvocationTargetException e) {
            // Wraps whatever the constructor itself threw.
            throw new Fragment$InstantiationException("Unable to instantiate fragment " + className
                    + ": calling Fragment constructor caused an exception", e);
        }
    }

    /**
     * Returns whether the class of the given name exists and is a fragment class.
     */
    public static boolean isFragmentClass(Context context, String className) {
        try {
            Class<?> clazz = (Class<?>) CLASS_CACHE.get(className);
            if (clazz == null) {
                // Class not found in the cache, see if it's real, and try to add it
                clazz = context.getClassLoader().loadClass(className);
                CLASS_CACHE.put(className, clazz);
            }
            // True for FragmentFactory and for every subclass, abstract or not. A class that is
            // not a fragment class still stays in the cache.
            return FragmentFactory.class.isAssignableFrom(clazz);
        } catch (ClassNotFoundException e) {
            // Only a missing class gives false. Other loading errors propagate.
            return false;
        }
    }

}

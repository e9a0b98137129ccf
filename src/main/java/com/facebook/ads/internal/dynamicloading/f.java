/*
 * Proxy handler whose behaviour is fixed at construction by mode a and whose target is b. In mode
 * 0 the target must be a g_2; each call stores the invoked method in its field a and returns null.
 * Other modes replay each call reflectively on the target and return its result.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class f implements InvocationHandler {
   public final int a;
   public final Object b;

   public f(Object target, int mode) {
      this.a = mode;
      this.b = target;
   }

   // Mode 0 records the invoked method; any other mode forwards the call to the same method on the target's class.
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      Object result;
      switch(this.a) {
      case 0:
         // A toString call leaves the recorded method unchanged.
         if (!"toString".equals(method.getName())) {
            ((g_2)this.b).a = method;
         }

         return null;
      default:
         ClassLoader classLoader = this.b.getClass().getClassLoader();

         try {
            // The declaring type is reloaded through the target's own class loader, so the method
            // resolves on the target's copy of that type even when the proxy's interface came from
            // another loader.
            Class targetClass = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Method targetMethod = targetClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
            Object target = this.b;
            result = targetMethod.invoke(target, args);
         } catch (InvocationTargetException e) {
            InvocationTargetException wrapped = e;
            // The target's own exception is rethrown unwrapped, so callers see it just as if they
            // had called the target directly.
            throw wrapped.getTargetException();
         } catch (ReflectiveOperationException e) {
            // Class or method lookup and access failures become an unchecked exception naming the
            // method.
            throw new RuntimeException("Reflection failed for method " + method, e);
         }

         return result;
      }
   }
}

/*
 * Runs named methods on compiled script objects through reflection, and turns static methods into
 * functional-interface objects through LambdaMetafactory. The dispatch methods walk
 * ScriptManager.scripts, skip entries whose Module is disabled, ask the ScriptEvent for each
 * script's method name, and pass it to call, callBoolean, callFloat or callFloatArray. Those find
 * a declared method by name, argument count and return type, invoke it on script.instance, and
 * report invocation errors back to the script. currentScriptName maps a stack frame's file name to
 * a script name through ScriptManager.classNames.
 */
package xyz.synomex.script;

import java.lang.invoke.CallSite;
import java.lang.invoke.LambdaMetafactory;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import xyz.synomex.module.Module;

public final class ScriptInvoker {
   /**
    * Created in this class, so bind can only find static methods that ScriptInvoker itself is
    * allowed to access.
    */
   private static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

   private ScriptInvoker() {
   }

   /**
    * Gives a three-state answer: -1 when no enabled script had a matching boolean method or every
    * call failed, 0 when at least one returned false, and 1 when all that answered returned true.
    * Every enabled script is still called after a false. Example: results -1, 1, 0 give any true
    * and allowed false, so 0.
    */
   public static int dispatchBoolean(ScriptEvent event, Object... args) {
      boolean any = false;
      boolean allowed = true;
      Iterator<Map.Entry<Script, Module>> it = ScriptManager.scripts.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry<Script, Module> entry = it.next();
         if (entry.getValue().isEnabled()) {
            Script script = entry.getKey();
            int r = callBoolean(script, event.getMethodName(script), args);
            if (r != -1) {
               any = true;
               if (r == 0 && allowed) {
                  allowed = false;
               }
            }
         }
      }

      return any ? (allowed ? 1 : 0) : -1;
   }

   /**
    * Every enabled script gets the call and results are ignored; a script without a matching void
    * method is skipped silently.
    */
   public static void dispatch(ScriptEvent event, Object... args) {
      Iterator<Map.Entry<Script, Module>> it = ScriptManager.scripts.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry<Script, Module> entry = it.next();
         if (entry.getValue().isEnabled()) {
            Script script = entry.getKey();
            call(script, event.getMethodName(script), args);
         }
      }

   }

   /**
    * The first enabled script, in HashMap iteration order, that returns a non-null value wins, and
    * later scripts are not called.
    */
   public static Float dispatchFloat(ScriptEvent event, Object... args) {
      Iterator<Map.Entry<Script, Module>> it = ScriptManager.scripts.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry<Script, Module> entry = it.next();
         if (entry.getValue().isEnabled()) {
            Script script = entry.getKey();
            Float r = callFloat(script, event.getMethodName(script), args);
            if (r != null) {
               return r;
            }
         }
      }

      return null;
   }

   /**
    * Same first-non-null rule as dispatchFloat, for float[] results.
    */
   public static float[] dispatchFloatArray(ScriptEvent event, Object... args) {
      Iterator<Map.Entry<Script, Module>> it = ScriptManager.scripts.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry<Script, Module> entry = it.next();
         if (entry.getValue().isEnabled()) {
            Script script = entry.getKey();
            float[] r = callFloatArray(script, event.getMethodName(script), args);
            if (r != null) {
               return r;
            }
         }
      }

      return null;
   }

   /**
    * Returns true only when a void method with this name and argument count exists and returns
    * normally. Exceptions thrown by the script body arrive wrapped in InvocationTargetException
    * and go to reportError.
    */
   public static boolean call(Script script, String name, Object... args) {
      if (script.scriptClass != null && script.instance != null) {
         Method m = findMethod(script.scriptClass, name, Void.TYPE, args);
         if (m == null) {
            return false;
         } else {
            try {
               // Needed so private or package-private methods in the script class can be invoked.
               m.setAccessible(true);
               m.invoke(script.instance, args);
               return true;
            } catch (IllegalAccessException | InvocationTargetException e) {
               script.reportError(e, true);
               return false;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * No setAccessible here, so the method must already be accessible. A void method also yields
    * null, so null does not tell success from absence or failure.
    */
   public static Object callStatic(Class<?> clazz, String name, Class<?> returnType, Object... args) {
      try {
         Method m = findMethod(clazz, name, returnType, args);
         return m == null ? null : m.invoke(null, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         return null;
      }
   }

   /**
    * Looks only at methods declared on clazz itself, not inherited ones, and compares name,
    * parameter count and exact return type but not parameter types. Among overloads with the same
    * arity, the first in getDeclaredMethods order wins, and that order is unspecified. Empty args
    * matches only zero-parameter methods.
    */
   public static Method findMethod(Class<?> clazz, String name, Class<?> returnType, Object... args) {
      if (clazz == null) {
         return null;
      } else {
         Method[] methods = clazz.getDeclaredMethods();
         int count = methods.length;

         for(int idx = 0; idx < count; ++idx) {
            Method m = methods[idx];
            if (m.getName().equals(name) && m.getParameterCount() == args.length && m.getReturnType() == returnType) {
               return m;
            }
         }

         return null;
      }
   }

   public static int callBoolean(Script script, String name, Object... args) {
      if (script.scriptClass != null && script.instance != null) {
         Method m = findMethod(script.scriptClass, name, Boolean.TYPE, args);
         if (m == null) {
            return -1;
         } else {
            try {
               m.setAccessible(true);
               Object result = m.invoke(script.instance, args);
               // invoke boxes the primitive boolean to Boolean, so this maps true to 1 and false
               // to 0.
               return !(result instanceof Boolean) ? -1 : ((Boolean)result ? 1 : 0);
            } catch (IllegalAccessException | InvocationTargetException e) {
               script.reportError(e, true);
               return -1;
            }
         }
      } else {
         return -1;
      }
   }

   public static float[] callFloatArray(Script script, String name, Object... args) {
      if (script.scriptClass != null && script.instance != null) {
         // Only a method declared to return float[] matches.
         Method m = findMethod(script.scriptClass, name, float[].class, args);
         if (m == null) {
            return null;
         } else {
            try {
               m.setAccessible(true);
               Object result = m.invoke(script.instance, args);
               return !(result instanceof float[]) ? null : (float[])result;
            } catch (IllegalAccessException | InvocationTargetException e) {
               script.reportError(e, true);
               return null;
            }
         }
      } else {
         return null;
      }
   }

   public static Float callFloat(Script script, String name, Object... args) {
      if (script.scriptClass != null && script.instance != null) {
         Method m = null;
         Method[] methods = script.scriptClass.getDeclaredMethods();
         int count = methods.length;

         for(int idx = 0; idx < count; ++idx) {
            Method mtd = methods[idx];
            // Accepts both float and Float return types, unlike findMethod, which needs one exact
            // type.
            if (mtd.getParameterCount() == args.length && (mtd.getReturnType().equals(Float.TYPE) || mtd.getReturnType().equals(Float.class)) && mtd.getName().equals(name)) {
               m = mtd;
               break;
            }
         }

         if (m == null) {
            return null;
         } else {
            try {
               m.setAccessible(true);
               Object result = m.invoke(script.instance, args);
               // A Float-returning method that returns null fails both checks and gives null, the
               // same as a missing method.
               return result instanceof Float ? (Float)result : (!(result instanceof Number) ? null : ((Number)result).floatValue());
            } catch (IllegalAccessException | InvocationTargetException e) {
               script.reportError(e, true);
               return null;
            }
         }
      } else {
         return null;
      }
   }

   /**
    * Returns an empty string, never null, when no script frame is found or its class is not
    * registered.
    */
   public static String currentScriptName() {
      String cls = currentScriptClass();
      if (cls != null) {
         String name = ScriptManager.classNames.get(cls);
         if (name != null) {
            return name;
         }
      }

      return "";
   }

   // Walks the call stack for a frame whose source file name has the length of a generated script class name.
   public static String currentScriptClass() {
      StackTraceElement[] stack = Thread.currentThread().getStackTrace();
      int count = stack.length;

      for(int idx = 0; idx < count; ++idx) {
         StackTraceElement el = stack[idx];
         String fn = el.getFileName();
         // Frames without source information have a null file name and are skipped; "Foo.java"
         // becomes "Foo" by dropping the five-character suffix.
         if (fn != null && fn.endsWith(".java")) {
            String cls = fn.substring(0, fn.length() - 5);
            if (cls.length() == 200) {
               return cls;
            }
         }
      }

      return null;
   }

   /**
    * Finds the static method with exactly the type target, then builds a call site whose factory
    * takes no captured values and returns an iface object. erased is the interface method's erased
    * signature, and target is the instantiated type checked on each call. Any failure, such as a
    * missing method, a type mismatch or denied access, returns null.
    */
   public static <FI> FI bind(Class<?> owner, String methodName, MethodType target, Class<FI> iface, String ifaceMethod, MethodType erased) {
      try {
         MethodHandle impl = LOOKUP.findStatic(owner, methodName, target);
         CallSite cs = LambdaMetafactory.metafactory(LOOKUP, ifaceMethod, MethodType.methodType(iface), erased, impl, target);
         return (FI)(Object)cs.getTarget().invoke();
      } catch (Throwable t) {
         return null;
      }
   }

   public static Runnable runnable(Class<?> owner, String methodName) {
      return (Runnable)bind(owner, methodName, MethodType.methodType(Void.TYPE), Runnable.class, "run", MethodType.methodType(Void.TYPE));
   }

   public static <A> Consumer<A> consumer(Class<?> owner, String methodName, Class<A> a1) {
      // Because the instantiated type uses a1, arguments are cast to a1 when accept runs, and a
      // mismatched argument throws ClassCastException.
      return (Consumer)bind(owner, methodName, MethodType.methodType(Void.TYPE, a1), Consumer.class, "accept", MethodType.methodType(Void.TYPE, Object.class));
   }

   public static <A, B> BiConsumer<A, B> biConsumer(Class<?> owner, String methodName, Class<A> a1, Class<B> a2) {
      return (BiConsumer)bind(owner, methodName, MethodType.methodType(Void.TYPE, a1, a2), BiConsumer.class, "accept", MethodType.methodType(Void.TYPE, Object.class, Object.class));
   }

   public static <A> Predicate<A> predicate(Class<?> owner, String methodName, Class<A> a1) {
      // The static method must return primitive boolean exactly, since findStatic matches types
      // exactly.
      return (Predicate)bind(owner, methodName, MethodType.methodType(Boolean.TYPE, a1), Predicate.class, "test", MethodType.methodType(Boolean.TYPE, Object.class));
   }

   public static <A, R> Function<A, R> function(Class<?> owner, String methodName, Class<R> ret, Class<A> a1) {
      // ret must equal the static method's declared return type for the lookup to succeed.
      return (Function)bind(owner, methodName, MethodType.methodType(ret, a1), Function.class, "apply", MethodType.methodType(Object.class, Object.class));
   }
}

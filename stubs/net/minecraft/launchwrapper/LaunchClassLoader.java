// Stand-in for the host (LaunchWrapper): the class loader over java.class.path that runs each class through the transformers.
package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LaunchClassLoader extends URLClassLoader {
    private final List<URL> sources;
    private final ClassLoader parent = getClass().getClassLoader();
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new ConcurrentHashMap<>();
    private final Set<String> invalidClasses = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Set<String> classLoaderExceptions = new HashSet<>();
    private final Set<String> transformerExceptions = new HashSet<>();
    private IClassNameTransformer renameTransformer;

    public LaunchClassLoader(URL[] sources) {
        super(sources, null);
        this.sources = new ArrayList<>();
        Collections.addAll(this.sources, sources);
        for (String p : new String[] {"java.", "javax.", "sun.", "jdk.", "com.sun.", "org.w3c.", "org.xml.",
                "net.minecraft.launchwrapper.", "org.spongepowered.", "org.objectweb.asm.", "org.apache.logging.",
                "com.google.", "io.netty."}) {
            addClassLoaderExclusion(p);
        }
    }

    public void registerTransformer(String transformerClassName) {
        try {
            IClassTransformer transformer = (IClassTransformer) loadClass(transformerClassName).newInstance();
            transformers.add(transformer);
            if (transformer instanceof IClassNameTransformer && renameTransformer == null) {
                renameTransformer = (IClassNameTransformer) transformer;
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not register transformer " + transformerClassName, e);
        }
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        if (invalidClasses.contains(name)) {
            throw new ClassNotFoundException(name);
        }
        for (String exception : classLoaderExceptions) {
            if (name.startsWith(exception)) {
                return parent.loadClass(name);
            }
        }
        Class<?> cached = cachedClasses.get(name);
        if (cached != null) {
            return cached;
        }
        try {
            String untransformedName = renameTransformer == null ? name : renameTransformer.unmapClassName(name);
            String transformedName = renameTransformer == null ? name : renameTransformer.remapClassName(name);
            URL resource = findResource(untransformedName.replace('.', '/') + ".class");
            byte[] bytes = getClassBytes(untransformedName);
            boolean excluded = false;
            for (String exception : transformerExceptions) {
                excluded |= name.startsWith(exception);
            }
            if (!excluded) {
                bytes = runTransformers(untransformedName, transformedName, bytes);
            }
            if (bytes == null) {
                invalidClasses.add(name);
                throw new ClassNotFoundException(name);
            }
            int dot = transformedName.lastIndexOf('.');
            String pkg = dot < 0 ? "" : transformedName.substring(0, dot);
            if (!pkg.isEmpty() && getPackage(pkg) == null) {
                definePackage(pkg, null, null, null, null, null, null, null);
            }
            Class<?> cls = defineClass(transformedName, bytes, 0, bytes.length, new CodeSource(sourceOf(resource), (CodeSigner[]) null));
            cachedClasses.put(transformedName, cls);
            return cls;
        } catch (ClassNotFoundException e) {
            throw e;
        } catch (Throwable e) {
            invalidClasses.add(name);
            throw new ClassNotFoundException(name, e);
        }
    }

    // the class path entry (folder or jar) a class file was found in, for the class's CodeSource
    private URL sourceOf(URL resource) throws IOException {
        if (resource == null) {
            return null;
        }
        URLConnection connection = resource.openConnection();
        if (connection instanceof JarURLConnection) {
            return ((JarURLConnection) connection).getJarFileURL();
        }
        for (URL source : sources) {
            if (resource.toString().startsWith(source.toString())) {
                return source;
            }
        }
        return resource;
    }

    private byte[] runTransformers(String name, String transformedName, byte[] bytes) {
        for (IClassTransformer transformer : transformers) {
            bytes = transformer.transform(name, transformedName, bytes);
        }
        return bytes;
    }

    public byte[] getClassBytes(String name) throws IOException {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) {
            return null;
        }
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public void addURL(URL url) {
        super.addURL(url);
        sources.add(url);
    }

    public List<URL> getSources() {
        return sources;
    }

    public List<IClassTransformer> getTransformers() {
        return Collections.unmodifiableList(transformers);
    }

    public void addClassLoaderExclusion(String toExclude) {
        classLoaderExceptions.add(toExclude);
    }

    public void addTransformerExclusion(String toExclude) {
        transformerExceptions.add(toExclude);
    }
}

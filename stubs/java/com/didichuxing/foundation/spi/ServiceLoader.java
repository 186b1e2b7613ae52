// Stand-in for the SPI framework's loader: the providers of an interface are the classes marked
// @ServiceProvider(thatInterface), listed under META-INF/services/<interface> (build.sh writes the lists from the
// marks). Each provider is made once (a Kotlin object's instance is used as it is) and kept.
package com.didichuxing.foundation.spi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {

    private static final Map<Class<?>, ServiceLoader<?>> LOADERS = new ConcurrentHashMap<>();

    private final List<S> providers;

    private ServiceLoader(List<S> providers) {
        this.providers = providers;
    }

    @SuppressWarnings("unchecked")
    public static <S> ServiceLoader<S> load(Class<S> service) {
        return (ServiceLoader<S>) LOADERS.computeIfAbsent(service, s -> new ServiceLoader<>(find(service)));
    }

    /** The first provider, or null when there is none. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    private static <S> List<S> find(Class<S> service) {
        ClassLoader loader = service.getClassLoader();
        Set<String> names = new LinkedHashSet<>();
        try {
            Enumeration<URL> lists = loader.getResources("META-INF/services/" + service.getName());
            while (lists.hasMoreElements()) {
                try (BufferedReader r = new BufferedReader(
                        new InputStreamReader(lists.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        line = line.trim();
                        if (!line.isEmpty() && !line.startsWith("#")) {
                            names.add(line);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        List<S> found = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> cls = Class.forName(name, true, loader);
                Object instance;
                try {
                    Field field = cls.getDeclaredField("INSTANCE");
                    field.setAccessible(true);
                    instance = field.get(null);
                } catch (NoSuchFieldException notAnObject) {
                    Constructor<?> c = cls.getDeclaredConstructor();
                    c.setAccessible(true);
                    instance = c.newInstance();
                }
                found.add(service.cast(instance));
            } catch (Exception | LinkageError e) {
                System.err.println("ServiceLoader: cannot make " + name + ": " + e);
            }
        }
        return found;
    }
}

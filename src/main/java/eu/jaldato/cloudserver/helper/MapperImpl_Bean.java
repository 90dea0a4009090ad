/*
 * Registers with ArC an application-scoped bean for MapperImpl, offered under the types
 * MapperImpl, Mapper and Object. create builds a MapperImpl and fills its objectMapper field,
 * which Mapper declares, from the one supplier given to the constructor. get(CreationalContext)
 * hands out a single lazily built client proxy instead. Beans count as equal whenever their
 * identifiers match.
 */
package eu.jaldato.cloudserver.helper;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MapperImpl_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Volatile so that a proxy stored by one thread is visible to others.
     */
    private volatile MapperImpl_ClientProxy proxy;

    /**
     * Builds and stores the proxy on the first call; later calls return the cached one.
     */
    private MapperImpl_ClientProxy proxy() {
        MapperImpl_ClientProxy proxy = this.proxy;
        return proxy == null ? (this.proxy = new MapperImpl_ClientProxy(this)) : proxy;
    }

    private final Supplier injectProviderSupplier1;

    /**
     * Each named class must load through the context class loader; any failure is rethrown
     * unchanged.
     */
    public MapperImpl_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            HashSet beanTypes = new HashSet();
            Class mapperImplClass = Class.forName("eu.jaldato.cloudserver.helper.MapperImpl", true, contextClassLoader);
            beanTypes.add(mapperImplClass);
            Class mapperClass = Class.forName("eu.jaldato.cloudserver.helper.Mapper", true, contextClassLoader);
            beanTypes.add(mapperClass);
            Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
            beanTypes.add(objectClass);
            // Read-only view that getTypes hands back directly.
            this.types = Collections.unmodifiableSet(beanTypes);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier() {
        return "a814e3e2cdb878cea276073fd1994c7fdaba5041";
    }

    public Object get() {
        return this;
    }

    public MapperImpl create(CreationalContext context) {
        MapperImpl instance = new MapperImpl();
        CreationalContextImpl childContext = null;

        try {
            Object provider = this.injectProviderSupplier1.get();
            // The provider gets a child of the given context, and the ObjectMapper is written
            // through a cast to Mapper, the type that declares the field.
            childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
            ((Mapper)instance).objectMapper = (ObjectMapper)((InjectableReferenceProvider)provider).get(childContext);
            return instance;
        } catch (RuntimeException e) {
            // Only RuntimeExceptions are wrapped, with a message naming the field; the partly
            // built instance is then dropped.
            throw new RuntimeException("Error injecting com.fasterxml.jackson.databind.ObjectMapper eu.jaldato.cloudserver.helper.Mapper.objectMapper", e);
        }
    }

    /**
     * Returns the shared proxy; the context argument is unused.
     */
    public MapperImpl get(CreationalContext context) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return MapperImpl.class;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Only another InjectableBean with this identifier counts as equal.
            return other instanceof InjectableBean ? "a814e3e2cdb878cea276073fd1994c7fdaba5041".equals(((InjectableBean)other).getIdentifier()) : false;
        }
    }

    public int hashCode() {
        // Fixed value, unchanged across calls.
        return 337057368;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T{
        // Unchecked cast: the throwable escapes as is, and the return type only lets callers write
        // throw.
        throw (T)thrown;
    }
}

/*
 * Describes a TaskDAO bean to the Quarkus Arc container: its types, application scope and bean
 * class, and how to build an instance. create fetches a DBMem from the supplied reference provider
 * and passes it to the TaskDAO constructor, while get returns one lazily made client proxy
 * instead. Equality depends only on the identifier string.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.db.DBMem;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * The coordinator bean binds all parts of the generated TaskDAO bean together
 */
public class TaskDAO_Bean implements InjectableBean, Supplier {

    private final Set<Type> types;
    /**
     * Volatile so a proxy stored by one thread is seen by others without locking.
     */
    private volatile TaskDAO_ClientProxy proxy;
    /**
     * Must yield an InjectableReferenceProvider for DBMem, or the cast in create fails.
     */
    private final Supplier receiverSupplier;

    //constructor
    public TaskDAO_Bean(final Supplier receiverSupplier) {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.receiverSupplier = receiverSupplier;
            Set<Type> types = new HashSet<Type>();
            // Types are loaded through the thread's context class loader so they match the
            // application's classes.
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("eu.jaldato.cloudserver.dao.TaskDAO", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable undeclared) {
            // Any Throwable, such as ClassNotFoundException, leaves the constructor unchecked.
            throw rethrow(undeclared);
        }
    }

    //bean identifier
    public String getIdentifier() {
        return "f171e037a11a23df3c8514d52301e39b5de6e174";
    }

    //bean provider
    public Object get() {
        return this;
    }

    //bean creator
    public TaskDAO create(final CreationalContext arg0) {
        final InjectableReferenceProvider provider = (InjectableReferenceProvider)this.receiverSupplier.get();
        // A child of arg0 ties the DBMem reference's dependents to the caller's context.
        final CreationalContextImpl creationalContext = CreationalContextImpl.child(provider, arg0);
        final DBMem db = (DBMem)provider.get((CreationalContext)creationalContext);
        return new TaskDAO(db);
    }

    public TaskDAO get(final CreationalContext arg0) {
        // arg0 is ignored, so every caller gets the same shared proxy.
        return (TaskDAO)this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return TaskDAO.class;
    }

    public boolean equals(final Object o) {
        return this == o || (o != null && o instanceof InjectableBean && "f171e037a11a23df3c8514d52301e39b5de6e174".equals(((InjectableBean)o).getIdentifier()));
    }

    public int hashCode() {
        // Constant, so beans that equals treats as equal also hash alike.
        return -1547033926;
    }

    private TaskDAO_ClientProxy proxy() {
        TaskDAO_ClientProxy proxy;
        if ((proxy = this.proxy) == null) {
            proxy = new TaskDAO_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions are thrown
        // without a throws clause.
        throw (T) thrown;
    }
}

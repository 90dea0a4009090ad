/*
 * Describes the Messages bean to the Quarkus container: it reports its bean types, application
 * scope, bean class and a fixed identifier, builds a new Messages object in create, and hands out
 * one lazily built Messages_ClientProxy from get(CreationalContext). Equality rests on the
 * identifier, so any InjectableBean with the same identifier counts as equal.
 */
package eu.jaldato.cloudserver.helper;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class Messages_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Marked volatile so that a proxy stored by one thread is seen by other threads reading the
     * field in get.
     */
    private volatile Messages_ClientProxy proxy;

    public Messages_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set typesValue = new HashSet();
            // Loading with initialize set to true runs each class's static initializers; any
            // failure is rethrown unchanged from the constructor.
            Class clazz1 = Class.forName("java.lang.Object", true, classLoader);
            typesValue.add(clazz1);
            Class clazz2 = Class.forName("eu.jaldato.cloudserver.helper.Messages", true, classLoader);
            typesValue.add(clazz2);
            this.types = Collections.unmodifiableSet(typesValue);
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler the constructor ends here, so types needs no
            // assignment on this path.
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "92cf756999b1218803b3627a7bfc55d219739214";
    }

    public Object get() {
        return this;
    }

    public Messages create(CreationalContext context) {
        return new Messages();
    }

    // The client proxy is created lazily and reused
    public Messages get(CreationalContext context) {
        Messages_ClientProxy messages_clientProxy = proxy;
        if (messages_clientProxy == null) {
            messages_clientProxy = new Messages_ClientProxy(this);
            proxy = messages_clientProxy;
        }
        return messages_clientProxy;
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return Messages.class;
    }

    /**
     * Identity returns true at once; otherwise only another InjectableBean with the same
     * identifier string is equal, whatever its class.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    return "92cf756999b1218803b3627a7bfc55d219739214".equals(((InjectableBean) obj).getIdentifier());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * One fixed value for every instance, so instances of this class that equals treats as equal
     * always hash alike.
     */
    public int hashCode() {
        return -1846910821;
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

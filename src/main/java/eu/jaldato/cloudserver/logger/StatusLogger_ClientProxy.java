/*
 * Stands in for StatusLogger at injection points. Each public method it overrides resolves the
 * current application-scoped StatusLogger through the context captured at construction and
 * forwards the same arguments to it, so callers never hold the real instance directly.
 */
package eu.jaldato.cloudserver.logger;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class StatusLogger_ClientProxy extends eu.jaldato.cloudserver.logger.StatusLogger implements ClientProxy {
    private final StatusLogger_Bean bean;
    private final InjectableContext context;

    /**
     * Looks the instance up on every call rather than caching it, so each call reaches whatever
     * instance the application context holds for this bean at that moment.
     */
    private StatusLogger arc$delegate() {
        return (eu.jaldato.cloudserver.logger.StatusLogger) ClientProxies.getApplicationScopedDelegate(context, bean);

    }

    public StatusLogger_ClientProxy(StatusLogger_Bean bean) {
        this.bean = bean;
        // The context is fetched only once, when the proxy is built, so an application context
        // must be active at that point.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public  void warn(String errmsg, Task task, String[] printableheaders) {
        // bean is still null while the StatusLogger constructor runs, because this class's
        // constructor assigns it only after super returns; calls made during that time run the
        // inherited method on the proxy itself.
        if (bean != null) {
            arc$delegate().warn(errmsg, task, printableheaders);
        } else {
            super.warn(errmsg, task, printableheaders);
        }
    }

    @Override
    public  void joblogInfo(String errmsg, Task task, String[] printableheaders) {
        if (bean != null) {
            arc$delegate().joblogInfo(errmsg, task, printableheaders);
        } else {
            super.joblogInfo(errmsg, task, printableheaders);
        }
    }

    @Override
    public  void joblog(String msg, Task task, String[] printableheaders) {
        if (bean != null) {
            arc$delegate().joblog(msg, task, printableheaders);
        } else {
            super.joblog(msg, task, printableheaders);
        }
    }

    @Override
    public  java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public  void action() {
        if (bean != null) {
            arc$delegate().action();
        } else {
            super.action();
        }
    }

    @Override
    public  void error(String errmsg, Task task, String[] printableheaders) {
        if (bean != null) {
            arc$delegate().error(errmsg, task, printableheaders);
        } else {
            super.error(errmsg, task, printableheaders);
        }
    }

    @Override
    public  void joblogSummary(String errmsg, Task task, String[] printableheaders) {
        if (bean != null) {
            arc$delegate().joblogSummary(errmsg, task, printableheaders);
        } else {
            super.joblogSummary(errmsg, task, printableheaders);
        }
    }

}

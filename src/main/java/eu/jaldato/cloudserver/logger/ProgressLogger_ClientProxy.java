/*
 * Stands in for ProgressLogger wherever it is injected. Each call to log or toString finds the
 * current application-scoped instance and forwards the call to it, so the real instance is looked
 * up only when a method is called.
 */
package eu.jaldato.cloudserver.logger;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ProgressLogger_ClientProxy extends eu.jaldato.cloudserver.logger.ProgressLogger implements ClientProxy {
    private final ProgressLogger_Bean bean;
    private final InjectableContext context;

    private ProgressLogger arc$delegate() {
        return (eu.jaldato.cloudserver.logger.ProgressLogger) ClientProxies.getApplicationScopedDelegate(context, bean);

    }

    public ProgressLogger_ClientProxy(ProgressLogger_Bean bean) {
        this.bean = bean;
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
    public  void log() {
        // bean is null only while the ProgressLogger constructor runs, before this constructor
        // assigns it, so any call made at that point falls through to super.
        if (bean != null) {
            arc$delegate().log();
        } else {
            super.log();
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

}

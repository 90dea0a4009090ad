package eu.jaldato.cloudserver.timer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * WARNING! This class is generated. Do not modify.
 */
public class AgentLifeTimer_ClientProxy extends eu.jaldato.cloudserver.timer.AgentLifeTimer implements ClientProxy {

    private final eu.jaldato.cloudserver.timer.AgentLifeTimer_Bean bean;
    private final InjectableContext context;
    
    public AgentLifeTimer_ClientProxy(eu.jaldato.cloudserver.timer.AgentLifeTimer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the contextual timer instance on each call through the context fixed at
     * construction.
     */
    private eu.jaldato.cloudserver.timer.AgentLifeTimer delegate() {
        eu.jaldato.cloudserver.timer.AgentLifeTimer_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.timer.AgentLifeTimer) ClientProxies.getApplicationScopedDelegate(context, bean);
      }
     
    public Object arc_contextualInstance() {
        return delegate();
    }
    
    public InjectableBean arc_bean() {
        return bean;
    }
    
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
    
    /**
     * Forwards to the contextual instance. The superclass body runs only while bean is still null,
     * that is, during the superclass constructor.
     */
    public void action()  {
        if (bean != null) {
            delegate().action();
        } else {
            super.action();
        }
    }

}

package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.User;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * WARNING! This class is generated. Do not modify.
 */
public class UserService_ClientProxy extends eu.jaldato.cloudserver.service.UserService implements ClientProxy {

    private final eu.jaldato.cloudserver.service.UserService_Bean bean;
    private final InjectableContext context;
    
    public UserService_ClientProxy(eu.jaldato.cloudserver.service.UserService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the contextual instance on each call through the context fixed at construction.
     */
    private eu.jaldato.cloudserver.service.UserService delegate() {
        eu.jaldato.cloudserver.service.UserService_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.service.UserService) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public User getUserByGuid(java.lang.String arg0)  {
        if (bean != null) {
            return delegate().getUserByGuid(arg0);
        } else {
            return super.getUserByGuid(arg0);
        }
    }
    
    public void addUser(User arg0)  {
        if (bean != null) {
            delegate().addUser(arg0);
        } else {
            super.addUser(arg0);
        }
    }

}

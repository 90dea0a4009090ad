package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

/**
 * WARNING! This class is generated. Do not modify.
 */
public class UnprotectedObjectService_ClientProxy extends eu.jaldato.cloudserver.service.UnprotectedObjectService implements ClientProxy {

    private final eu.jaldato.cloudserver.service.UnprotectedObjectService_Bean bean;
    private final InjectableContext context;
    
    /**
     * The context for the bean's scope is looked up once, here; every later call resolves the
     * instance through it.
     */
    public UnprotectedObjectService_ClientProxy(eu.jaldato.cloudserver.service.UnprotectedObjectService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the contextual instance on every call instead of keeping it in a field, so calls
     * always reach the instance the context currently holds.
     */
    private eu.jaldato.cloudserver.service.UnprotectedObjectService delegate() {
        eu.jaldato.cloudserver.service.UnprotectedObjectService_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.service.UnprotectedObjectService) ClientProxies.getApplicationScopedDelegate(context, bean);
      }
     
    public Object arc_contextualInstance() {
        return delegate();
    }
    
    public InjectableBean arc_bean() {
        return bean;
    }
    
    /**
     * The bean field is still null while the superclass constructor runs, so only calls made
     * during that constructor reach the superclass body; every other call goes to the contextual
     * instance.
     */
    public void delete(Task arg0,java.lang.String arg1)  {
        if (bean != null) {
            delegate().delete(arg0,arg1);
        } else {
            super.delete(arg0,arg1);
        }
    }
    
    public void delete(Task arg0,List<UnprotectedObject> arg1)  {
        if (bean != null) {
            delegate().delete(arg0,arg1);
        } else {
            super.delete(arg0,arg1);
        }
    }
    
    public List<UnprotectedObject> getByTypes(Task arg0,String[] arg1,int arg2,int arg3)  {
        if (bean != null) {
            return delegate().getByTypes(arg0,arg1,arg2,arg3);
        } else {
            return super.getByTypes(arg0,arg1,arg2,arg3);
        }
    }
    
    public String toString() {
        if (bean != null) {
            return delegate().toString();
        } else {
            return super.toString();
        }
    }
    
    public void add(Task arg0,List<UnprotectedObject> arg1)  {
        if (bean != null) {
            delegate().add(arg0,arg1);
        } else {
            super.add(arg0,arg1);
        }
    }

}

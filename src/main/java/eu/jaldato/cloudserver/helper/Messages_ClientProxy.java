/*
 * Forwards calls on a Messages reference to the application-scoped Messages instance held by the
 * Quarkus context, looking that instance up through arc$delegate on every call. It subclasses
 * Messages so it fits wherever a Messages is injected. getByErrorCode and toString forward, and
 * until the constructor sets bean they fall back to the inherited Messages code.
 */
package eu.jaldato.cloudserver.helper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class Messages_ClientProxy extends Messages implements ClientProxy {

    /**
     * Set once here and never changed; its null test in each method tells a finished proxy apart
     * from one still inside the Messages constructor.
     */
    private final Messages_Bean bean;
    private final InjectableContext context;

    public Messages_ClientProxy(Messages_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Asks the stored context for the bean's instance on each call, so the proxy itself holds no
     * Messages state.
     */
    private Messages arc$delegate() {
        Messages_Bean bean = this.bean;
        InjectableContext context = this.context;
        Messages result = (Messages)ClientProxies.getApplicationScopedDelegate(context, bean);
        return result;
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    // bean is still null while the superclass constructor runs, so calls made then go to the superclass
    public String getByErrorCode(int errorCode) {
        if (bean != null) {
            return arc$delegate().getByErrorCode(errorCode);
        }
        return super.getByErrorCode(errorCode);
    }

    /**
     * Printing the proxy shows the shared instance's text.
     */
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}

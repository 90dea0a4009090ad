package eu.jaldato.cloudserver.service;

/**
 * @generated
 */
public class AgentConfigService_ClientProxy extends eu.jaldato.cloudserver.service.AgentConfigService implements io.quarkus.arc.ClientProxy {
    private final eu.jaldato.cloudserver.service.AgentConfigService_Bean bean;
    private final io.quarkus.arc.InjectableContext context;

    /**
     * Creates a client proxy
     */
    public AgentConfigService_ClientProxy(eu.jaldato.cloudserver.service.AgentConfigService_Bean bean) {
        this.bean = bean;
        this.context = io.quarkus.arc.Arc.container().getActiveContext(bean.getScope());
    }

    private eu.jaldato.cloudserver.service.AgentConfigService arc$delegate() {
        eu.jaldato.cloudserver.service.AgentConfigService_Bean bean = this.bean;
        return (eu.jaldato.cloudserver.service.AgentConfigService) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public eu.jaldato.cloudserver.dto.AgentConfigDTO getForAgent(java.lang.String agentId) {
        if (bean != null) {
            return arc$delegate().getForAgent(agentId);
        }
        return super.getForAgent(agentId);
    }

    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    public java.time.Instant getLastUpdateTimeForAgent(java.lang.String agentId) {
        if (bean != null) {
            return arc$delegate().getLastUpdateTimeForAgent(agentId);
        }
        return super.getLastUpdateTimeForAgent(agentId);
    }

}

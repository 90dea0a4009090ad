package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import java.time.Instant;

/** What an agent reads of the server's settings; they come from the configuration read at start. */
@ApplicationScoped
public class AgentConfigService {

    private final Instant loaded = Instant.now();

    @Inject
    @ConfigProperty(name = "microserver.cloudagent.log.level")
    String agentLogLevel;

    public AgentConfigDTO getForAgent(String agentId) {
        return new AgentConfigDTO(agentLogLevel);
    }

    public Instant getLastUpdateTimeForAgent(String agentId) {
        return loaded;
    }
}

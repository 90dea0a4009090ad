/*
 * Describes an agent: identity, host details, state, activity, when it was last seen and its
 * config.
 */
package eu.jaldato.cloudserver.dto;

import eu.jaldato.cloudserver.enums.AgentState;

import lombok.Data;

@Data
public class AgentDTO {
    private String guid;
    private String name;
    private String path;
    private String version;
    private AgentState state;
    /**
     * A primitive, so 0 when unset, while active is a Boolean and may be null.
     */
    private long lastSeen;
    private String os;
    private String ip;
    private String macAddress;
    private Boolean active;
    private AgentConfigDTO config;
}

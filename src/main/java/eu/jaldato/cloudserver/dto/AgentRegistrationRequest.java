/*
 * The fields an agent sends when it registers: its name, credentials, host details and path.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class AgentRegistrationRequest {
    private String name;
    private String password;
    private String os;
    private String version;
    private String ip;
    private String macAddress;
    private String path;
}

package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;

@Data
public class ServiceConfigFilterUser {
    /** The guids of the protected objects a restore includes; all when empty. */
    private List<String> guids;
}

/*
 * Holds a site's guid, group guid, name and url.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class SiteDTO {
    private String guid;
    private String groupGuid;
    private String name;
    private String url;
}

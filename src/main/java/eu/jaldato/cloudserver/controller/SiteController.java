/*
 * Handles sites as JSON. A POST imports a batch of site DTOs under an import id through the import
 * service, and a GET returns the stored site record. Site metadata is written and read within a
 * task, with the task loaded from a query value and the site guid from the path as the metadata
 * key.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.SiteDTO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Site;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.ImportService;
import eu.jaldato.cloudserver.service.SiteService;
import eu.jaldato.cloudserver.service.TaskService;
import lombok.RequiredArgsConstructor;

import javax.inject.Singleton;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import java.util.List;

@Path("/sites")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class SiteController {

    private final ImportService importService;
    private final SiteService siteService;
    private final TaskService taskService;
    private final Mapper mapper;

    @POST
    public void addSites(@QueryParam("importId") String importId, List<SiteDTO> sites) {
        // The importId query value is optional and is passed as null when absent.
        importService.addSites(sites, importId);
    }

    @GET
    @Path("/{guid}")
    public Site get(@PathParam("guid") String guid) {
        return siteService.getSiteByGuid(guid);
    }

    @PUT
    @Path("/{guid}/metadata")
    public void putMetadata(@PathParam("guid") String guid, @QueryParam("taskGuid") String taskGuid, MetadataDTO dto) {
        Metadata metadata = mapper.toMetadata(dto);
        // This replaces any guid the mapped DTO carried, so the stored metadata is keyed by the
        // site guid in the URL.
        metadata.setGuid(guid);
        // The task is loaded from the taskGuid query value before the service stores the metadata.
        siteService.addMetadata(taskService.getTaskByGuid(taskGuid), metadata);
    }

    @GET
    @Path("/{guid}/metadata")
    public MetadataDTO getMetadata(@PathParam("guid") String guid, @QueryParam("taskGuid") String taskGuid) {
        // The read mirrors the write: the same task lookup, the same guid key, and the record
        // mapped back to a DTO.
        return mapper.toMetadataDTO(siteService.getMetadataByGuid(taskService.getTaskByGuid(taskGuid), guid));
    }
}

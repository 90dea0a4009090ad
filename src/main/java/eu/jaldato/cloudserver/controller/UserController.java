package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.UserDTO;
import eu.jaldato.cloudserver.service.ImportService;
import lombok.RequiredArgsConstructor;

import javax.inject.Singleton;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import java.util.List;

/**
 * Takes a JSON list of users posted to /users, with an importId query parameter, and hands both to
 * ImportService.addUsers; the void result means the response carries no body.
 */
@Path("/users")
@Singleton
@Consumes(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class UserController {

    private final ImportService importService;

    @POST
    public void addUsers(@QueryParam("importId") String importId, List<UserDTO> users) {
        // The list comes first here, the reverse of the resource parameters; an absent importId
        // arrives as null.
        importService.addUsers(users, importId);
    }
}

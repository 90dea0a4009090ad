/*
 * Handles a POST to /auth by passing the raw Authorization header to the auth service, which
 * builds the whole JSON response.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.AuthenticationResponse;
import eu.jaldato.cloudserver.service.AuthService;
import lombok.RequiredArgsConstructor;

import javax.inject.Singleton;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;

@Path("/auth")
@Singleton
@Produces(MediaType.APPLICATION_JSON)
@RequiredArgsConstructor
public class AuthController {

    private final AuthService authService;

    @POST
    public AuthenticationResponse authenticate(@HeaderParam(HttpHeaders.AUTHORIZATION) String header) {
        // The header value arrives exactly as sent, including any scheme prefix, and is null when
        // the request has none.
        return authService.authenticate(header);
    }
}

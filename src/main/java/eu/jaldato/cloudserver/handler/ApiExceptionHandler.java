/*
 * Turns every ApiException that reaches JAX-RS into a JSON response carrying its status, error
 * code and message.
 */
package eu.jaldato.cloudserver.handler;

import eu.jaldato.cloudserver.dto.ErrorDTO;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class ApiExceptionHandler implements ExceptionMapper<ApiException> {

    @Override
    public Response toResponse(ApiException exception) {
        // The exception's status becomes the HTTP status, and its code and message go into the
        // ErrorDTO body.
        return Response.status(exception.getStatus())
                .type(MediaType.APPLICATION_JSON)
                .entity(new ErrorDTO(exception.getErrorCode(), exception.getMessage()))
                .build();
    }
}

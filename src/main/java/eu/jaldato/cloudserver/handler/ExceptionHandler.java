/*
 * Turns any exception thrown by a resource into a JSON ErrorDTO response. An exception that
 * already carries a JAX-RS response keeps its status, which also becomes the error code; any other
 * is logged with its stack trace and answered with status 500 and Messages.INTERNAL_ERROR.
 */
package eu.jaldato.cloudserver.handler;

import eu.jaldato.cloudserver.dto.ErrorDTO;
import eu.jaldato.cloudserver.helper.Messages;
import org.jboss.logging.Logger;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class ExceptionHandler implements ExceptionMapper<Exception> {

    private static final Logger LOG = Logger.getLogger(ExceptionHandler.class);

    @Override
    public Response toResponse(Exception exception) {
        // Example: a NotFoundException gives status 404 and an ErrorDTO whose errorCode is 404,
        // with the exception's message.
        if (exception instanceof WebApplicationException) {
            Response response = ((WebApplicationException) exception).getResponse();
            return Response.status(response.getStatus())
                    .type(MediaType.APPLICATION_JSON)
                    .entity(new ErrorDTO(response.getStatus(), exception.getMessage()))
                    .build();
        }
        // Only this branch logs, so ordinary HTTP errors add no stack traces to the log.
        LOG.error("Unexpected error", exception);
        return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
                .type(MediaType.APPLICATION_JSON)
                .entity(new ErrorDTO(Messages.INTERNAL_ERROR, exception.getMessage()))
                .build();
    }
}

package eu.jaldato.cloudserver.handler;

import eu.jaldato.cloudserver.helper.Messages;
import lombok.Getter;

/** An error the services answer with: the HTTP status and one of the error codes that Messages knows. */
@Getter
public class ApiException extends RuntimeException {

    private final int status;
    private final int errorCode;

    public ApiException(int status, int errorCode) {
        this(status, errorCode, Messages.text(errorCode));
    }

    public ApiException(int status, int errorCode, String message) {
        super(message);
        this.status = status;
        this.errorCode = errorCode;
    }
}

/*
 * Checks an agent's HTTP Basic credentials and answers with a signed JWT plus the agent's data and
 * settings. The header is decoded, split into guid and password at the first colon, and checked
 * against the stored hash through AgentService. Every failure, an unknown guid included, ends in
 * the same 401.
 */
package eu.jaldato.cloudserver.service;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import eu.jaldato.cloudserver.dto.AuthenticationResponse;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.RequiredArgsConstructor;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

/** Authenticates an agent by its guid and password and hands it a JWT. */
@ApplicationScoped
@RequiredArgsConstructor
public class AuthService {

    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms after issue.
     */
    private static final long TOKEN_VALIDITY_MILLIS = 60 * 60 * 1000L;
    private static final String BASIC = "Basic ";

    private final AgentService agentService;
    private final AgentConfigService agentConfigService;
    private final Mapper mapper;

    @Inject
    @ConfigProperty(name = "microserver.jwt.secret")
    String secret;

    /** header: {@code Basic base64(agentGuid:password)}. */
    public AuthenticationResponse authenticate(String header) {
        if (header == null || !header.startsWith(BASIC)) {
            throw unauthorized();
        }
        String credentials;
        try {
            // The text after the prefix is trimmed, then Base64-decoded; invalid Base64 makes
            // decode throw IllegalArgumentException, which becomes 401.
            credentials = new String(Base64.getDecoder().decode(header.substring(BASIC.length()).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw unauthorized();
        }
        // Only the first colon splits, so a password may contain colons: "g1:a:b" gives guid g1
        // and password a:b.
        int colon = credentials.indexOf(':');
        if (colon < 0) {
            throw unauthorized();
        }
        String guid = credentials.substring(0, colon);
        Agent agent;
        try {
            agent = agentService.getAgentByGuid(guid);
        } catch (ApiException e) {
            // The 404 turns into 401, so an unknown guid answers like a wrong password.
            throw unauthorized();
        }
        if (!AgentService.passwordMatches(agent, credentials.substring(colon + 1))) {
            throw unauthorized();
        }
        long now = System.currentTimeMillis();
        // The token carries the guid as subject with issue and expiry times, signed with
        // HMAC-SHA256 on the configured secret.
        String token = JWT.create()
                .withSubject(guid)
                .withIssuedAt(new Date(now))
                .withExpiresAt(new Date(now + TOKEN_VALIDITY_MILLIS))
                .sign(Algorithm.HMAC256(secret));
        return new AuthenticationResponse(token, mapper.toAgentDTO(agent, agentConfigService.getForAgent(guid)));
    }

    private static ApiException unauthorized() {
        return new ApiException(401, Messages.UNAUTHORIZED);
    }
}

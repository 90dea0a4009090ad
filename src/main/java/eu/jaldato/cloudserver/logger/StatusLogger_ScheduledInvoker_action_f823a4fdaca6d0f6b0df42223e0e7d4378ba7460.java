/*
 * Runs StatusLogger's action for the scheduler: each call looks the bean up in the Arc container
 * by its identifier and ignores the argument.
 */
package eu.jaldato.cloudserver.logger;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.scheduler.runtime.ScheduledInvoker;

public class StatusLogger_ScheduledInvoker_action_f823a4fdaca6d0f6b0df42223e0e7d4378ba7460 implements ScheduledInvoker {

    public void invokeBean(Object arg) throws Exception {
        // The bean is looked up again on every invocation, not cached.
        ArcContainer container = Arc.container();
        ((StatusLogger) container.instance(container.bean("aa9b91b992699ba025a819d210b32a006160e059")).get()).action();
    }

}

/*
 * Builds the validator factory at startup. The task loads four application classes, collects two
 * constraint annotation names, and hands both sets to initializeValidatorFactory. It also passes
 * two false flags, the shutdown context taken from the startup context, and the build-time locale
 * and validator configs. The factory it returns is stored under proxykey78 for later tasks to
 * read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class HibernateValidatorProcessor$build539888978 implements StartupTask {
    public HibernateValidatorProcessor$build539888978() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        this.deploy_0(context, new Object[7]);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        // Class.forName throws the checked ClassNotFoundException. The catch takes any Throwable
        // and passes it through rethrow unchanged, so deploy_0 needs no throws clause.
        try {
            // Each class is loaded with initialize set to true through the context class loader,
            // so its static initializers run here. A class that cannot be found aborts the whole
            // step.
            values[1] = new HashSet();
            ((Collection)values[1]).add(Class.forName("eu.jaldato.cloudserver.dto.NameAndGuid", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)values[1]).add(Class.forName("eu.jaldato.cloudserver.dto.ProtectedObjectRequest", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)values[1]).add(Class.forName("eu.jaldato.cloudserver.dto.BooleanDTO", true, Thread.currentThread().getContextClassLoader()));
            ((Collection)values[1]).add(Class.forName("eu.jaldato.cloudserver.controller.ProtectedObjectController", true, Thread.currentThread().getContextClassLoader()));
            values[2] = values[1];
            values[3] = new HashSet();
            ((Collection)values[3]).add("javax.validation.constraints.Size");
            ((Collection)values[3]).add("javax.validation.constraints.NotNull");
            // Slots 3 and 4 alias one set, in the same way as slots 1 and 2.
            values[4] = values[3];
            values[5] = Config.LocalesBuildTimeConfig;
            values[6] = Config.HibernateValidatorBuildTimeConfig;
            values[0] = new HibernateValidatorRecorder();
            // The shutdown context is looked up by its class name as the key, so it must already
            // be stored in the context before this task runs.
            context.putValue("proxykey78", ((HibernateValidatorRecorder)values[0]).initializeValidatorFactory((Set)values[2], (Set)values[4], (Boolean)false, (Boolean)false, (ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (LocalesBuildTimeConfig)values[5], (HibernateValidatorBuildTimeConfig)values[6]));
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler see that this branch ends. rethrow itself never
            // returns normally.
            throw rethrow(thrown);
        }

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is unchecked and does nothing at run time, so the
        // original Throwable, checked or not, is thrown as it is.
        throw (T) thrown;
    }
}

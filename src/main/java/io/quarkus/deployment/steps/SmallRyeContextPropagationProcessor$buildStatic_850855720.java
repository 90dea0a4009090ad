/*
 * Passes the context providers and context manager extensions to SmallRye context propagation
 * during static init. It builds a three-item list of the JTA, RESTEasy and Arc context providers
 * and a one-item list holding the Mutiny extension, then gives both lists to configureStaticInit.
 * deploy passes a 13-slot array, and slots 0 to 12 are all used.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SmallRyeContextPropagationProcessor$buildStatic_850855720 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] results = new Object[13];
        deploy_0(startupContext, results);
    }

    public void deploy_0(StartupContext startupContext, Object[] results) {
        // The capacity of 3 matches the three providers added below. Each provider is created in
        // the even slot and aliased into the odd slot before it.
        results[7] = new ArrayList<>(3);
        results[2] = new JtaContextProvider();
        results[1] = results[2];
        results[4] = new ResteasyContextProvider();
        results[3] = results[4];
        results[6] = new ArcContextProvider();
        results[5] = results[6];
        ((Collection) results[7]).add(results[1]);
        ((Collection) results[7]).add(results[3]);
        ((Collection) results[7]).add(results[5]);
        // The providers are added in the order JTA, RESTEasy, Arc, and the list is passed in that
        // order.
        results[8] = results[7];
        // The extension list has capacity 1 and holds only the MutinyContextManagerExtension.
        results[11] = new ArrayList<>(1);
        results[10] = new MutinyContextManagerExtension();
        results[9] = results[10];
        ((Collection) results[11]).add(results[9]);
        results[12] = results[11];
        // The recorder is created last and receives the provider list from slot 8 and the
        // extension list from slot 12, in that argument order.
        results[0] = new SmallRyeContextPropagationRecorder();
        ((SmallRyeContextPropagationRecorder) results[0]).configureStaticInit(
                (List) results[8],
                (List) results[12]);
    }
}

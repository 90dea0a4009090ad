/*
 * Wraps ProtectedObjectController so that each call to addProtectedObject passes through one
 * around-invoke interceptor before reaching the real method. The constructor builds the
 * interceptor chain and the method metadata once, then sets constructed. The override hands the
 * arguments, the chain and a function object to InvocationContexts, whose final step calls
 * addProtectedObject$$superforward1 to run the superclass body.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.helper.Mapper;
import eu.jaldato.cloudserver.service.AgentService;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import eu.jaldato.cloudserver.service.TaskService;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.hibernate.validator.runtime.jaxrs.JaxrsEndPointValidated_Shared_AnnotationLiteral;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import javax.enterprise.context.spi.CreationalContext;
import javax.interceptor.InvocationContext;

/*
 * Intercepted subclass of ProtectedObjectController; addProtectedObject is routed
 * through the endpoint validation interceptor chain.
 */
public class ProtectedObjectController_Subclass extends ProtectedObjectController implements Subclass
{
  /**
   * Reads false while the superclass constructor runs, because a final boolean keeps its default
   * value until this constructor assigns it at the end. If addProtectedObject is called during
   * that window, interception is skipped.
   */
  private final boolean constructed;

  public ProtectedObjectController_Subclass(TaskService taskService,
      ProtectedObjectService protectedObjectService,
      AgentService agentService, Mapper mapper, CreationalContext ctx,
      InjectableInterceptor interceptor0)
  {
    super(taskService, protectedObjectService, agentService, mapper);
    CreationalContextImpl ctxChild = CreationalContextImpl.child(ctx);
    // A chain of exactly one element: interceptor0 is the only around-invoke interceptor for this
    // method. Its instance is obtained under a child of the bean's creational context.
    List<InterceptorInvocation> aroundInvokes_addProtectedObject_ProtectedObjectRequest_String = Collections
        .singletonList(InterceptorInvocation.aroundInvoke(interceptor0, interceptor0.get(ctxChild)));
    // The superclass method is looked up reflectively by its name and its exact parameter types
    // (ProtectedObjectRequest, String). The invocation context then exposes it as the intercepted
    // method.
    Method method = Reflections.findMethod(
        ProtectedObjectController.class, "addProtectedObject",
        new Class[] { ProtectedObjectRequest.class, String.class });
    // The bindings carry the endpoint-validation annotation literal, so interceptors can see which
    // binding triggered them.
    interceptedMethodMetadata = new InterceptedMethodMetadata(
        aroundInvokes_addProtectedObject_ProtectedObjectRequest_String, method,
        Collections
            .singleton(new JaxrsEndPointValidated_Shared_AnnotationLiteral()));
    // Assigned only after the metadata exists, so the intercepted path never reads a null
    // interceptedMethodMetadata.
    constructed = true;
  }

  /**
   * Runs the superclass body directly. The chain's final function and the pre-construction path
   * both use it, so neither of them loops back into the override.
   */
  public ProtectedObjectDTO addProtectedObject$$superforward1(ProtectedObjectRequest request,
      String value)
  {
    return super.addProtectedObject(request, value);
  }

  @Override
  public ProtectedObjectDTO addProtectedObject(ProtectedObjectRequest request,
      String value)
  {
    if (constructed)
    {
      try
      {
        Function<InvocationContext, Object> aroundInvoke = new ProtectedObjectController_Subclass$$function$$1(
            this);
        InterceptedMethodMetadata chainData = interceptedMethodMetadata;
        // Arguments are packed in declaration order, so request is index 0 and value is index 1,
        // which is what the function reads back.
        return (ProtectedObjectDTO) InvocationContexts
            .performAroundInvoke(this, chainData.method,
                aroundInvoke, new Object[] { request, value },
                chainData.chain, chainData.bindings);
      }
      catch (RuntimeException e)
      {
        // Unchecked exceptions from the interceptor or from the method propagate unchanged.
        throw e;
      }
      catch (Exception e)
      {
        // Checked exceptions cannot leave this signature, so they are wrapped in an unchecked
        // exception that keeps the cause.
        throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
      }
    }
    else
    {
      return addProtectedObject$$superforward1(request, value);
    }
  }

  private final InterceptedMethodMetadata interceptedMethodMetadata;
}

/*
 * Acts as the last step of the interceptor chain for addProtectedObject. apply unpacks the two
 * call arguments from the invocation context and calls the superclass body through the subclass's
 * forwarding method, so the overriding method is not entered again.
 */
package eu.jaldato.cloudserver.controller;

import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;

import java.util.function.Function;

import javax.interceptor.InvocationContext;

/*
 * Forwards an intercepted invocation to the original superclass method,
 * taking the arguments from the invocation context.
 */
public class ProtectedObjectController_Subclass$$function$$1 implements Function
{

  /**
   * The intercepted instance whose forwarding method is called; it is fixed when this function
   * object is created.
   */
  private final ProtectedObjectController_Subclass subclass;

  public ProtectedObjectController_Subclass$$function$$1(
      ProtectedObjectController_Subclass subclass)
  {
    this.subclass = subclass;
  }

  public Object apply(Object invocationContext)
  {
    Object param0;
    Object param1;

    {
      InvocationContext ctx = (InvocationContext) invocationContext;
      Object[] params = ctx.getParameters();
      // Indexes 0 and 1 must match the order in which the override packs its arguments. Fewer than
      // two parameters makes these reads fail with an array index error.
      param0 = params[0];
      param1 = params[1];
    }

    return subclass.addProtectedObject$$superforward1((ProtectedObjectRequest) param0,
        (String) param1);
  }
}

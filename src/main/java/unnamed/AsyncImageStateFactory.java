/*
 * Turns ProvidedValue requests into StateReader instances and keeps an existing holder where it
 * still matches. requestFor wraps a callback in a request, resolve delegates to the subclass's
 * createRequest, and reconcileState weighs a request against the current holder to reuse it or
 * build a new one.
 */
package unnamed;

public abstract class AsyncImageStateFactory {
  public final LazyValueHolder holder;

  public AsyncImageStateFactory(Action zombie) {
    this.holder = new LazyValueHolder(zombie);
  }

  public final ProvidedValue requestFor(ValueCallback state) {
    return new ProvidedValue(this, null, false, null, state, false);
  }

  public final ProvidedValue resolve(Object key) {
    return this.createRequest(key);
  }

  // 子类实现：把任何东西变成一个ProvidedValue
  public abstract ProvidedValue createRequest(Object obj);


  /**
   * A DynamicValueHolder is kept only for required requests, and the new value is written into its
   * state. A StaticValueHolder is kept only for non-required requests that are optional or carry a
   * value, and only when the values are equal. A ComputedValueHolder is kept only when the
   * request's scope is the same callback instance.
   */
  public final StateReader reconcileState(ProvidedValue request, StateReader current) {
    // 先尝试复用与请求相符的现有状态
    StateReader next = null;
    if (current instanceof DynamicValueHolder) {
      if (request.isRequired) {
        DynamicValueHolder dynamic = (DynamicValueHolder) current;
        next = dynamic;
        dynamic.state.setValue(request.getValue());
      }
    } else if (current instanceof StaticValueHolder) {
      if ((request.isOptional || request.value != null) && !request.isRequired) {
        Object value = request.getValue();
        StaticValueHolder fixed = (StaticValueHolder) current;
        if (Objects2.areEqual(value, fixed.value)) {
          next = fixed;
        }
      }
    } else if (current instanceof ComputedValueHolder) {
      ValueCallback scope = request.scope;
      ComputedValueHolder computed = (ComputedValueHolder) current;
      if (scope == computed.callback) {
        next = computed;
      }
    }

    if (next != null) {
      return next;
    }

    // A required request gets new state starting from request.value, with EqualityPolicy.DEFAULT
    // when the request gives no accessor.
    if (request.isRequired) {
      EqualityPolicy accessor = request.accessor;
      return new DynamicValueHolder(
              new StateHolder(request.value, accessor == null ? EqualityPolicy.DEFAULT : accessor));
    }

    // 直接返回静态状态
    return request.scope != null
            ? new ComputedValueHolder(request.scope)
            : new StaticValueHolder(request.getValue());
  }
  public StateReader getHolder() {
    return this.holder;
  }
}
